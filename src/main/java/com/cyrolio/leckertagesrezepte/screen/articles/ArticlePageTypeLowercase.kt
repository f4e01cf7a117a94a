/*
 * Normalises an article's page type, so " Article " becomes "article" under Locale.ROOT; missing
 * metadata or type yields an empty string.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.next.client.Article
import java.util.Locale

internal object ArticlePageTypeLowercase: (Article) -> String {

    override fun invoke(article: Article): String {
        return article.pageMeta?.pageType?.trim()?.lowercase(Locale.ROOT) ?: ""
    }
}
