/*
 * Describes a video paragraph: layout hints, HTML, provider, title and autoplay flag, all
 * nullable.
 */
package com.cyrolio.next.client

data class VideoParagraph(
    val layout: LayoutHints?,
    val html: String?,
    val capiId: String?,
    val autoPlay: Boolean?,
    val title: String?,
    val videoProvider: String?
)
