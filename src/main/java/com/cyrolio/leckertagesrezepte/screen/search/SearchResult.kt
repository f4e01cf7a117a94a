/*
 * Search list entries: an Item wraps a RecipeSummary and delegates its summary and designator
 * fields to it, while Summary carries a result count.
 */
package com.cyrolio.leckertagesrezepte.screen.search

import com.cyrolio.leckertagesrezepte.domain.RecipeDesignator
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.RecipeSummaryFields

sealed interface SearchResult {
	data class Item(
		val summary: RecipeSummary,
		val favorite: Boolean,
		val difficulty: String,
		val index: Int
	) : SearchResult,
		RecipeSummaryFields by summary,
		RecipeDesignator by summary

	data class Summary(val count: Long) : SearchResult
}
