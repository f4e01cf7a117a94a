/*
 * Wraps an ad unit string, ordered by plain lexicographic string comparison.
 */
package com.cyrolio.advertising.ixvalor

@JvmInline
value class AdUnit(val value: String) : Comparable<AdUnit> {
	override fun compareTo(other: AdUnit): Int {
		return value.compareTo(other.value)
	}

	override fun toString() = "AdUnit($value)"
}
