/*
 * Shows a button that lets the reader turn off embedded content from one vendor.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationEmbedDisallowBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.EmbedPlaceholder
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.utils.StringUtils

class DisableEmbedPlaceholderPresenter private constructor(private val binding: PresentationEmbedDisallowBinding) : Presenter.ViewHolder<EmbedPlaceholder>(binding.root) {
    override fun onBind(datum: EmbedPlaceholder, environment: Presenter.RunTimeEnvironment) {
        // The one-argument Html.fromHtml is deprecated, hence the suppression. The company name
        // goes through StringUtils.escapeSpecialHtmlCharacters before it is put into the
        // embed_reject string, which is then parsed as HTML.
        @Suppress("DEPRECATION")
        binding.confirm.text = Html.fromHtml(itemView.context.getString(R.string.embed_reject, StringUtils.escapeSpecialHtmlCharacters(datum.companyName)))
        // Each bind replaces the listener, so a click acts on the vendor of the current datum
        // through the runtime environment.
        binding.confirm.setOnClickListener {
            environment.disableEmbeds(datum.vendor)
        }
    }

    companion object : Presenter<EmbedPlaceholder>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = DisableEmbedPlaceholderPresenter(
                PresentationEmbedDisallowBinding.inflate(LayoutInflater.from(container.context), container, false)
        )
    }
}
