/*
 * Shows a list of strings as stacked rows. The companion object inflates the outer layout once per
 * holder. Each bind inflates one child row per string into the container, and each unbind removes
 * them all. That makes the holder reusable.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationTextSnippetElementBinding
import com.cyrolio.leckertagesrezepte.databinding.PresentationTextSnippetsBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class TextSnippetPresenter private constructor(private val binding: PresentationTextSnippetsBinding)
    : Presenter.ViewHolder<List<String>>(binding.root) {

    companion object : Presenter<List<String>>() {
        override fun newViewHolder(container: ViewGroup): Presenter.ViewHolderBase {
            val binding = PresentationTextSnippetsBinding.inflate(LayoutInflater.from(container.context), container, false)
            return TextSnippetPresenter(binding)
        }
    }

    override fun onBind(datum: List<String>, environment: Presenter.RunTimeEnvironment) {
        val inflater = LayoutInflater.from(binding.container.context)
        // Rows are appended in list order, so an empty list leaves the container empty.
        for (line in datum) {
            PresentationTextSnippetElementBinding.inflate(inflater, binding.container, false).apply {
                text.text = line
                binding.container.addView(root)
            }
        }
    }

    override fun onUnbind(environment: Presenter.RunTimeEnvironment) {
        // Needed because onBind only appends; a reused holder would otherwise keep rows from
        // earlier data.
        binding.container.removeAllViews()
        super.onUnbind(environment)
    }
}
