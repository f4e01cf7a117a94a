/*
 * Base type for asset identifiers. Its parse matches the lowercased namespace against the article
 * and structureterm prefixes and returns null for any other namespace.
 */
package com.cyrolio.leckertagesrezepte.domain

sealed class AssetId(value: String): ExternalId, Comparable<AssetId> {

    companion object {
        /**
         * Accepts an optional namespace prefix and a simple unique identifier string.
         */
        fun parse(value: String?): AssetId? {
            return parseFullyPrefixedIdentifier(value) { ns, v ->
                when (ns.lowercase()) {
                    ArticleId.PREFIX -> ArticleId.fromValue(v)
                    "structureterm" -> StructureTermId.fromValue(v)
                    else -> null
                }
            }
        }
    }

    /**
     * A stable identifier for an individual asset.
     */
    val value: String = value

    final override fun compareTo(other: AssetId): Int {
        var order = value.compareTo(other.value)
        // Equal values fall back to type rank, article before structure term. An article and a
        // structure term both with value "x" therefore still order differently, and 0 comes back
        // only for the same type and value.
        if (order == 0) {
            val typeOrder = when (this) {
                is ArticleId -> 0
                is StructureTermId -> 1
            }
            order = typeOrder.compareTo(
                when (other) {
                    is ArticleId -> 0
                    is StructureTermId -> 1
                }
            )
        }
        return order
    }
}
