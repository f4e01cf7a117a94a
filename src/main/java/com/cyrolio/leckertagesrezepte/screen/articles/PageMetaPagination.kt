/*
 * Turns page meta into an optional triple of page number, page count and trimmed URL by merging
 * three Options with sequence. Before the merge, NonEmptyUrl filters the URL Option.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.next.client.Article
import com.cyrolio.utils.Option
import com.cyrolio.utils.sequence

internal object PageMetaPagination : (Article.PageMeta) -> Option<Triple<Int, Int, String>> {
    override fun invoke(it: Article.PageMeta): Option<Triple<Int, Int, String>> =
        Triple(
            Option(it.page),
            Option(it.numPages),
            Option(it.url?.trim()).filter(NonEmptyUrl)
        ).sequence()
}
