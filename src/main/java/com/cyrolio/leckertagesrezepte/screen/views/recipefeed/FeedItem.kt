/*
 * Models the rows of a recipe feed as either a header drawable or a content element of any type T,
 * optionally paired with an ad slot key. A Reader pulls the displayed fields out of T, so the feed
 * never depends on a concrete recipe class. Differ delegates to such a Reader: it uses recipeId
 * for row identity and the ad key plus every displayed field for content equality. BasicReader
 * supplies neutral defaults, leaving only recipeId abstract.
 */
package com.cyrolio.leckertagesrezepte.screen.views.recipefeed

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.leckertagesrezepte.domain.DietaryHints
import com.cyrolio.leckertagesrezepte.domain.Identifier
import java.time.LocalDate

/**
 * Covariant T lets a Header, typed FeedItem<Nothing>, sit in a list of FeedItem<T> for any T.
 */
sealed class FeedItem<out T> {

    interface Reader<T> {
        fun cookingTime(value: T): Int
        fun dietaryHints(value: T): DietaryHints
        fun difficulty(value: T): String
        fun hasVideo(value: T): Boolean
        fun imageId(value: T): String?
        fun isFavorite(value: T): Boolean
        fun promotionDate(value: T): LocalDate?
        fun recipeId(value: T): Identifier
        fun roofline(value: T): String?
        fun title(value: T): String
    }

    /**
     * Two headers count as the same row only when their drawable resource ids match.
     */
    data class Header(@DrawableRes val resource: Int) : FeedItem<Nothing>()

    /**
     * A null showAd means the row is shown without an ad.
     */
    data class Content<T>(
        val element: T,
        val showAd: AdSlotKey? = null
    ) : FeedItem<T>()

    open class Differ<T>(
        private val mReader: Reader<T>
    ) : DiffUtil.ItemCallback<FeedItem<out T>>(), Reader<T> by mReader {

        /**
         * The cast on newItem is unchecked, because the Content<*> test checks only the class and
         * not T. A header and a content row never match each other.
         */
        @Suppress("UNCHECKED_CAST")
        override fun areItemsTheSame(oldItem: FeedItem<out T>, newItem: FeedItem<out T>): Boolean = when (oldItem) {
            is Header -> newItem is Header && oldItem.resource == newItem.resource
            is Content -> newItem is Content<*> && recipeId(oldItem.element) == recipeId((newItem as Content<T>).element)
        }

        /**
         * recipeId is left out here, since DiffUtil asks for content equality only after
         * areItemsTheSame has matched the ids. Any difference in the ad key or a displayed field
         * makes the row rebind.
         */
        @Suppress("UNCHECKED_CAST")
        override fun areContentsTheSame(oldItem: FeedItem<out T>, newItem: FeedItem<out T>): Boolean = when (oldItem) {
            is Header -> newItem is Header && oldItem.resource == newItem.resource
            is Content -> when (newItem) {
                is Content<*> -> {
                    // This bare cast smart-casts newItem, so the Reader calls below take it as
                    // Content<T>.
                    newItem as Content<T>
                    oldItem.showAd == newItem.showAd
                            && title(oldItem.element) == title(newItem.element)
                            && imageId(oldItem.element) == imageId(newItem.element)
                            && hasVideo(oldItem.element) == hasVideo(newItem.element)
                            && isFavorite(oldItem.element) == isFavorite(newItem.element)
                            && promotionDate(oldItem.element) == promotionDate(newItem.element)
                            && roofline(oldItem.element) == roofline(newItem.element)
                            && cookingTime(oldItem.element) == cookingTime(newItem.element)
                            && dietaryHints(oldItem.element) == dietaryHints(newItem.element)
                            && difficulty(oldItem.element) == difficulty(newItem.element)
                }
                else -> false
            }
        }

    }

    /**
     * With these defaults, two elements that both lack a field compare equal on it: for example,
     * "" equals "" for title, 0 equals 0 for cookingTime, and null equals null for imageId.
     */
    abstract class BasicReader<T> : Reader<T> {

        override fun imageId(value: T): String? = null

        override fun title(value: T): String = ""

        override fun isFavorite(value: T): Boolean = false

        override fun hasVideo(value: T): Boolean = false

        override fun promotionDate(value: T): LocalDate? = null

        override fun roofline(value: T): String? = null

        override fun cookingTime(value: T): Int = 0

        override fun difficulty(value: T): String = ""

        override fun dietaryHints(value: T): DietaryHints = DietaryHints.empty

    }

}
