package io.ixvalor.androidads.adslots

import android.app.Application
import android.content.Context

/**
 * A builder: each setter returns this for chaining, and the fields can only be changed through the
 * setters.
 */
class AdSlotManagerConfig(
	val context: Context,
	val adUnitId: String
) {
	var testMode = false
		private set
	/**
	 * pass in the criteo application
	 */
	var criteoApplication: Application? = null
		private set
	var criteoAdUnit = ""
		private set
	var contentUrl = ""
		private set
	var yieldlabKeyValues = HashMap<String, String>()
		private set
	var amazonSlotId = ""
		private set
	var amazonAppId = ""
		private set
	var ottoOrbidderPlacementId = ""
		private set

	/**
	 * pass in your criteo ad unit id and application
	 */
	fun setCriteo(criteoAdUnitId: String, application: Application) = apply {
		// The ad unit and the application are always set together.
		criteoAdUnit = criteoAdUnitId
		criteoApplication = application
	}

	fun setYieldlab(yieldlabKeyValues: HashMap<String, String>) = apply {
		// The caller's map itself is kept, so later changes the caller makes to it show here.
		this.yieldlabKeyValues = yieldlabKeyValues
	}

	/**
	 * pass in your amazon ids for both slot and app
	 */
	fun setAmazon(appId: String, slotId: String) = apply {
		amazonAppId = appId
		amazonSlotId = slotId
	}

	fun setOttoOrbidder(placementId: String) = apply {
		ottoOrbidderPlacementId = placementId
	}

	fun setTestMode(mode: Boolean) = apply {
		testMode = mode
	}
}
