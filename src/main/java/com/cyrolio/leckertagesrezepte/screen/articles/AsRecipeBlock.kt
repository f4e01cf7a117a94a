/*
 * Casts a Block to RecipeBlock without checking; any other block type throws ClassCastException,
 * so test with IsRecipeBlock first.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.Block
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.RecipeBlock

internal object AsRecipeBlock : (Block) -> RecipeBlock {
    override fun invoke(it: Block): RecipeBlock = it as RecipeBlock
}
