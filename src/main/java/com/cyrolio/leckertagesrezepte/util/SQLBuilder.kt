/*
 * Builds SQL text and its bind values in step, so each '?' written by inject matches the parameter
 * added with it.
 */
package com.cyrolio.leckertagesrezepte.util

import androidx.sqlite.db.SimpleSQLiteQuery

class SQLBuilder {

    private val text = StringBuilder()
    private val parameters = mutableListOf<Any?>()

    fun append(text: String) = apply { this.text.append(text) }
    fun append(fragment: SQLFragment) = apply {
        this.text.append(fragment.text)
        this.parameters.addAll(fragment.parameters)
    }

    fun inject(value: Any?) = apply {
        this.text.append('?')
        this.parameters.add(value)
    }

    /**
     * For [1, 2, 3] this appends "?,?,?" and three parameters; an empty iterable appends nothing.
     */
    fun injectMany(value: Iterable<Any?>, separator: String = ",") = apply {
        val iterator = value.iterator()
        if (iterator.hasNext()) {
            inject(iterator.next())
            while (iterator.hasNext()) {
                append(separator)
                inject(iterator.next())
            }
        }
    }

    fun build() = SimpleSQLiteQuery(text.toString(), parameters.toTypedArray())
    /**
     * The parameters are copied, so later appends leave the fragment unchanged.
     */
    fun fragment() = SQLFragment.of(text.toString(), parameters.toList())

}
