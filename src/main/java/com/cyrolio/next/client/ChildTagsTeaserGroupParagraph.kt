/*
 * Holds a nullable list of Teaser entries without wildcards in its JVM signature.
 */
package com.cyrolio.next.client

data class ChildTagsTeaserGroupParagraph(
    val teasers: List<@JvmSuppressWildcards Teaser>?
)
