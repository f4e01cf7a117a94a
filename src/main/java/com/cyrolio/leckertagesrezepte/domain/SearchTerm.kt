/*
 * Stores one used search term: its number, raw and clean text, and when it was last used.
 */
package com.cyrolio.leckertagesrezepte.domain

import java.time.Instant

data class SearchTerm(
    val number: Int,
    val term: String,
    val clean: String,
    val lastUsed: Instant
)
