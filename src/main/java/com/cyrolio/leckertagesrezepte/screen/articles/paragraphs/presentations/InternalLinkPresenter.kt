/*
 * Shows a link paragraph whose text, when tapped, asks the runtime environment to jump to the
 * datum's anchor. The companion creates holders, and onBind sets both the text and the action.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationInternalLinkBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.InternalLink
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class InternalLinkPresenter private constructor(
    private val binding: PresentationInternalLinkBinding
) :
    Presenter.ViewHolder<InternalLink>(binding.root) {

    override fun onBind(datum: InternalLink, environment: Presenter.RunTimeEnvironment) {
        binding.text.setText(datum.text)
        // The listener is replaced on every bind, so a reused view always jumps to the anchor of
        // its current datum.
        binding.text.setOnClickListener { environment.jumpTo(datum.anchor) }
    }

    companion object : Presenter<InternalLink>() {

        override fun newViewHolder(container: ViewGroup): Presenter.ViewHolderBase {
            val binding = PresentationInternalLinkBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
            return InternalLinkPresenter(binding)
        }

    }

}
