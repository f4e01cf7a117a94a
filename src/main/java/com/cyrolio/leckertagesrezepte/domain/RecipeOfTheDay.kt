package com.cyrolio.leckertagesrezepte.domain

import java.time.Instant
import java.time.LocalDate

/** A recipe summary for a given day, plus favorite state and difficulty. */
data class RecipeOfTheDay(
	val day: LocalDate?,
	val summary: RecipeSummary,
	val favorite: Boolean,
	val difficulty: String,
): RecipeDesignator by summary, RecipeSummaryFields by summary
