/*
 * Matches only blocks that are RecipeBlock instances, so it can filter a block list before the
 * cast in ArticleViewModelShareWithBring32.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.Block
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.RecipeBlock

internal object ArticleViewModelShareWithBring31 : (Block) -> Boolean {
    override fun invoke(it: Block): Boolean = it is RecipeBlock
}
