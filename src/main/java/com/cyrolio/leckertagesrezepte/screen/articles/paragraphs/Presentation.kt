package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

/**
 * Represents a presentation of a particular datum using a particular presenter.
 */
data class Presentation<Datum>(
    /**
     * A key which can be used to identify this presentation.
     *
     * The caller of the presenter will need this key to later engage this presentation (e.g. jump
     * to, etc.)
     */
    val identifier: Any,
    /**
     * The datum being presented.
     */
    val datum: Datum,
    /**
     * The presenter being used.
     */
    val presenter: Presenter<Datum>,
)
