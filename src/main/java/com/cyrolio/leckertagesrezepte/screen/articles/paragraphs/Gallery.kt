/*
 * Pairs a gallery presentation of any type with callbacks that step it left or right.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.slider.GalleryPresentation

data class Gallery(
    val presentation: GalleryPresentation<*>,
    val moveLeft: () -> Unit,
    val moveRight: () -> Unit
)
