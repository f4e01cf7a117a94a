/*
 * Describes an image paragraph with id, title, credit text and optional affiliate or information
 * overlays.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

data class Image(
    val id: String,
    val title: String,
    /** Image credit text. */
    val credit: String,
    val affiliateOverlay: AffiliateLink? = null,
    val informationOverlay: InformationOverlay? = null
) {
    /**
     * Being sealed, its implementations must be declared in this same package and module.
     */
    sealed interface InformationOverlay

    data class ButtonOverlay(
        val caption: String
    ) : InformationOverlay
}
