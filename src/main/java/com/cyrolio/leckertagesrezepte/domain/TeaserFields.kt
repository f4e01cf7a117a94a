package com.cyrolio.leckertagesrezepte.domain

/**
 * Implementers expose a title and an image id, both non-null.
 */
interface TeaserFields {
    val title: String
    val imageId: String
}
