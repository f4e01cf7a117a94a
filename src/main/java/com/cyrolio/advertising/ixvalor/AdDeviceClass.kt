/*
 * Device classes with fixed numeric ids; AdPlacement chooses its exclusions by them.
 */
package com.cyrolio.advertising.ixvalor

enum class AdDeviceClass(val id: Int) {
	@Suppress("unused")
	PHONE(24),
	@Suppress("unused")
	TABLET(25),
}
