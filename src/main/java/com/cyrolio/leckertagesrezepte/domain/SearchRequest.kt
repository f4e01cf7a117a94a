/*
 * Describes one recipe search: the free text, dietary hints, an optional category, optional
 * cooking-time and calorie limits, a magazine-only flag and a sort order. The nested Category and
 * Order enums each tie a value to a string resource, which localizedName resolves through a
 * Context. isEmpty checks only the filter fields. The companion's empty value is the starting
 * request, with nothing set and SCORE order.
 */
package com.cyrolio.leckertagesrezepte.domain

import android.content.Context
import com.cyrolio.leckertagesrezepte.R

data class SearchRequest(
    val term: String,
    val dietaryHints: DietaryHints,
    val category: Category?,
    val maxCookingTime: Int?,
    val maxCalories: Int?,
    val onlyMagazin: Boolean,
    val order: Order
) {
    /**
     * A null category in a SearchRequest means no category filter, and isEmpty treats it that way.
     */
    enum class Category(
        val nameResource: Int
    ) {
        APPETISER(nameResource = R.string.search_category_APPETISER),
        MAIN_DISH(nameResource = R.string.search_category_MAIN_DISH),
        DESSERT(nameResource = R.string.search_category_DESSERT),
        BEVERAGE(nameResource = R.string.search_category_BEVERAGE),
        PASTRY(nameResource = R.string.search_category_PASTRY),
        SNACKS(nameResource = R.string.search_category_SNACKS);

        /**
         * Resolves the label at call time, so it follows the Context's current locale.
         */
        fun localizedName(context: Context): String = context.getString(nameResource)
    }

    enum class Order(
        val nameResource: Int
    ) {
        SCORE(nameResource = R.string.search_order_SCORE),
        RATINGS(nameResource = R.string.search_order_RATINGS),
        PUBLICATION(nameResource = R.string.search_order_PULICATION);

        fun localizedName(context: Context): String = context.getString(nameResource)
    }

    // onlyMagazin and order do not count towards an empty request
    fun isEmpty(): Boolean =
        term.isEmpty() &&
                dietaryHints.isEmpty &&
                category == null &&
                maxCookingTime == null &&
                maxCalories == null

    companion object {
        /**
         * Because onlyMagazin and order are ignored by isEmpty, a request that differs from this
         * one only in those two fields still reports isEmpty() as long as
         * DietaryHints.empty.isEmpty is true.
         */
        val empty = SearchRequest(
            term = "",
            dietaryHints = DietaryHints.empty,
            category = null,
            maxCookingTime = null,
            maxCalories = null,
            onlyMagazin = false,
            order = Order.SCORE
        )
    }
}
