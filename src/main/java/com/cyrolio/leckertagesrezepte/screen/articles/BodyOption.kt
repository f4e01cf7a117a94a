/*
 * Wraps an article's possibly null body in an Option, for use as a function value.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.next.client.Article
import com.cyrolio.utils.Option

internal object BodyOption : (Article) -> Option<Article.Body> {
    override fun invoke(it: Article): Option<Article.Body> {
        return Option(it.body)
    }
}
