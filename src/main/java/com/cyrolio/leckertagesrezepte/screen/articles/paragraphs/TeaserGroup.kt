/*
 * Groups teasers under one headline, with a size and a style chosen from fixed enums.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.google.common.collect.ImmutableList

data class TeaserGroup(
    val teasers: ImmutableList<Teaser>,
    val headline: String,
    val size: Size,
    val style: Style
) {
    enum class Size {
        COMPACT, LARGE
    }

    enum class Style {
        BORDERED, FILLED
    }
}
