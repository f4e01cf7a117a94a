/*
 * Creates a new RecipeBlock.SharedState on every call, so no two callers share one instance.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.RecipeBlock

private object ArticleViewModelSharedRecipeState1 : () -> RecipeBlock.SharedState {
    override fun invoke(): RecipeBlock.SharedState = RecipeBlock.SharedState()
}
