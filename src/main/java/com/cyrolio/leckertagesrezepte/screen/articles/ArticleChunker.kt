/*
 * Turns one Article into blocks in a fixed order: first an optional navigation block built from
 * the header menu, then the trimmed introduction as HTML text shown by TextPresenter. Both go into
 * the shared collector, so the navigation block always comes before the intro.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.BlockCollector
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.NavigationBlock
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.NavigationMenu
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.TextPresenter
import com.cyrolio.leckertagesrezepte.util.Text
import com.cyrolio.next.client.Article

/**
 * Adds the navigation and introduction blocks of an [Article] to the [collector].
 */
internal class ArticleChunker(
    private val collector: BlockCollector
) : (Article) -> Unit {

    override fun invoke(content: Article) {
        val intro = content.body?.introductionText?.trim()?.toString().orEmpty()
        val url = content.pageMeta?.url?.trim()?.toString().orEmpty()

        // The navigation block is skipped when the header or menu is null, parsing gives null, or
        // the parsed menu has no top-level entries.
        content.header
            ?.menu
            ?.let(NavigationMenu::parse)
            ?.let { it.takeIf { it.topLevel.isNotEmpty() } }
            ?.let { NavigationBlock(collector.newId(), it, url) }
            ?.run(collector::add)
        when (intro.isEmpty()) {
            false -> collector.add(Text.html(intro), TextPresenter)
            true -> Unit
        }
    }
}
