/*
 * Models a scrollable strip of tab elements, each carrying a click handler that receives a
 * Presenter.RunTimeEnvironment.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.google.common.collect.ImmutableList

/**
 * A horizontally scrollable line of tabs or tab-like elements.
 */
data class TabStrip(
    val elements: ImmutableList<Element>,
    val selected: Int,
) {
    sealed interface Element {
        val onClick: (Presenter.RunTimeEnvironment) -> Unit
    }

    /**
     * A tab shown with a text label, unlike HomeElement, which holds only a handler.
     */
    data class SimpleElement(
        val text: String,
        override val onClick: (Presenter.RunTimeEnvironment) -> Unit,
    ) : Element

    data class HomeElement(
        override val onClick: (Presenter.RunTimeEnvironment) -> Unit,
    ) : Element
}
