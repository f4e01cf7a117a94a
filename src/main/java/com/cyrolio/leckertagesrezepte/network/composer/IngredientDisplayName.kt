/*
 * Builds an ingredient's display text by joining its prefix, name and suffix in that order, then
 * normalizing the whitespace of the joined result.
 */
package com.cyrolio.leckertagesrezepte.network.composer

import com.cyrolio.leckertagesrezepte.util.StringUtils
import com.cyrolio.next.client.RecipeParagraph
import com.cyrolio.utils.normalizeWhitespace

private object IngredientDisplayName : (RecipeParagraph.Ingredient?) -> String {

    /**
     * A null ingredient passes null for all three parts.
     */
    override fun invoke(ingredient: RecipeParagraph.Ingredient?) =
        StringUtils.concatenate(
            ingredient?.prefix,
            ingredient?.name,
            ingredient?.suffix
        ).normalizeWhitespace()

}
