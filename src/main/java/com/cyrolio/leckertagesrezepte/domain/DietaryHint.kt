/*
 * Lists the dietary labels. Each one has a string resource for its display name and one bit of a
 * Long taken from its declaration position, which DietaryHints combines into sets.
 */
package com.cyrolio.leckertagesrezepte.domain

import android.content.Context
import com.cyrolio.leckertagesrezepte.R
import com.google.common.collect.ImmutableList

enum class DietaryHint(val nameResource: Int) {
    VEGAN(R.string.search_dietary_hint_VEGAN),
    VEGETARIAN(R.string.search_dietary_hint_VEGETARIAN),
    LACTOSE_FREE(R.string.search_dietary_hint_LACTOSE_FREE),
    SUGAR_FREE(R.string.search_dietary_hint_SUGAR_FREE),
    GLUTEN_FREE(R.string.search_dietary_hint_GLUTEN_FREE),
    LOW_CARB(R.string.search_dietary_hint_LOW_CARB);

    companion object {
        val all: List<DietaryHint> = ImmutableList.copyOf(DietaryHint.values().asList())
    }

    /**
     * The bit comes from the ordinal, so reordering or inserting constants changes the numbers
     * DietaryHints.toLong produces; for example, LACTOSE_FREE is 1 shl 2 = 4.
     */
    val bit: Long
        get() = 1L shl ordinal

    operator fun plus(other: DietaryHint): DietaryHints = DietaryHints.make(bit or other.bit)
    operator fun plus(others: DietaryHints): DietaryHints = others.add(this)

    fun localizedName(context: Context): String = context.getString(nameResource)
}
