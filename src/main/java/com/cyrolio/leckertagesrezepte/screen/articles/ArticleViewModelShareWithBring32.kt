/*
 * Casts a block to RecipeBlock and throws ClassCastException for any other block, so callers must
 * filter first, for example with ArticleViewModelShareWithBring31.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.Block
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.RecipeBlock

internal object ArticleViewModelShareWithBring32 : (Block) -> RecipeBlock {
    override fun invoke(it: Block): RecipeBlock = it as RecipeBlock
}
