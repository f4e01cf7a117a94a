/*
 * Display helpers: a shopping item's stored measure, its friendly text preferring an explicit
 * display quantity and scale, and dietary hints where vegan hides vegetarian.
 */
package com.cyrolio.leckertagesrezepte.domain

val ShoppingItem.measure: Measure
    get() = Measure(quantityValue, quantityDimension)

fun ShoppingItem.measureText(): String =
    when {
        quantityDimension == Measure.NIL -> ""
        displayQuantity != null && displayScale != null ->
            displayScale.format(displayQuantity.value, Measure.NumberStyle.FRIENDLY)
        else -> measure.format(Measure.NumberStyle.FRIENDLY)
    }

fun DietaryHints.simplifyForDisplay(): DietaryHints =
    if (contains(DietaryHint.VEGAN)) remove(DietaryHint.VEGETARIAN) else this
