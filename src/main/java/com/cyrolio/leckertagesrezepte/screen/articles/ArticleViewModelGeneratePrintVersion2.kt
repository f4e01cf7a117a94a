/*
 * Wraps an already loaded article in a Single that emits it unchanged.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.next.client.Article
import io.reactivex.Single

private object ArticleViewModelGeneratePrintVersion2 : (Article) -> Single<Article> {
    override fun invoke(it: Article): Single<Article> = Single.just(it)
}
