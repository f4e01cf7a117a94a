/*
 * Describes one page's place in a titled series, with optional ids of neighbouring pages.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.cyrolio.leckertagesrezepte.domain.ContentId

data class SeriesSliderControl(
    val seriesTitle: String,
    val previousPage: ContentId?,
    val nextPage: ContentId?,
    val pageNumber: Int,
    val pageCount: Int,
)
