/*
 * Displays a fixed affiliate marker whose content comes entirely from its inflated layout. The
 * datum is Unit, so the companion only inflates the view and binding has nothing to set.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cyrolio.leckertagesrezepte.databinding.PresentationAffiliateMarkerBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

import kotlin.Unit

class AffiliateMarkerPresenter private constructor(private val binding: PresentationAffiliateMarkerBinding) : Presenter.ViewHolder<Unit>(binding.root) {
    companion object : Presenter<Unit>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = AffiliateMarkerPresenter(PresentationAffiliateMarkerBinding.inflate(LayoutInflater.from(container.context), container, false))
    }

    /**
     * Nothing differs between items, so every bind leaves the view as it was inflated.
     */
    override fun onBind(datum: Unit, environment: Presenter.RunTimeEnvironment) {
    }
}
