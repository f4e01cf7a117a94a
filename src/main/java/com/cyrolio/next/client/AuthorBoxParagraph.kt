/*
 * Authors arrive as Teaser entries; @JvmSuppressWildcards keeps the Java type List<Teaser>.
 */
package com.cyrolio.next.client

data class AuthorBoxParagraph(
    val authors: List<@JvmSuppressWildcards Teaser>?
)
