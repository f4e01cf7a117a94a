/*
 * Holds a quoted text together with the name of its author.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

data class Quote(
    val text: String,
    val author: String,
)
