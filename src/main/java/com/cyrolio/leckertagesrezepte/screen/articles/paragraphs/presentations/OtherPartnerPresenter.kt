/*
 * Shows a partner teaser text with a button. A click first tracks a shoppingWidgetClick event for
 * the datum's url and then hands the same url to showReferent. The companion object is the
 * Presenter factory that inflates the layout and wraps it in this holder.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationCocoOtherPartnerBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.OtherPartner
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class OtherPartnerPresenter private constructor(private val binding: PresentationCocoOtherPartnerBinding) : Presenter.ViewHolder<OtherPartner>(binding.root) {
    companion object : Presenter<OtherPartner>() {
        override fun newViewHolder(container: ViewGroup) = OtherPartnerPresenter(PresentationCocoOtherPartnerBinding.inflate(LayoutInflater.from(container.context), container, false))
    }

    override fun onBind(datum: OtherPartner, environment: Presenter.RunTimeEnvironment) {
        binding.text.setText(datum.text)
        binding.button.setOnClickListener {
            environment.tracker.shoppingWidgetClick(datum.url).track()
            environment.showReferent(datum.url)
        }
    }
}
