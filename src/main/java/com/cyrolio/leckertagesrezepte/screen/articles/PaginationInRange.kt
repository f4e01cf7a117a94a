/*
 * Accepts a page from 1 up to the page count, and only when there is more than one page.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

internal object PaginationInRange :
    (Triple<Int, Int, String>) -> Boolean {
    override fun invoke(it: Triple<Int, Int, String>): Boolean =
        it.second.let { pageCount -> pageCount > 1 && pageCount >= it.first && it.first > 0 }
}
