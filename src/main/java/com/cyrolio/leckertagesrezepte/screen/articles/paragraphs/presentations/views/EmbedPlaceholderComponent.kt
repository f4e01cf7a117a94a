/*
 * Fills a placeholder that stands in for embedded content with an image, a title, a disclaimer
 * naming the company and a confirm button. The confirm button asks the runtime environment to
 * enable embeds for that vendor.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.ComponentEmbedPlaceholderBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.EmbedPlaceholder
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.HtmlUtil
import com.cyrolio.utils.StringUtils

class EmbedPlaceholderComponent(container: ViewGroup) : Component() {

    private val binding = ComponentEmbedPlaceholderBinding.inflate(LayoutInflater.from(container.context), container, false)

    override val root: View = binding.root

    /**
     * Returns itself so creation and binding can be chained.
     */
    fun bind(datum: EmbedPlaceholder, environment: Presenter.RunTimeEnvironment): EmbedPlaceholderComponent {
        val context = binding.root.context

        // The company name is HTML-escaped before it goes into the disclaimer string, which is
        // then parsed as HTML, so a name containing markup characters shows literally instead of
        // changing the formatting.
        val text = StringUtils.escapeSpecialHtmlCharacters(datum.companyName).let { companyName ->
            context.getString(R.string.embed_disclaimer, companyName)
        }.let { raw -> HtmlUtil.trimCarefully(Html.fromHtml(raw, 0)) }

        binding.placeholderImage.setImageResource(datum.imageResource)
        binding.title.text = context.getString(R.string.embed_title)
        binding.text.text = text
        binding.confirm.setOnClickListener { environment.enableEmbeds(datum.vendor) }

        return this
    }
}
