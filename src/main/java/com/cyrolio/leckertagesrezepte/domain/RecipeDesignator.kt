/*
 * Exposes up to three optional ids, derives a preferred identifier and an external id from them,
 * and compares identity field by field.
 */
package com.cyrolio.leckertagesrezepte.domain

interface RecipeDesignator {
	val recordId: RecordId?
	val assetId: AssetId?
	val capiId: CapiId?

	val identifier: Identifier get() = assetId ?: recordId ?: capiId
		?: error("every recipe must have at least one identifier")
	/**
	 * Unlike identifier, this skips recordId, and assetId takes precedence over capiId.
	 */
	val externalId: ExternalId get() = assetId ?: capiId
		?: error("every recipe must have at least one external identifier")

	fun compareIdentity(other: RecipeDesignator): Sameness =
		Sameness.compare(recordId, other.recordId)
			.thenCompare(assetId, other.assetId)
			.thenCompare(capiId, other.capiId)
}
