/*
 * Carries a recipe's rating, vote count, cooking and idle times, and difficulty.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

data class RecipeMeta(
    val rating: Float,
    val voteCount: Int,
    val cookingTime: Int,
    val idleTime: Int,
    val difficulty: String,
)
