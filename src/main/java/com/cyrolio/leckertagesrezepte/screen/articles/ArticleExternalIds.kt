/*
 * Wraps the composer's externalIds extension as a function object that takes an Article and
 * returns its set of external ids.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.domain.ExternalId
import com.cyrolio.leckertagesrezepte.network.composer.externalIds
import com.cyrolio.next.client.Article

internal object ArticleExternalIds : (Article) -> Set<ExternalId> {

    override fun invoke(article: Article): Set<ExternalId> {
        return article.externalIds()
    }
}
