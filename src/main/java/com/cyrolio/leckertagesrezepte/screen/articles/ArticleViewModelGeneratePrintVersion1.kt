/*
 * Supplies a Single that fails at once with NoSuchElementException, telling subscribers that no
 * article is loaded.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.next.client.Article
import io.reactivex.Single
import java.util.NoSuchElementException

private object ArticleViewModelGeneratePrintVersion1 : () -> Single<Article> {
    override fun invoke(): Single<Article> = Single.error(NoSuchElementException("no article loaded"))
}
