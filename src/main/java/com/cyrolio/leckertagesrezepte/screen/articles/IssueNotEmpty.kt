/*
 * Keeps an issue only if it is non-empty, so trim it first.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

internal object IssueNotEmpty : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it.isNotEmpty()
    }
}
