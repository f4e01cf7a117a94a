/*
 * Tests that a string has at least one character; a string of only whitespace passes.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

internal object NotEmptyPredicate : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it.isNotEmpty()
    }
}
