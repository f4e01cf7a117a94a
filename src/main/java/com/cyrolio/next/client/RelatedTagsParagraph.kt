/*
 * Pairs an optional title with nullable tags, each a nullable name and url.
 */
package com.cyrolio.next.client

data class RelatedTagsParagraph(
    val title: String?,
    val tags: List<TagsItem>?
) {
    data class TagsItem(
        val name: String?,
        val url: String?
    )
}
