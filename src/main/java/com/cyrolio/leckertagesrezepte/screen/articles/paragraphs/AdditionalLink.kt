package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

/**
 * One entry of an additional-links paragraph: the link text and the URL it opens.
 */
data class AdditionalLink(
    val text: String,
    val url: String,
)
