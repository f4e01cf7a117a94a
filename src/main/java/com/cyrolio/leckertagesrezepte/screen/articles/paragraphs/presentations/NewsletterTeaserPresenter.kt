/*
 * Shows a static newsletter teaser with one button that passes a fixed newsletter URL to the
 * environment's showReferent. The companion object is the Presenter factory that inflates the
 * layout unattached and wraps it in this holder.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationNewsletterTeaserBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class NewsletterTeaserPresenter private constructor(private val binding: PresentationNewsletterTeaserBinding) : Presenter.ViewHolder<Unit>(binding.root) {
    companion object : Presenter<Unit>() {
        override fun newViewHolder(container: ViewGroup) = NewsletterTeaserPresenter(PresentationNewsletterTeaserBinding.inflate(LayoutInflater.from(container.context), container, false))
    }

    /**
     * The datum is Unit, so nothing is read from it, and each bind replaces the previous click
     * listener.
     */
    override fun onBind(datum: Unit, environment: Presenter.RunTimeEnvironment) {
        binding.button.setOnClickListener {
            environment.showReferent("https://www.recipes-site.example/newsletter")
        }
    }
}
