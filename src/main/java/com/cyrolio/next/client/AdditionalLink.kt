/*
 * Pairs a link's display text with its URL; both may be null.
 */
package com.cyrolio.next.client

data class AdditionalLink(
    val text: String?,
    val url: String?
)
