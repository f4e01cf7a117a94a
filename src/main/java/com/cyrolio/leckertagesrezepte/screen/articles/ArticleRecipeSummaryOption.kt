/*
 * Converts an Article into an Option of its recipe summary by wrapping the nullable result of the
 * composer's toRecipeSummaryOrNull.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.network.composer.toRecipeSummaryOrNull
import com.cyrolio.next.client.Article
import com.cyrolio.utils.Option

internal object ArticleRecipeSummaryOption : (Article) -> Option<RecipeSummary> {

    override fun invoke(article: Article): Option<RecipeSummary> {
        // A null from the conversion is handed to Option as is rather than checked here.
        return article
            .toRecipeSummaryOrNull()
            .let { Option(it) }
    }

}
