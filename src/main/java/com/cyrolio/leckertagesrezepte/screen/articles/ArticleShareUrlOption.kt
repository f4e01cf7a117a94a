/*
 * Extracts an article's share URL and wraps the possibly null result of extractShareUrl in Option
 * instead of returning a nullable String.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.network.composer.extractShareUrl
import com.cyrolio.next.client.Article
import com.cyrolio.utils.Option

internal object ArticleShareUrlOption : (Article) -> Option<String> {

    override fun invoke(article: Article): Option<String> {
        return article
            .extractShareUrl()
            .let { Option(it) }
    }
}
