/*
 * Describes a collapsible header by its text, style resource, collapsed state and click callback.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import androidx.annotation.StyleRes

data class CollapsibleHeader(
    val text: String,
    @StyleRes val textAppearance: Int,
    val collapsed: Boolean,
    val onClick: () -> Unit,
)
