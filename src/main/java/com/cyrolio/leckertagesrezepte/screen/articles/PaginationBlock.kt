/*
 * Adds one pagination block for each Triple it receives. The two ints go into Pagination
 * unchanged, and the string is turned into a click handler by ArticleViewModel's
 * makePageOnClickHandler.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Pagination
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.BlockCollector
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.PaginationPresenter

internal class PaginationBlock(
    private val collector: BlockCollector,
    private val model: ArticleViewModel
) : (Triple<Int, Int, String>) -> Unit {
    override fun invoke(it: Triple<Int, Int, String>) {
        collector.add(Pagination(it.first, it.second, model.makePageOnClickHandler(it.third)), PaginationPresenter)
    }
}
