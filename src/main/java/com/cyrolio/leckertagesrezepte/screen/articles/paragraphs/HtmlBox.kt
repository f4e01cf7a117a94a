package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.google.common.collect.ImmutableMap

data class HtmlBox(
    /** HTML page content. */
    val source: Source,
    val height: Height = Height.WRAP_CONTENT
) {
    /**
     * Sealed, so a `when` over a source must cover Url, Html and Asset.
     */
    sealed class Source

    /** Load a html web page. */
    data class Url(val value: String) : Source()

    /** Load a html string. */
    data class Html(val text: String, val url: String) : Source()

    /**
     * Load content of the `name` html asset. Values of [substitutions] are substituted in
     * the asset HTML content.
     */
    data class Asset(
        val name: String,
        val url: String,
        val substitutions: ImmutableMap<String, String>
    ) : Source()

    /**
     * WRAP_CONTENT is the default height; FixedDp holds an explicit height in dp.
     */
    sealed class Height {
        object WRAP_CONTENT : Height()
        object SIXTEEN_BY_NINE : Height()
        data class FixedDp(val value: Int) : Height()
    }
}
