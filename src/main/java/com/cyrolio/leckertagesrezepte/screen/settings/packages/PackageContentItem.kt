/*
 * Pairs a recipe summary with a favorite flag. Delegation forwards both interfaces to summary.
 */
package com.cyrolio.leckertagesrezepte.screen.settings.packages

import com.cyrolio.leckertagesrezepte.domain.RecipeDesignator
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.RecipeSummaryFields

data class PackageContentItem(
  val summary: RecipeSummary,
  val favorite: Boolean
) : RecipeDesignator by summary, RecipeSummaryFields by summary
