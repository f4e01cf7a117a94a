/*
 * Holds the title, caption, target URL and badge flag for one affiliate link.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

data class AffiliateLink(
    val title: String,
    val caption: String,
    val url: String,
    val showBadge: Boolean,
)
