/*
 * Presents one enumeration item in a plain-text layout and leaves all formatting to the presentIn
 * extension.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationPlaintextBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.EnumerationItem
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class EnumerationItemPresenter private constructor(private val binding: PresentationPlaintextBinding) : Presenter.ViewHolder<EnumerationItem>(binding.root) {
    override fun onBind(datum: EnumerationItem, environment: Presenter.RunTimeEnvironment) {
        // presentIn sets the text, link handling and bullet, so every per-item display rule lives
        // there and runs again on each rebind.
        datum.presentIn(binding.text, environment)
    }

    companion object : Presenter<EnumerationItem>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = EnumerationItemPresenter(
                PresentationPlaintextBinding.inflate(LayoutInflater.from(container.context), container, false)
        )
    }
}
