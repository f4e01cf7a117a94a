package com.cyrolio.leckertagesrezepte.domain

/**
 * Implementers expose a non-null title and an image id, which is null when there is no image.
 */
interface TeaserFields {
    val title: String
    val imageId: String?
}
