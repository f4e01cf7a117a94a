/*
 * Identifies an ad slot by unit, position, placement and an index-versus-content flag, which the
 * two factories set.
 */
package com.cyrolio.advertising.ixvalor

data class AdSlotKey(
	val unit: AdUnit,
	val position: Int,
	val isIndex: Boolean,
	val placement: AdPlacement,
) {
	companion object {
		fun index(unit: AdUnit, position: Int, placement: AdPlacement) = AdSlotKey(unit, position, true, placement)
		fun content(unit: AdUnit, position: Int, placement: AdPlacement) = AdSlotKey(unit, position, false, placement)
	}
}
