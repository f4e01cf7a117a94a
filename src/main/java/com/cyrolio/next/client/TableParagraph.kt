/*
 * Header strings plus rows of cells; nothing checks row width against header count.
 */
package com.cyrolio.next.client

data class TableParagraph(
    val title: String?,
    val head: List<String>?,
    val body: List<List<Cell>>?
) {
    data class Cell(
        val content: String?
    )
}
