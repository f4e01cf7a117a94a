package com.cyrolio.leckertagesrezepte.domain

import com.cyrolio.leckertagesrezepte.util.StringUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A nonnegative decimal number with 4 digits of scale. Backed by a [BigDecimal],
 * but more convenient to use.
 */
class Quantity
private constructor(val value: BigDecimal) : Comparable<Quantity> {

	val text: String get() = StringUtils.displayQuantity(value)

	val isZero get() = value.signum() == 0

	override fun toString() = value.toPlainString()

	override fun compareTo(other: Quantity) = value.compareTo(other.value)

	override fun equals(other: Any?): Boolean =
		other is Quantity && value.compareTo(other.value) == 0

	// Uses only the integer part, so values equal under compareTo, such as 1.5 and 1.50, hash
	// alike.
	override fun hashCode(): Int = value.toInt()

	operator fun times(value: BigDecimal) = this.value.times(value).let(::from)
	// Scale and rounding mode are required here: 1 divided by 3 would otherwise throw instead of
	// giving 0.3333.
	operator fun div(value: BigDecimal) = this.value.divide(value, scale, roundingMode).let(::from)
	operator fun plus(quantity: Quantity) = value.plus(quantity.value).let(::from)
	operator fun minus(quantity: Quantity) = value.minus(quantity.value).let(::from)

	companion object {
		private val scale = 4
		private val roundingMode = RoundingMode.HALF_UP
		private val basicZero = BigDecimal.ZERO.setScale(scale, RoundingMode.UNNECESSARY)

		/** The zero value. */
		val zero = Quantity(basicZero)

		/** Create a new Quantity from the given value, ensuring it is nonnegative and has the right scale. */
		@JvmStatic
		fun from(value: BigDecimal): Quantity {
			// Rounds before clamping, so 1.23456 becomes 1.2346 and any negative input becomes
			// zero.
			val alreadyRounded = value.setScale(scale, roundingMode).max(basicZero)
			return when {
				alreadyRounded <= basicZero -> zero
				else -> Quantity(alreadyRounded)
			}
		}

		operator fun invoke(value: BigDecimal): Quantity = from(value)

		/** Convert a text quantity to a Quantity. */
		operator fun invoke(text: String): Quantity = StringUtils.parseQuantity(text).let { from(BigDecimal.valueOf(it)) }

		/**
		 * Create a scale factor to transform [baseCount]-based quantities to [scaledCount]-based quantities.
		 * A [baseCount] of 0 or less yields a factor of one.
		 */
		fun makeScaleFactor(baseCount: Int, scaledCount: Int): BigDecimal =
			if (baseCount == scaledCount || baseCount <= 0)
				// Division is skipped in this branch; in the other, scaling from 4 to 6 gives
				// 1.5000.
				BigDecimal.ONE
			else
				BigDecimal.valueOf(scaledCount.toLong()).divide(BigDecimal.valueOf(baseCount.toLong()), scale, roundingMode)
	}
}
