package com.cyrolio.leckertagesrezepte.util

import com.google.common.collect.ImmutableList

/**
 * The n-th parameter binds to the n-th '?' in text.
 */
class SQLFragment private constructor(val parameters: ImmutableList<Any?>, val text: String) {

    companion object {
        fun of(text: String, parameters: Iterable<Any?>) = SQLFragment(ImmutableList.copyOf(parameters), text)
        operator fun invoke(text: String, vararg parameters: Any?) = SQLFragment(ImmutableList.copyOf(parameters), text)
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
