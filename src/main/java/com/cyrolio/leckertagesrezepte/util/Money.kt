/*
 * Wraps a BigDecimal amount that always carries two decimal places, with outside callers building
 * values only through the companion so that rounding is half-up; the arithmetic operators return
 * new Money values, and format renders the amount with a trailing euro sign.
 */
package com.cyrolio.leckertagesrezepte.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

@JvmInline
value class Money private constructor(val value: BigDecimal) : Comparable<Money> {
    companion object {
        // 2 stellen für cent
        val zero = Money(BigDecimal.ZERO.setScale(2))

        /**
         * Rescales to two places, so 1.005 becomes 1.01 and 2 becomes 2.00.
         */
        operator fun invoke(value: BigDecimal): Money {
            return Money(value.setScale(2, RoundingMode.HALF_UP))
        }

        /**
         * Moves the point two places left, so 1234 becomes 12.34; zero returns the shared zero
         * instance.
         */
        fun ofCents(value: Long): Money {
            return when {
                value != 0L -> {
                    Money(BigDecimal.valueOf(value).movePointLeft(2))
                }
                else -> {
                    zero
                }
            }
        }
    }

    /**
     * Compares numerically, ignoring scale.
     */
    override fun compareTo(other: Money): Int {
        return value.compareTo(other.value)
    }

    operator fun plus(other: Money): Money {
        return Money(value + other.value)
    }

    operator fun minus(other: Money): Money {
        return Money(value - other.value)
    }

    operator fun times(other: BigDecimal): Money {
        return Money.invoke(value * other)
    }

    operator fun div(other: BigDecimal): Money {
        return Money(value.divide(other, 2, RoundingMode.HALF_UP))
    }

    operator fun div(other: Money): BigDecimal {
        // The result keeps this value's scale of two, so 10.00 divided by 3.00 gives 3.33; a zero
        // divisor throws ArithmeticException.
        return value.divide(other.value, RoundingMode.HALF_UP)
    }

    fun signum(): Int = value.signum()

    val isZero: Boolean get() = signum() == 0
    val isNegative: Boolean get() = signum() < 0
    val isPositive get() = signum() > 0
    val isNotPositive get() = signum() <= 0
    val isNotNegative get() = signum() >= 0

    val isNotZero: Boolean get() = signum() != 0

    fun format(locale: Locale): String {
        val format: NumberFormat = DecimalFormat.getNumberInstance(locale)
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2

        return "${format.format(value)} €"
    }
}

operator fun BigDecimal.times(other: Money): Money {
    return Money(this * other.value)
}
