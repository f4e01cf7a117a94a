/*
 * Gets the article's page type, or null when its page meta is absent.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.next.client.Article

private object ArticleViewModelGenerateChunksIsArticle1 : (Article) -> String? {
    override fun invoke(it: Article): String? = it.pageMeta?.pageType
}
