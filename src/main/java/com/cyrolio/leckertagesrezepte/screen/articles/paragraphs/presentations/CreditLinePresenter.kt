/*
 * Shows a Text as a single credit-line text view. It runs the text through the same HtmlUtil chain
 * of armLinks, restyleBullets and trimCarefully, with links resolved through
 * environment::showReferent. The movement method is set only for HTML text, so only that kind gets
 * link-tap handling.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationCreditlineBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter.RunTimeEnvironment
import com.cyrolio.leckertagesrezepte.util.Text

class CreditLinePresenter private constructor(
    private val binding: PresentationCreditlineBinding
) : Presenter.ViewHolder<Text>(binding.root) {
    override fun onBind(datum: Text, environment: RunTimeEnvironment) {
        binding.text.text = HtmlUtil
            .trimCarefully(
                HtmlUtil.restyleBullets(
                    HtmlUtil.armLinks(datum.toHtml(binding.text.context), environment::showReferent),
                    binding.root.context
                )
            )
        // As an expression this when must be exhaustive, so any new Text subtype needs a branch
        // here. Plain text gets null, which leaves the view without a movement method so taps are
        // not routed to links.
        binding.text.movementMethod = when(datum) {
            is Text.Plain -> null
            is Text.Html -> LinkMovementMethod.getInstance()
        }
    }

    companion object: Presenter<Text>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = CreditLinePresenter(
            PresentationCreditlineBinding.inflate(LayoutInflater.from(container.context), container, false)
        )
    }
}
