/*
 * Wraps a positive Long as a binder identifier, compared, hashed and ordered by that number.
 * invoke throws for values below 1, while fromValue returns null for them or for null.
 */
package com.cyrolio.leckertagesrezepte.domain

/**
 * A stable, unique identifier for a [Binder].
 */
class BinderId private constructor(val value: Long): Comparable<BinderId> {

    override fun compareTo(other: BinderId): Int {
        return value.compareTo(other.value)
    }

    companion object {
        /**
         * @throws IllegalArgumentException
         */
        operator fun invoke(value: Long): BinderId {
            // For example, 0 and -5 are rejected, and 1 is the smallest valid id.
            return if (1L <= value) BinderId(value) else throw IllegalArgumentException()
        }

        fun fromValue(value: Long?): BinderId? {
            return if (value == null || 1L > value) null else BinderId(value)
        }
    }


    override fun equals(other: Any?): Boolean {
        return other is BinderId && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "binder:$value"
    }
}
