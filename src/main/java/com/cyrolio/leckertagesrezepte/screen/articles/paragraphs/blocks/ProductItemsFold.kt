/*
 * Folds the client's product variants into one list builder of paragraph products. Only Amazon
 * products with an affiliate URL, an image URL and a parseable deal end time are kept. Each
 * callback takes the builder and returns it, so a single builder is threaded through every
 * product. Manual and unknown variants hand it back untouched. Optional fields that are missing
 * fall back to defaults instead of causing rejection.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.DefaultBlockParser.Companion.trimToNullIfEmpty
import com.cyrolio.leckertagesrezepte.util.Money
import com.cyrolio.next.client.Product
import com.cyrolio.utils.Try
import com.google.common.collect.ImmutableList
import java.time.Instant

/**
 * Filters malformed products objects away.
 */
internal class ProductItemsFold : Product.Fold<ImmutableList.Builder<com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product>> {

    override fun onAmazon(
            state : ImmutableList.Builder<com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product>,
            product : Product.AmazonProduct
    ) : ImmutableList.Builder<com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product> {

        // TODO CHECK VALIDITY OF EACH INPUT!
        //      probably easier and safer to convert
        //      to Option -> Option -> Option constructor
        //      instead of accessing each and every feature.

        val url = product.affiliateUrl?.run { trimToNullIfEmpty() }
        // A missing title becomes an empty string, and so does a missing label at construction,
        // rather than rejecting the product.
        val title = product.title?.run { trimToNullIfEmpty() } ?: ""
        val label = product.label?.run { trimToNullIfEmpty() }
        val isEligibleForPrime = product.isEligibleForPrime?:false
        // Missing prices become zero; for example, a null listPrice yields Money.ofCents(0).
        val lowestNewPrice = Money.ofCents(product.lowestNewPrice?:0L)
        val listPrice = Money.ofCents(product.listPrice?:0L)
        val saving = Money.ofCents(product.saving?:0L)
        val imageUrl = product.image?.url?.trimToNullIfEmpty()

        // Parsing runs inside Try, so a malformed end time yields null and drops the product
        // instead of throwing.
        val dealEndTime : Instant? = product.dealEndTime?.run {

            Try(DealEndDateParser(this)).getOrNull()
        }

        // Only these three fields are mandatory, and the source name is always "Amazon".
        if (url != null && imageUrl != null && dealEndTime != null) {

            // Builder.add returns the same builder, which keeps the single accumulator the fold
            // relies on.
            return state.add(
                    com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product(
                            "Amazon", title,
                            com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product.Image.Url(imageUrl),
                            lowestNewPrice, listPrice, saving,
                            isEligibleForPrime,
                            url,
                            label?:"",
                            dealEndTime))
        }
        else {

            // Product with insufficient data found. Could not create.

            return state
        }
    }

    override fun onManual(
            state : ImmutableList.Builder<com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product>,
            product : Product.ManualProduct
    ) : ImmutableList.Builder<com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product> {

        // We only display Amazon products.

        return state
    }

    override fun onUnknown(
            state : ImmutableList.Builder<com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product>,
            tag : String
    ) : ImmutableList.Builder<com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product> {

        // Unknown product type. We only know Amazon products
        // and therefore ignore anything else.

        return state
    }
}
