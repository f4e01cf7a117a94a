/*
 * Binds a quote paragraph: the quote text is always set, and the author line appears only when an
 * author is present. The companion acts as the Presenter and inflates the holder.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.cyrolio.leckertagesrezepte.databinding.PresentationQuoteBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter.RunTimeEnvironment
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Quote

class QuotePresenter private constructor(private val binding: PresentationQuoteBinding) :
    Presenter.ViewHolder<Quote>(binding.root) {

    override fun onBind(datum: Quote, environment: RunTimeEnvironment) {
        binding.text.text = datum.text

        when {
            // An empty author hides the line; the other branch makes it visible again for a holder
            // recycled from a quote without an author.
            datum.author.isEmpty() -> binding.author.isGone = true
            else -> {
                binding.author.isVisible = true
                binding.author.text = datum.author
            }
        }
    }

    companion object : Presenter<Quote>() {
        override fun newViewHolder(container: ViewGroup) =
            QuotePresenter(PresentationQuoteBinding.inflate(LayoutInflater.from(container.context), container, false))
    }
}
