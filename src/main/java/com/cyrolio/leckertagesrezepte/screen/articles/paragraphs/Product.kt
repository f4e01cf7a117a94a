package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.cyrolio.leckertagesrezepte.util.Money
import java.time.Instant

/**
 * Information about a product.
 */
data class Product(
    /**
     * The "roofline" (topper) of the product – a condensed summary usually.
     */
    val roofline: String,
    /**
     * Product title.
     */
    val title: String,
    /**
     * Product image.
     */
    val image: Image,
    /**
     * Current price.
     */
    val price: Money,
    /**
     * Strike price (actual price).
     */
    val strikePrice: Money,
    /**
     * Amount saved.
     */
    val savings: Money,
    /**
     * Whether it's Prime.
     */
    val primeTag: Boolean,
    /**
     * Link URL for purchase.
     */
    val url: String,
    /**
     * Label next to product label providing marketing info (e.g. "Best Deal")
     */
    val label: String,
    /**
     * The time at which this product expires.
     */
    val expiration: Instant = Instant.EPOCH,
) {

    /**
     * Product image.
     */
    sealed interface Image {
        /**
         * An image given by URL.
         */
        data class Url(val value: String) : Image

        /**
         * An image ID.
         */
        data class Id(val id: String) : Image
    }
}
