/*
 * Shows a TagCloud as a set of inflated tag elements, and tapping one opens that tag's url through
 * the environment. onBind clears the container and then inflates one element per tag in list
 * order. onUnbind clears the container again before delegating to the base class, so a recycled
 * holder starts empty. The companion Presenter inflates the outer layout and creates holders.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationTagCloudBinding
import com.cyrolio.leckertagesrezepte.databinding.PresentationTagCloudElementBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter.RunTimeEnvironment
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.TagCloud

class TagCloudPresenter
private constructor(private val binding: PresentationTagCloudBinding)
    : Presenter.ViewHolder<TagCloud>(binding.root) {

    override fun onUnbind(environment: RunTimeEnvironment) {
        binding.container.removeAllViews()
        super.onUnbind(environment)
    }

    override fun onBind(datum: TagCloud, environment: RunTimeEnvironment) {
        val inflater = LayoutInflater.from(binding.root.context)

        binding.container.removeAllViews()
        datum.tags.forEach { tag ->
            val childContainer = PresentationTagCloudElementBinding.inflate(
                inflater,
                binding.container,
                false,
            )
            childContainer.text.text = tag.name
            // The listener captures the environment and tag of this bind.
            childContainer.text.setOnClickListener {
                environment.showReferent(tag.url)
            }
            binding.container.addView(childContainer.root)
        }
    }

    companion object: Presenter<TagCloud>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase {
            val binding =
                PresentationTagCloudBinding.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false,
                )
            return TagCloudPresenter(binding)
        }
    }
}
