/*
 * Shows an affiliate link as a row with an optional badge, an optional title and a button caption.
 * A tap anywhere on the root records a click with the tracker and then opens the url.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyrolio.leckertagesrezepte.databinding.PresentationAffiliateLinkBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.AffiliateLink
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class AffiliateLinkPresenter private constructor(private val binding: PresentationAffiliateLinkBinding) : Presenter.ViewHolder<AffiliateLink>(binding.root) {
    companion object : Presenter<AffiliateLink>() {
        override fun newViewHolder(container: ViewGroup) = AffiliateLinkPresenter(PresentationAffiliateLinkBinding.inflate(LayoutInflater.from(container.context), container, false))
    }

    override fun onBind(datum: AffiliateLink, environment: Presenter.RunTimeEnvironment) {
        binding.badge.visibility = if (datum.showBadge) View.VISIBLE else View.GONE
        binding.button.text = datum.caption
        // An empty title hides the view. The else branch restores visibility, which a recycled
        // holder needs after an earlier empty title.
        if (datum.title.isEmpty())
            binding.title.visibility = View.GONE
        else {
            binding.title.visibility = View.VISIBLE
            binding.title.text = datum.title
        }
        binding.root.setOnClickListener {
            // The click is tracked before the referent is shown, so it is recorded even though
            // navigation follows.
            environment.tracker.affiliateLinkClick(datum.url).track()
            environment.showReferent(datum.url)
        }
    }
}
