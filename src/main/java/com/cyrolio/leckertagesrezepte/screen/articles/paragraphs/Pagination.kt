package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

/**
 * Pagination control / button
 */
data class Pagination(
    /**
     * Index parameter of the button.
     */
    val pageNumber: Int,
    /**
     * Number of pages.
     */
    val pageCount: Int,
    /**
     * Handler for when a button is clicked.
     */
    val onClick: (pageNumber: Int, env: Presenter.RunTimeEnvironment) -> Unit,
)
