/*
 * Wraps a path string that must start with a slash as a content id, compared, ordered and hashed
 * by that string. Construction goes through the companion: invoke throws on invalid input, while
 * fromValue and parse return null. toString writes the value after the url prefix.
 */
package com.cyrolio.leckertagesrezepte.domain

class ContentUrl private constructor(val value: String) : ContentId, Comparable<ContentUrl> {
    companion object {
        const val PREFIX = "url"

        operator fun invoke(value: String): ContentUrl =
            fromValue(value) ?: throw IllegalArgumentException()

        fun parse(value: String?): ContentUrl? = parseOptionallyPrefixedIdentifierPayload(
            value,
            PREFIX
        ) { value ->
            fromValue(
                value
            )
        }

        fun fromValue(value: String?): ContentUrl? =
            if (value != null && isValid(value)) ContentUrl(
                value
            ) else null

        /**
         * The empty check runs before value[0], so an empty string returns false instead of
         * throwing; "/" is the shortest valid value.
         */
        fun isValid(value: String): Boolean = value.isNotEmpty() && value[0] == '/'
    }

    override fun compareTo(other: ContentUrl): Int = value.compareTo(other.value)
    override fun equals(other: Any?): Boolean = other is ContentUrl && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "${PREFIX}:$value"
}
