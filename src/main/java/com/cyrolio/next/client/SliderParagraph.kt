/*
 * Groups nullable gallery items with nullable layout hints in one value.
 */
package com.cyrolio.next.client

data class SliderParagraph(
    val galleryItems: List<GalleryItem>?,
    val layout: LayoutHints?
)
