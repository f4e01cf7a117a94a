/*
 * Holds a favorites search term plus vegan-only and vegetarian-only flags; default disables all
 * three.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

data class FavoriteFilter(
    val searchTerm: String,
    val veganOnly: Boolean,
    val vegetarianOnly: Boolean,
) {
    companion object {
        val default = FavoriteFilter(searchTerm="", veganOnly=false, vegetarianOnly=false)
    }
}
