/*
 * True only when the identifier set is non-empty; an empty set gives false.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.domain.Identifier

internal object HasFavorites : (Set<Identifier>) -> Boolean {
    override fun invoke(it: Set<Identifier>): Boolean = it.isNotEmpty()
}
