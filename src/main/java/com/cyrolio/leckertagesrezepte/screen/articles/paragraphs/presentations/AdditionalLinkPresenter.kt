/*
 * Shows an additional link as a tappable line of text. The companion inflates the layout into a
 * new holder, and binding sets the text and sends taps to the environment.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cyrolio.leckertagesrezepte.databinding.PresentationInternalLinkBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.AdditionalLink
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class AdditionalLinkPresenter private constructor(private val binding: PresentationInternalLinkBinding) : Presenter.ViewHolder<AdditionalLink>(binding.root) {
    companion object : Presenter<AdditionalLink>() {
        override fun newViewHolder(container: ViewGroup) = AdditionalLinkPresenter(PresentationInternalLinkBinding.inflate(LayoutInflater.from(container.context), container, false))
    }

    override fun onBind(datum: AdditionalLink, environment: Presenter.RunTimeEnvironment) {
        binding.text.text = datum.text
        // Each bind replaces the previous listener, so a recycled holder opens the url of its
        // current datum.
        binding.text.setOnClickListener { environment.showReferent(datum.url) }
    }
}
