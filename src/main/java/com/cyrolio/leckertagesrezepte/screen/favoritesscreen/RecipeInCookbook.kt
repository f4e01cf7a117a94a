/*
 * Wraps a recipe summary with a list position and an optional ad slot, forwarding all recipe
 * fields to the wrapped summary.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.leckertagesrezepte.domain.RecipeDesignator
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.RecipeSummaryFields
import com.cyrolio.leckertagesrezepte.domain.Sameness

data class RecipeInCookbook(
    val position: Int,
    val recipe: RecipeSummary,
    val adSlot: AdSlotKey?
): RecipeSummaryFields by recipe, RecipeDesignator by recipe {
    /**
     * Identity comes only from the wrapped recipe, so position and adSlot never affect it.
     */
    override fun compareIdentity(other: RecipeDesignator): Sameness = recipe.compareIdentity(other)
}
