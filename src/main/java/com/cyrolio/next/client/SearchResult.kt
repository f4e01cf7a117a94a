package com.cyrolio.next.client

/** Search result page. */
data class SearchResult(
    val results: List<Teaser>?,
    val total: Long?
)
