/*
 * Lists where a slot sits on a screen and, for each device class, which ad size groups it
 * excludes. On phones TOP, MIDDLE and BOTTOM exclude the mobile premium rectangle and FIRST_MIDDLE
 * excludes nothing; on tablets no placement excludes anything.
 */
package com.cyrolio.advertising.ixvalor

import io.ixvalor.androidads.adslots.AdSizeGroup

enum class AdPlacement(
	val excludeOnMobile: AdSizeGroupSet,
	val excludeOnTablet: AdSizeGroupSet,
) {
	TOP(
		excludeOnMobile = AdSizeGroupSet(AdSizeGroup.MOBILE_PREMIUM_RECTANGLE),
		excludeOnTablet = AdSizeGroupSet(),
	),
	FIRST_MIDDLE(
		excludeOnMobile = AdSizeGroupSet(),
		excludeOnTablet = AdSizeGroupSet(),
	),
	MIDDLE(
		excludeOnMobile = AdSizeGroupSet(
			AdSizeGroup.MOBILE_PREMIUM_RECTANGLE,
		),
		excludeOnTablet = AdSizeGroupSet(),
	),
	BOTTOM(
		excludeOnMobile = AdSizeGroupSet(
			AdSizeGroup.MOBILE_PREMIUM_RECTANGLE,
		),
		excludeOnTablet = AdSizeGroupSet(),
	),
	;

	fun excludedSizeGroups(device: AdDeviceClass)= when (device) {
		AdDeviceClass.TABLET -> excludeOnTablet
		AdDeviceClass.PHONE -> excludeOnMobile
	}
}
