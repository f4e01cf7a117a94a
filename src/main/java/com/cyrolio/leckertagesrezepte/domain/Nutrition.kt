/*
 * Holds four nutrient amounts plus a base label, and offers an emptiness test and an all-zero
 * constant.
 */
package com.cyrolio.leckertagesrezepte.domain

data class Nutrition(
    val calories: Int,
    val carbohydrates: Int,
    val protein: Int,
    val fat: Int,
    val base: String,
) {
    val isNotEmpty get() = !isEmpty

    /**
     * Counts as empty when no amount is positive, so negative values also count as empty.
     */
    val isEmpty get () = calories <= 0 && carbohydrates <= 0 && protein <= 0 && fat <= 0

    companion object {
        val empty = Nutrition(0, 0, 0, 0, "")
    }
}
