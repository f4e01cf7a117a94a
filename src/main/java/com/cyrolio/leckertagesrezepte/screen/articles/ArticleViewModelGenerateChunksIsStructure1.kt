/*
 * Gets the article's page type, or null when page meta is missing.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.next.client.Article

private object ArticleViewModelGenerateChunksIsStructure1 : (Article) -> String? {
    override fun invoke(it: Article): String? = it.pageMeta?.pageType
}
