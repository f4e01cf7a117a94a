package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

/**
 * A partner shop offering a product: its name as the text and the URL that opens it.
 */
data class OtherPartner(
    val text: String,
    val url: String,
)
