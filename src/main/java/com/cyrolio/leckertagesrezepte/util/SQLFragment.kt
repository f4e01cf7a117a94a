package com.cyrolio.leckertagesrezepte.util

/**
 * The n-th parameter binds to the n-th '?' in text. Parameters may be null, so they are kept in a
 * plain read-only list rather than a Guava ImmutableList, which rejects nulls.
 */
class SQLFragment private constructor(val parameters: List<Any?>, val text: String) {

    companion object {
        fun of(text: String, parameters: Iterable<Any?>) = SQLFragment(parameters.toList(), text)
        operator fun invoke(text: String, vararg parameters: Any?) = SQLFragment(parameters.toList(), text)
    }

    fun toBuilder() = SQLBuilder().append(this)

    override fun equals(other: Any?): Boolean = other is SQLFragment
            && text == other.text && parameters == other.parameters

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + parameters.hashCode()
        return result
    }

    /**
     * Text "a = ?" with parameter 1 prints SQLFragment(a = ?, [1]). With no parameters it prints
     * just SQLFragment(a = ?).
     */
    override fun toString(): String =
            "SQLFragment($text${if (parameters.isEmpty()) "" else parameters.joinToString(", ", ", [", "]")})"
}
