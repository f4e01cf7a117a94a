/*
 * Pairs a recipe summary with the cookbooks that hold it, so it can stand wherever a designator or
 * summary fields are expected. Every identity and summary property reads through summary on each
 * access, so the wrapper adds only the cookbook list and the favorite flag.
 */
package com.cyrolio.leckertagesrezepte.domain

import com.google.common.collect.ImmutableList

data class RecipeSummaryAndCookbooks(
	val summary: RecipeSummary,
	val cookbooks: ImmutableList<CookbookBinder>
) : RecipeDesignator, RecipeSummaryFields {

	/**
	 * Identity is decided by the summary alone; the cookbooks play no part.
	 */
	override fun compareIdentity(other: RecipeDesignator): Sameness = summary.compareIdentity(other)

	/**
	 * A recipe counts as a favorite exactly when at least one cookbook binder is attached.
	 */
	val favorite get() = cookbooks.isNotEmpty()

	override val recordId get() = summary.recordId
	override val capiId get() = summary.capiId
	override val assetId get() = summary.assetId
	override val identifier get() = summary.identifier
	override val externalId get() = summary.externalId

	override val publicationTime get() = summary.publicationTime
	override val loadTime get() = summary.loadTime
	override val title get() = summary.title
	override val imageId get() = summary.imageId
	override val videoId get() = summary.videoId
	override val roofline get() = summary.roofline
	override val cookingTime get() = summary.cookingTime
	override val dietaryHints get() = summary.dietaryHints
	override val vegan get() = summary.vegan
	override val vegetarian get() = summary.vegetarian
}
