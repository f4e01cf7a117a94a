/*
 * Holds the header menu as a tree: each MenuItem may nest child items.
 */
package com.cyrolio.next.client

data class Header(
    val menu: List<MenuItem>?
) {
    data class MenuItem(
        val name: String?,
        val url: String?,
        val target: String?,
        val children: List<MenuItem>?
    )
}
