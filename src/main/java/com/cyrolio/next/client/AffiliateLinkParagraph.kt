/*
 * Describes one affiliate link paragraph; every field, including the badge flag, is nullable.
 */
package com.cyrolio.next.client

data class AffiliateLinkParagraph(
    val button: String?,
    val rel: String?,
    val title: String?,
    val showAffiliateBadge: Boolean?,
    val url: String?
)
