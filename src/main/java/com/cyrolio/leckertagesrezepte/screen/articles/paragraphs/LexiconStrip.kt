package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

/**
 * Bundles a set of available letters, the active one, and a click handler.
 */
data class LexiconStrip(
    val available: Letter.Set,
    val active: Letter,
    val onClick: (Letter, Presenter.RunTimeEnvironment) -> Unit,
)
