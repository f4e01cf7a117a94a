package com.cyrolio.leckertagesrezepte.domain

import java.time.Instant
import java.time.LocalDate

/** A recipe summary for a given day, plus favorite state and difficulty. */
data class RecipeOfTheDay(
	val date: LocalDate?,
	val recipe: RecipeSummary,
	val isFavorite: Boolean,
	val difficultyText: String,
): RecipeDesignator by recipe, RecipeSummaryFields by recipe
