/*
 * Checks for the exact, case-sensitive page type "article"; "Article" gives false.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

internal object IsArticlePageType: (String) -> Boolean {

    override fun invoke(type: String): Boolean {
        return type == "article"
    }
}
