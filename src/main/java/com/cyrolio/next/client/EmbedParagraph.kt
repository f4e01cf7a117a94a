/*
 * Models an embedded paragraph with a type label, raw content and optional Amazon product data,
 * whose prices and image are all nullable.
 */
package com.cyrolio.next.client

data class EmbedParagraph(
    val embedType: String?,
    val raw: String?,
    val amazon: Amazon?
) {

    data class Amazon(
        val image: Image?,
        val saving: Int?,
        val isEligibleForPrime: Boolean?,
        val lowestNewPrice: Int?,
        val affiliateUrl: String?,
        val title: String?,
        val listPrice: Int?
    ) {

        data class Image(
            val url: String?
        )

    }

}
