/*
 * Renders a Text paragraph as styled text in one inflated TextView. The datum is turned into HTML,
 * passed through HtmlUtil to make links call the environment's showReferent, restyle bullets and
 * trim, and the result is shown. The companion object is the factory that inflates the layout and
 * wraps it in a holder.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationPlaintextBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.util.Text

class TextPresenter private constructor(private val binding: PresentationPlaintextBinding)
    : Presenter.ViewHolder<Text>(binding.root) {

    /**
     * Acts as the Presenter itself, so callers use the class name to create holders.
     */
    companion object : Presenter<Text>() {
        override fun newViewHolder(container: ViewGroup): Presenter.ViewHolderBase {
            val binding = PresentationPlaintextBinding.inflate(LayoutInflater.from(container.context), container, false)
            return TextPresenter(binding)
        }
    }

    override fun onBind(datum: Text, environment: Presenter.RunTimeEnvironment) {
        val html = datum.toHtml(binding.text.context)
        // Link clicks are routed to the run-time environment rather than handled by the view
        // itself.
        val armed = HtmlUtil.armLinks(html, environment::showReferent)
        val restyled = HtmlUtil.restyleBullets(armed, binding.root.context)
        val trimmed = HtmlUtil.trimCarefully(restyled)

        binding.text.text = trimmed
        // Only HTML text carries clickable links
        binding.text.movementMethod = when (datum) {
            is Text.Plain -> null
            is Text.Html -> LinkMovementMethod.getInstance()
        }
    }
}
