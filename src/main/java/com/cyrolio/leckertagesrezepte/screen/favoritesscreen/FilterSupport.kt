/*
 * Callback interface for passing changed search terms to a filter.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

interface FilterSupport {
    fun onSearchTermChange(term: String)
}
