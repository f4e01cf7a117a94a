/*
 * Wraps a body's possibly null paragraph list in an Option, so it can follow BodyOption in an
 * Option chain.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.next.client.Article
import com.cyrolio.next.client.Paragraph
import com.cyrolio.utils.Option

internal object ParagraphsOption : (Article.Body) -> Option<List<Paragraph>> {
    override fun invoke(it: Article.Body): Option<List<Paragraph>> {
        return Option(it.paragraphs)
    }
}
