/*
 * Type test for RecipeBlock, usable as a filter before AsRecipeBlock so that its unchecked cast
 * cannot fail.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.Block
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.RecipeBlock

internal object IsRecipeBlock : (Block) -> Boolean {
    override fun invoke(block: Block): Boolean = block is RecipeBlock
}
