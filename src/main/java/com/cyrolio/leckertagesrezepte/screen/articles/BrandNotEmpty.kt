/*
 * Keeps a brand only if it is non-empty, so trim it first.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

internal object BrandNotEmpty : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it.isNotEmpty()
    }
}
