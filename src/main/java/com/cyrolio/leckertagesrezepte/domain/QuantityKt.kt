/*
 * Lets a BigDecimal multiply a Quantity, with the product rounded and clamped by Quantity.from.
 */
@file:JvmName("QuantityKt")

package com.cyrolio.leckertagesrezepte.domain

import java.math.BigDecimal

operator fun BigDecimal.times(value: Quantity): Quantity {
	return multiply(value.value).let(Quantity.Companion::from)
}
