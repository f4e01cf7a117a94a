/*
 * Holds a nullable title and entries, each a nullable text and href.
 */
package com.cyrolio.next.client

data class TableOfContentsParagraph(
    val title: String?,
    val items: List<Item>?
) {
    data class Item(
        val text: String?,
        val href: String?
    )
}
