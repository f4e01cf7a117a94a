/*
 * Accepts any non-empty string; whitespace-only strings pass, so callers trim first.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

internal object NonEmptyUrl : (String) -> Boolean {
    override fun invoke(it: String): Boolean = it.isNotEmpty()
}
