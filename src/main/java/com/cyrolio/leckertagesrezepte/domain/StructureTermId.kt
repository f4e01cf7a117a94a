/*
 * Identifies a structure term by an asset-id value. The value is printed with the structureterm
 * prefix, and instances are built only through the companion functions.
 */
package com.cyrolio.leckertagesrezepte.domain

class StructureTermId private constructor(value: String) : AssetId(value) {
    /**
     * Equality needs the same subclass, so an AssetId of another kind with an equal value does not
     * match.
     */
    override fun equals(other: Any?): Boolean = other is StructureTermId && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "structureterm:$value"

    companion object {
        const val PREFIX = "structureterm"

        operator fun invoke(value: String): StructureTermId {
            // Input that is not asset-id-like throws IllegalArgumentException with no message.
            if (!value.isAssetIdLike()) throw IllegalArgumentException()
            return StructureTermId(value)
        }

        fun fromValue(value: String?): StructureTermId? = value.parseAssetIdLikeIdentifierPayload { StructureTermId(it) }

        fun parse(value: String?): StructureTermId? = value.parseOptionallyPrefixedIdentifierPayload(PREFIX, this::fromValue)
    }
}
