/*
 * Models a table paragraph: immutable rows of Text cells and a hasHeaders flag.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.cyrolio.leckertagesrezepte.util.Text
import com.google.common.collect.ImmutableList

data class Table(
    val rows: ImmutableList<Row>,
    val hasHeaders: Boolean
) {
    data class Row(
        val cells: ImmutableList<Text>
    )
}
