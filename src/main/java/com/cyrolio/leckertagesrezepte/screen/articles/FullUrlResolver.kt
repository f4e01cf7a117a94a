/*
 * Resolves a path against the article's trimmed base URL. A missing or empty base gives an empty
 * Option; parsing and resolving run inside Try and come back as an Option.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.next.client.Article
import com.cyrolio.utils.Option
import com.cyrolio.utils.Try
import com.cyrolio.utils.Try.Companion.toOption
import java.net.URI

internal class FullUrlResolver(private val article: Article) : (URI) -> Option<URI> {
    override fun invoke(path: URI): Option<URI> = Option(article.pageMeta?.baseUrl?.trim()?.toString())
        .filter(NonEmptyUrl)
        .flatMap { Try.success(it).map(::URI).toOption() }
        .flatMap { Try { it.resolve(path) }.toOption() }
}
