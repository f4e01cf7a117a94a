package com.cyrolio.leckertagesrezepte.domain

/**
 * A stable, unique identifier in the capi namespace.
 */
class CapiId private constructor(val value: String): ExternalId, Comparable<CapiId> {

    companion object {
        const val PREFIX = "capi"

        /**
         * @throws IllegalArgumentException
         */
        operator fun invoke(value: String): CapiId {
            // A string that is not asset-id-like throws here. fromValue returns null for the same
            // input.
            return if (isAssetIdLike(value)) CapiId(value) else throw IllegalArgumentException()
        }

        /**
         * Accepts a simple unique identifier string.
         */
        fun fromValue(value: String?): CapiId? {
            return parseAssetIdLikeIdentifierPayload(value, ::CapiId)
        }

        /**
         * Accepts an optional namespace prefix and a simple unique identifier string.
         */
        fun parse(value: String?): CapiId? {
            // Both "capi:x" and a bare "x" are accepted.
            return parseOptionallyPrefixedIdentifierPayload(value, PREFIX) { v ->
                fromValue(v)
            }
        }
    }

    /**
     * Ordering uses only value, which keeps it consistent with equals.
     */
    override fun compareTo(other: CapiId): Int {
        return value.compareTo(other.value)
    }

    override fun equals(other: Any?): Boolean {
        return other is CapiId && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * The output carries the capi prefix, which parse and ContentId.parse read.
     */
    override fun toString(): String {
        return "$PREFIX:$value"
    }
}
