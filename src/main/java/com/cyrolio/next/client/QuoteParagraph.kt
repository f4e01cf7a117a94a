/*
 * Holds a quote's text and its author, either of which may be null.
 */
package com.cyrolio.next.client

data class QuoteParagraph(
    val author: String?,
    val text: String?
)
