/*
 * Lays out a tag cloud as a horizontal row of tappable tags. Each tag asks the environment to show
 * the tag's URL. The tag views are built fresh on every bind and removed again on unbind, so the
 * container only ever holds the current datum's tags.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationHorizontalMenuBinding
import com.cyrolio.leckertagesrezepte.databinding.PresentationTagCloudElementBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.TagCloud

class NavigationMenuPresenter private constructor(
    private val binding: PresentationHorizontalMenuBinding
) :
    Presenter.ViewHolder<TagCloud>(binding.root) {

    override fun onUnbind(environment: Presenter.RunTimeEnvironment) {
        binding.container.removeAllViews()
        super.onUnbind(environment)
    }

    override fun onBind(
        datum: TagCloud,
        environment: Presenter.RunTimeEnvironment
    ) {
        val layoutInflater = LayoutInflater.from(binding.root.context)
        val marginStart = itemView.context.resources
            .getDimensionPixelSize(R.dimen.Nxt_Article_Paragraph_Margin_Start)
        // Clearing here as well as in onUnbind stops a second bind without an unbind in between
        // from appending duplicate tags.
        binding.container.removeAllViews()
        datum.tags.forEachIndexed { index, tag ->
            val tagBinding = PresentationTagCloudElementBinding.inflate(
                layoutInflater,
                binding.container,
                false
            )
            tagBinding.text.setText(tag.name)
            tagBinding.text.setOnClickListener { environment.showReferent(tag.url) }
            (tagBinding.root.layoutParams as? MarginLayoutParams)?.run {
                this.marginStart = if (index == 0) 0 else marginStart
                this.marginEnd = 0
                topMargin = 0
                bottomMargin = 0
                tagBinding.root.layoutParams = this
            }
            binding.container.addView(tagBinding.root)
        }
    }

    companion object : Presenter<TagCloud>() {

        override fun newViewHolder(container: ViewGroup): Presenter.ViewHolderBase {
            val binding = PresentationHorizontalMenuBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
            return NavigationMenuPresenter(binding)
        }

    }

}
