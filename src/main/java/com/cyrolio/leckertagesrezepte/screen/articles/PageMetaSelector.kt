/*
 * Reads an article's page metadata as a function value, returning null when the article has none.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.next.client.Article

internal object PageMetaSelector : (Article) -> Article.PageMeta? {
    override fun invoke(it: Article): Article.PageMeta? {
        return it.pageMeta
    }
}
