/*
 * Strips leading and trailing whitespace from an issue before the emptiness check.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

internal object IssueTrim : (String) -> String {
    override fun invoke(it: String): String {
        return it.trim()
    }
}
