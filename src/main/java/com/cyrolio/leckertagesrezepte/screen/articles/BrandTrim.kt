/*
 * Strips leading and trailing whitespace from a brand before the emptiness check.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

internal object BrandTrim : (String) -> String {
    override fun invoke(it: String): String {
        return it.trim()
    }
}
