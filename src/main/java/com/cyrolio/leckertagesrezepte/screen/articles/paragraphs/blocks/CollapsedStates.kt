/*
 * Keeps a set of arbitrary identifiers; add and remove report whether it changed.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

class CollapsedStates {

    private val identifiers = mutableSetOf<Any>()

    fun contains(value: Any) = identifiers.contains(value)

    fun add(value: Any) = identifiers.add(value)

    fun remove(value: Any) = identifiers.remove(value)

}
