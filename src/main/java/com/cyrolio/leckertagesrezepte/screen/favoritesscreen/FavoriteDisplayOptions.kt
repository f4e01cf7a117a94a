/*
 * Pairs the favorites list's sort order and filter; default combines the default of each.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

data class FavoriteDisplayOptions(
    val order: FavoriteOrder,
    val filter: FavoriteFilter,
) {
    companion object {
        val default = FavoriteDisplayOptions(
            order = FavoriteOrder.default,
            filter = FavoriteFilter.default,
        )
    }
}
