/*
 * Wraps an immutable set of ad size groups as a Set with no extra object at runtime. The vararg
 * builder collects groups in an EnumSet first, which drops duplicates and orders them by enum
 * declaration before the copy.
 */
package com.cyrolio.advertising.ixvalor

import com.google.common.collect.ImmutableSet
import io.ixvalor.androidads.adslots.AdSizeGroup
import java.util.EnumSet

@JvmInline
value class AdSizeGroupSet(val values: ImmutableSet<AdSizeGroup>): Set<AdSizeGroup> by values {
	companion object {
		val empty: AdSizeGroupSet = AdSizeGroupSet(ImmutableSet.of())

		operator fun invoke(vararg groups: AdSizeGroup): AdSizeGroupSet = AdSizeGroupSet(EnumSet.noneOf(AdSizeGroup::class.java).also{
			it.addAll(groups)
		}.let {
			@Suppress("UnstableApiUsage")
			ImmutableSet.copyOf(it)
		})
	}

	override fun toString(): String  = values.joinToString(", ", "AdSizeGroupSet(", ")") { it.name }
}
