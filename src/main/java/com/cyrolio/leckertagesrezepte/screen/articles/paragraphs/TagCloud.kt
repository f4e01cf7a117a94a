package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.google.common.collect.ImmutableList

/**
 * Tags shown as a cloud or menu; each item opens its url.
 */
data class TagCloud(
    val tags: ImmutableList<Item>,
) {
    data class Item(
        val name: String,
        val url: String,
    )
}
