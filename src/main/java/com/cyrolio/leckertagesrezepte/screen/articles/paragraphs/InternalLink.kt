/*
 * Pairs the shown text of a link with the anchor string it targets.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

data class InternalLink(
    val text: String,
    val anchor: String,
)
