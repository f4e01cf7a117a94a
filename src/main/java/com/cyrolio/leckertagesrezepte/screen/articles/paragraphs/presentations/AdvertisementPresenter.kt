/*
 * Hosts advertisements inside an article. Each holder wraps its container in one AdArea. Binding
 * passes that area and the slot keys to the environment to fill, and unbinding clears the area
 * before the base unbind runs.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cyrolio.advertising.ixvalor.AdArea
import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.advertising.ixvalor.standardFrameLayoutParams
import com.cyrolio.leckertagesrezepte.databinding.PresentationAdvertisementBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class AdvertisementPresenter private constructor(private val binding: PresentationAdvertisementBinding) : Presenter.ViewHolder<List<AdSlotKey>>(binding.root) {
    companion object : Presenter<List<AdSlotKey>>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = AdvertisementPresenter(PresentationAdvertisementBinding.inflate(LayoutInflater.from(container.context), container, false))
    }

    /**
     * Built once per holder and reused across binds, with layout params from the advertising
     * library's standard frame helper.
     */
    private val adArea = AdArea(binding.container, AdArea.standardFrameLayoutParams())
    override fun onUnbind(environment: Presenter.RunTimeEnvironment) {
        // Clearing here keeps a reused holder from showing a previous item's ad.
        adArea.clear()
        super.onUnbind(environment)
    }

    override fun onBind(datum: List<AdSlotKey>, environment: Presenter.RunTimeEnvironment) {
        environment.fillAdArea(adArea, datum)
    }
}
