/*
 * Turns an ingredient group into a lazy sequence of its ingredients. A null group or a null
 * ingredient list gives an empty sequence instead of failing.
 */
package com.cyrolio.leckertagesrezepte.network.composer

import com.cyrolio.next.client.RecipeParagraph

private object IngredientGroupIngredients : (RecipeParagraph.Ingredient.Group?) -> Sequence<RecipeParagraph.Ingredient> {

    override fun invoke(group: RecipeParagraph.Ingredient.Group?) = group?.ingredients?.asSequence() ?: sequenceOf()

}
