package com.cyrolio.leckertagesrezepte.domain

/**
 * A stable, unique identifier for an [Article].
 */
class ArticleId private constructor(value: String): AssetId(value) {

    companion object {
        const val PREFIX = "article"

        /**
         * @throws IllegalArgumentException
         */
        operator fun invoke(value: String): ArticleId {
            // A string that is not asset-id-like throws here, where fromValue returns null
            // instead.
            return if (isAssetIdLike(value)) ArticleId(value) else throw IllegalArgumentException()
        }

        /**
         * Accepts a simple unique identifier string.
         */
        fun fromValue(value: String?): ArticleId? {
            return parseAssetIdLikeIdentifierPayload(value, ::ArticleId)
        }

        /**
         * Accepts an optional namespace prefix and a simple unique identifier string.
         */
        fun parse(value: String?): ArticleId? {
            // Both "article:x" and a bare "x" are accepted. Any other prefix yields null.
            return parseOptionallyPrefixedIdentifierPayload(value, PREFIX) { v ->
                fromValue(v)
            }
        }
    }

    /**
     * Equality needs the same type, so an ArticleId never equals a StructureTermId with the same
     * value.
     */
    override fun equals(other: Any?): Boolean {
        return other is ArticleId && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "$PREFIX:$value"
    }
}
