/*
 * Binds a CollapsibleHeader to a single header text view. It sets the text and text appearance,
 * shows a trailing chevron chosen by the collapsed flag and routes clicks to datum.onClick. The
 * view only changes when a new datum is bound; clicking does not toggle the icon itself.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationCollapsibleHeaderBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.CollapsibleHeader
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter.RunTimeEnvironment

class CollapsibleHeaderPresenter private constructor(
    private val binding: PresentationCollapsibleHeaderBinding
) : Presenter.ViewHolder<CollapsibleHeader>(binding.root) {
    override fun onBind(datum: CollapsibleHeader, environment: RunTimeEnvironment) {
        val drawable = AppCompatResources.getDrawable(
            binding.root.context,
            if (datum.collapsed) R.drawable.ic_chevron_down else R.drawable.ic_chevron_up
        )

        binding.header.text = datum.text
        // This is applied on every bind, because recycled holders may have shown headers with
        // another appearance.
        binding.header.setTextAppearance(datum.textAppearance)
        // The arguments are left, top, right and bottom, so the chevron sits at the right and is
        // sized to its intrinsic bounds.
        binding.header.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

        // Replaced on each bind so that a recycled holder calls the current datum's handler.
        binding.header.setOnClickListener { datum.onClick() }
    }

    companion object: Presenter<CollapsibleHeader>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase {
            val binding = PresentationCollapsibleHeaderBinding.inflate(
                LayoutInflater.from(container.context), container, false
            )
            return CollapsibleHeaderPresenter(binding)
        }

    }
}
