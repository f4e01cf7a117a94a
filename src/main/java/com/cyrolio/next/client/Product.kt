/*
 * Models a product that is either an Amazon item or a manually added one, selected by the
 * productType string, with every field nullable. fold reads that tag and hands the matching
 * payload to a caller-supplied Fold, passing a state value through and returning the result.
 * ManualImage maps the JSON keys imageId and imageCredit onto id and credit through Gson's
 * SerializedName.
 */
package com.cyrolio.next.client

import com.google.gson.annotations.SerializedName

/**
 * Represents a Product.
 */
public data class Product(
    val productType: String?,
    val amazon: AmazonProduct?,
    val manual: ManualProduct?
) {

    /**
     * Each callback receives the current state and returns the next one, so one fold call yields
     * one updated state.
     */
    public interface Fold<S> {
        public fun onAmazon(state: S, product: AmazonProduct): S
        public fun onManual(state: S, product: ManualProduct): S
        public fun onUnknown(state: S, tag: String): S
    }

    /**
     * Tag matching is exact and case-sensitive, so "Amazon" goes to onUnknown. If productType is
     * null, onUnknown gets an empty tag. If the tag is "amazon" but amazon is null, the state is
     * returned untouched.
     */
    public fun <S> fold(state: S, fold: Fold<S>): S =
        when (productType) {
            "amazon" -> {
                // Copying the property into a local lets the compiler smart-cast it to non-null
                // for the call below.
                val amazon = amazon
                // When S is a nullable type and onAmazon returns null, the elvis operator falls
                // back to the incoming state.
                if (amazon == null) state else fold.onAmazon(state, amazon) ?: state
            }
            "manual" -> {
                val manual = manual
                if (manual == null) state else fold.onManual(state, manual) ?: state
            }
            else -> fold.onUnknown(state, productType.orEmpty())
        }

    /**
     * Represents a product from Amazon
     */
    public data class AmazonProduct(
        val title: String?,
        val image: AmazonImage?,
        val affiliateUrl: String?,
        val isEligibleForPrime: Boolean?,
        val lowestNewPrice: Long?,
        val listPrice: Long?,
        val saving: Long?,
        val dealEndTime: String?,
        val label: String?,
        val prosAndCons: ProsAndCons?,
        val otherPartners: List<OtherPartner>?,
        val editorialStarRating: Float?
    )

    /**
     * Represents a product added manually.
     */
    public data class ManualProduct(
        val title: String?,
        val roofLine: String?,
        val url: String?,
        val rel: String?,
        val price: Long?,
        val strikePrice: Long?,
        val image: ManualImage?,
        val label: String?,
        val prosAndCons: ProsAndCons?,
        val otherPartners: List<OtherPartner>?,
        val editorialStarRating: Float?
    )

    /**
     * Represents an image of a product
     */
    public data class AmazonImage(
        val url: String?,
        val width: Int?,
        val height: Int?
    )

    /**
     * Represents an image of a product being managed manually
     */
    public data class ManualImage(
        @SerializedName("imageId")
        public val id: String?,
        @SerializedName("imageCredit")
        public val credit: String?,
        val width: Int?,
        val height: Int?
    )

    public data class ProsAndCons(
        val pros: List<String>?,
        val cons: List<String>?
    )

    public data class OtherPartner(
        val partner: String?,
        val url: String?
    )
}
