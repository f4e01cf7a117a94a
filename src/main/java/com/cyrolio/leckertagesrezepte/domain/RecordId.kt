/*
 * Wraps a record number as an identifier that hashes, compares and orders by the number alone.
 * Construction goes through the companion, so every instance holds at least 1.
 */
package com.cyrolio.leckertagesrezepte.domain

// Positive record number; its string form carries the prefix PREFIX.
class RecordId private constructor(
val value: Long) : Identifier, Comparable<RecordId> {

    companion object {
        const val PREFIX = "record"

        /**
         * Throws IllegalArgumentException for zero or negatives, whereas fromValue returns null.
         */
        operator fun invoke(value: Long): RecordId {
            require(1L <= value)
            return RecordId(value)
        }

        fun fromValue(value: Long?): RecordId? = value?.let { v -> if (1L <= v) RecordId(v) else null }

        /**
         * A non-numeric or non-positive payload yields null through fromValue.
         */
        fun parse(value: String?): RecordId? = parseOptionallyPrefixedIdentifierPayload(
            value, PREFIX
        ) { str: String -> fromValue(str.toLongOrNull()) }
    }

    override fun hashCode(): Int = value.hashCode()

    override fun equals(other: Any?): Boolean = (other is RecordId) && (value == other.value)

    override fun compareTo(other: RecordId): Int = value.compareTo(other.value)

    override fun toString(): String = "$PREFIX:$value"

}
