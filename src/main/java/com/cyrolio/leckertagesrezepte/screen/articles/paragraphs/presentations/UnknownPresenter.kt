/*
 * Displays a plain string in one inflated TextView, as a fallback presenter whose companion object
 * creates the holder. No unbind cleanup is needed, since each bind overwrites the whole text.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationUnknownBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class UnknownPresenter private constructor(private val binding: PresentationUnknownBinding)
    : Presenter.ViewHolder<String>(binding.root) {

    companion object : Presenter<String>() {
        override fun newViewHolder(container: ViewGroup): Presenter.ViewHolderBase {
            val binding = PresentationUnknownBinding.inflate(LayoutInflater.from(container.context), container, false)
            return UnknownPresenter(binding)
        }
    }

    override fun onBind(datum: String, environment: Presenter.RunTimeEnvironment) {
        // Replaces any earlier text, so a reused holder shows only the current datum.
        binding.text.text = datum
    }
}
