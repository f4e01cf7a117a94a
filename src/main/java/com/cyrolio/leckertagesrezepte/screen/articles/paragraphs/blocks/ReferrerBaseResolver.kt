/*
 * Defers resolution until invoke; an absolute content URI comes back unchanged, while a relative
 * one is joined to base.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import java.net.URI

/**
 * Resolves [content] against [base].
 */
internal class ReferrerBaseResolver(
        private val base: URI,
        private val content: URI
) : () -> URI {

    override fun invoke() = base.resolve(content)
}
