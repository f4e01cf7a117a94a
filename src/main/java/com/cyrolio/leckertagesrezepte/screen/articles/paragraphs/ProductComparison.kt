package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.google.common.collect.ImmutableList

/**
 * A view paragraph for a several [Product]s and a list of pros and cons of this [Product]s as
 * well as links to different retailers, a website etc.
 */
data class ProductComparison(
    val products: ImmutableList<Item>,
    val showRanking: Boolean,
) {

    /**
     * An extra retailer or website link for an Item, shown by its name. The url is stored
     * unchecked.
     */
    data class OtherPartner(
        val name: String,
        val url: String,
    )

    // A [Product] and metadata: pros and cons, external shop links, internal rating.
    data class Item(
        val product: Product,
        val procons: List<EnumerationItem>,
        val otherPartners: List<OtherPartner>,
        val editorialRating: Float?,
    )
}
