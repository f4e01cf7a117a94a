/*
 * Tests whether a page type equals "article", ignoring letter case.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

private object ArticleViewModelGenerateChunksIsArticle2 : (String) -> Boolean {
    override fun invoke(type: String): Boolean = type.equals("article", ignoreCase = true)
}
