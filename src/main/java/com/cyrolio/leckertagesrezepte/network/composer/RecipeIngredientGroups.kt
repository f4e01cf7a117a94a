/*
 * Lazily lists a recipe's ingredient groups. A null recipe or a null group list gives an empty
 * sequence.
 */
package com.cyrolio.leckertagesrezepte.network.composer

import com.cyrolio.next.client.RecipeParagraph

private object RecipeIngredientGroups : (RecipeParagraph?) -> Sequence<RecipeParagraph.Ingredient.Group> {

    override fun invoke(paragraph: RecipeParagraph?) =
        paragraph?.ingredientGroups?.asSequence() ?: sequenceOf()

}
