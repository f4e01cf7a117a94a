/*
 * Wraps another RecipeBlock-to-items function and applies it unchanged, so the way items are
 * picked, such as all or selected ingredients, is chosen by the caller.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.domain.ShoppingItem
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.RecipeBlock

internal class IngredientsFromChunk(private val fromChunk: (RecipeBlock) -> Sequence<ShoppingItem>) : (RecipeBlock) -> Sequence<ShoppingItem> {
    override fun invoke(step: RecipeBlock): Sequence<ShoppingItem> = step.run(fromChunk)
}
