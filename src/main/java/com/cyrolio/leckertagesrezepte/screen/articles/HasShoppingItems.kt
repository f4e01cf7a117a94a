/*
 * True when the shopping item list has any entry; an empty list gives false.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.domain.ShoppingItem

internal object HasShoppingItems : (List<ShoppingItem>) -> Boolean {
    override fun invoke(it: List<ShoppingItem>): Boolean = it.isNotEmpty()
}
