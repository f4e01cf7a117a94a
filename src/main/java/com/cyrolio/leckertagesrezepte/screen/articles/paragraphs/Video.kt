/*
 * Video paragraph data: id, credit, and the ad-related flags and strings.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

data class Video(
    val id: String,
    val credit: String,
    val showAds: Boolean,
    val consentString: String,
    val advertisingId: String,
    val referrer: String
)
