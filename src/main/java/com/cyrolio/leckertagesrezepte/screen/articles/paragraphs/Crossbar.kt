/*
 * Describes a crossbar as a list of items, each with title, image id and URL, plus a SMALL or BIG
 * size.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

data class Crossbar(
    val items : List<Item>,
    val size : Size
) {
    data class Item(
        val title : String,
        val imageId : String,
        val url : String
    )

    enum class Size {
        SMALL, BIG
    }
}
