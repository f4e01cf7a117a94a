/*
 * Groups an optional list of teasers under a headline and group type.
 */
package com.cyrolio.next.client

data class TeaserGroupParagraph(
    val teasers: List<Teaser>?,
    val highlighted: Boolean?,
    val headline: String?,
    val teaserGroupType: String?
)
