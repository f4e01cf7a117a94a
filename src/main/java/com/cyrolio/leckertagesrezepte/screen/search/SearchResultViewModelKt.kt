@file:JvmName("SearchResultViewModelKt")

package com.cyrolio.leckertagesrezepte.screen.search

import com.cyrolio.leckertagesrezepte.domain.SearchRequest
import com.cyrolio.leckertagesrezepte.util.ElasticSearch

/**
 * Normalizes the whitespace in the term of this request.
 * @return The normalized [SearchRequest], if any modifications were made, the same value, if not.
 */
internal fun SearchRequest.normalizeWhitespaceInPhraseForQueryString(): SearchRequest {
    // Returning the same instance when nothing changed avoids an extra copy; the equality check in
    // refine relies on value equality, not identity.
    val updatedSearch = ElasticSearch.normalizeWhitespaceInPhraseForQueryString(term)
    return if (updatedSearch != term) { copy(term = updatedSearch) } else { this }
}

/**
 * Cleans up the term of this request as a phrase for an ES query string.
 * @return The ES query string compatible request, if any modifications were made, the same value,
 * if no adjustments were necessary.
 */
internal fun SearchRequest.cleanUpAsPhraseForQueryString(): SearchRequest {
    // Applied inside searchResults before distinctUntilChanged, so requests whose cleaned terms
    // match are treated as the same search.
    val updatedSearch = ElasticSearch.cleanUpAsPhraseForQueryString(term)
    return if (updatedSearch != term) { copy(term = updatedSearch) } else { this }
}
