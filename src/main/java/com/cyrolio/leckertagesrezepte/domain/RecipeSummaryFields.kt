/*
 * Declares the summary values shared by recipe summaries; vegan and vegetarian are derived from
 * dietaryHints on each access rather than stored.
 */
package com.cyrolio.leckertagesrezepte.domain

import java.time.Instant

interface RecipeSummaryFields : TeaserFields {
	val publicationTime: Instant
	val loadTime: Instant
	val roofline: String
	val cookingTime: Int
	val vegetarian get() = dietaryHints.contains(DietaryHint.VEGETARIAN)
	val vegan get() = dietaryHints.contains(DietaryHint.VEGAN)
	val dietaryHints: DietaryHints
	val videoId: String?
}
