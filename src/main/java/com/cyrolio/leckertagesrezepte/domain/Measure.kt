package com.cyrolio.leckertagesrezepte.domain

import com.cyrolio.leckertagesrezepte.util.StringUtils
import java.math.BigDecimal

/** Derives the [Measure.Scale] from an ingredient's unit and unit suffix. */
operator fun Measure.Scale.Companion.invoke(ingredient: Ingredient): Measure.Scale {
    // Unit and suffix are combined before the scale is derived, so the suffix can change the
    // scale.
    return invoke(StringUtils.concatenate(ingredient.unit, ingredient.unitSuffix))
}

/** Derives the [Measure] of an ingredient from its quantity and scale. */
operator fun Measure.Companion.invoke(ingredient: Ingredient): Measure {
    return invoke(ingredient.quantity.value, Measure.Scale(ingredient))
}

operator fun Int.times(scale: Measure.Scale): Measure.Display {
    // The Int is widened to Long, so the value stays exact.
    return Measure.Display(value = BigDecimal.valueOf(toLong()), scale)
}

operator fun Measure.Scale.times(value: Int): Measure.Display {
    return Measure.Display(value = BigDecimal.valueOf(value.toLong()), scale = this)
}

operator fun Long.times(scale: Measure.Scale): Measure.Display {
    return Measure.Display(value = BigDecimal.valueOf(this), scale)
}

operator fun Measure.Scale.times(value: Long): Measure.Display {
    return Measure.Display(value = BigDecimal.valueOf(value), scale = this)
}

operator fun Double.times(scale: Measure.Scale): Measure.Display {
    // BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 becomes 0.1, not its
    // long binary expansion.
    return Measure.Display(value = BigDecimal.valueOf(this), scale)
}

operator fun Measure.Scale.times(value: Double): Measure.Display {
    return Measure.Display(value = BigDecimal.valueOf(value), scale = this)
}

operator fun BigDecimal.times(scale: Measure.Scale): Measure.Display {
    return Measure.Display(value = this, scale = scale)
}

operator fun Measure.Scale.times(value: BigDecimal): Measure.Display {
    return Measure.Display(value = value, scale = this)
}

/**
 * Delegates to Measure.times, so both operand orders give the same result.
 */
operator fun BigDecimal.times(measure: Measure): Measure {
    return measure.times(this)
}

operator fun Double.times(measure: Measure): Measure {
    return measure.times(this)
}
