/*
 * Pairs a teaser group type with its nullable list of teasers.
 */
package com.cyrolio.next.client

data class PageableTeaserGroupParagraph(
        val teaserGroupType: String?,
        val teasers: List<Teaser>?
)
