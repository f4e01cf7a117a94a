/*
 * Delegates to RecipeBlock.listSelectedIngredients so it can be passed wherever a (RecipeBlock) ->
 * Sequence<ShoppingItem> is expected, such as IngredientsFromChunk.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.domain.ShoppingItem
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.RecipeBlock

internal object ListSelectedIngredients : (RecipeBlock) -> Sequence<ShoppingItem> {
    override fun invoke(it: RecipeBlock): Sequence<ShoppingItem> = it.listSelectedIngredients()
}
