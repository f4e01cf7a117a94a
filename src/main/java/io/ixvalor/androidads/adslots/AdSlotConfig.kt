/*
 * Builds the list of ad sizes and keywords for one ad slot. At construction the full size table is
 * filtered twice: first, sizes that do not list the slot's deviceType are dropped; then, unless
 * the object is an AutonativeConfig, sizes in the NOT_AUTONATIVE group are dropped. Later
 * excludeAdSizes calls, or switching isAutonative on, remove more groups. adManagerAdSizes
 * converts whatever remains into AdSize objects, so it reflects every removal made before it is
 * read.
 */
package io.ixvalor.androidads.adslots

import com.google.android.gms.ads.AdSize

import io.ixvalor.androidads.adslots.DeviceType.PHONE
import io.ixvalor.androidads.adslots.DeviceType.TABLET
import io.ixvalor.androidads.adslots.autonative.AutonativeConfig
import io.ixvalor.androidads.util.AdaUtil

import timber.log.Timber

/**
 * Contains a list of ad sizes and keyword values
 * Keywords can be added via addKeywords()
 * To remove existing ad sizes, use excludeAdSizes() with the corresponding ad size groups
 */
open class AdSlotConfig(
	var position: Int,
	val isIndexPage: Boolean,
	var waitForHeaderBidder: Boolean = false,
	val deviceType: DeviceType = DeviceType.PHONE
) {
	/**
	 * keylist
	 */
	val keywords:MutableList<String> = mutableListOf()

	/**
	 * Turning this on removes every size tagged AUTONATIVE, which is every entry except 200x200;
	 * turning it off again does not restore them.
	 */
	var isAutonative = false
		protected set(_on) {
			field = _on
			if(_on)
				excludeAdSizes(AdSizeGroup.AUTONATIVE)
		}

	/**
	 * if false, we won't load the ad at all
	 */
	var load = true

	/**
	 * the ad views content url, default is given in AdSlotManager
	 */
	var contentUrl: String = AdSlotManager.contentUrl
		/**
		 * Only the init block changes this after construction.
		 */
		private set

	/**
	 * ad views unique id
	 */
	var adUnit: String = AdaUtil.AD_UNIT_ID
		set(value) {
			// An invalid value is logged and dropped, so the previous ad unit stays in place.
			if (AdaUtil.isValidAdUnit(value)) {
				field = value
			} else {
				Timber.i("not a valid AdUnit supplied")
			}
		}

	/**
	 * The 200x200 entry survives only in AutonativeConfig objects, and every other entry is
	 * removed once isAutonative is on. For example, a plain PHONE slot keeps 1x1 plus the PHONE
	 * sizes.
	 */
	val adSizeConfigs: ArrayList<AdSizeConfig> = arrayListOf(
		AdSizeConfig(200, 200, arrayOf(DeviceType.PHONE, DeviceType.TABLET), arrayOf(AdSizeGroup.NOT_AUTONATIVE)),
		AdSizeConfig(1, 1, arrayOf(PHONE, TABLET), arrayOf(AdSizeGroup.AUTONATIVE)),

		AdSizeConfig(300, 50, arrayOf(PHONE), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.ADDITIONAL)),
		AdSizeConfig(300, 75, arrayOf(PHONE), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.ADDITIONAL)),
		AdSizeConfig(300, 100, arrayOf(PHONE), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.THREE_TO_ONE)),
		AdSizeConfig(300, 150, arrayOf(PHONE), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.TWO_TO_ONE)),
		AdSizeConfig(300, 250, arrayOf(DeviceType.PHONE, DeviceType.TABLET), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.RECTANGLE)),
		AdSizeConfig(300, 600, arrayOf(PHONE, TABLET), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.MOBILE_HALFPAGEAD)),

		AdSizeConfig(320, 50, arrayOf(PHONE), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.ADDITIONAL)),
		AdSizeConfig(320, 75, arrayOf(PHONE), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.ADDITIONAL)),
		AdSizeConfig(320, 100, arrayOf(PHONE), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.THREE_TO_ONE)),
		AdSizeConfig(320, 150, arrayOf(PHONE), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.TWO_TO_ONE)),
		AdSizeConfig(320, 160, arrayOf(PHONE), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.TWO_TO_ONE)),
		AdSizeConfig(320, 250, arrayOf(PHONE), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.RECTANGLE)),
		AdSizeConfig(320, 320, arrayOf(PHONE), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.RECTANGLE)),

		AdSizeConfig(728, 90, arrayOf(TABLET), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.LEADERBOARD)),
		AdSizeConfig(768, 90, arrayOf(TABLET), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.LEADERBOARD)),
		AdSizeConfig(768, 300, arrayOf(TABLET), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.BILLBOARD)),
		AdSizeConfig(800, 250, arrayOf(TABLET), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.DESKTOP_BILLBOARD)),
		AdSizeConfig(1024, 220, arrayOf(TABLET), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.BILLBOARD)),

		AdSizeConfig(400, 301, arrayOf(PHONE, TABLET), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.OUTSTREAM)),
		AdSizeConfig(300, 300, arrayOf(PHONE, TABLET), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.ONE_TO_ONE)),

		AdSizeConfig(320, 416, arrayOf(PHONE, TABLET), arrayOf(AdSizeGroup.AUTONATIVE, AdSizeGroup.MOBILE_PREMIUM_RECTANGLE, AdSizeGroup.RECTANGLE)),
	)

	/**
	 * Must follow the adSizeConfigs initialiser, because initialisers run in declaration order and
	 * the list would otherwise still be null here. The runtime type check works even though a
	 * subclass's own fields are not yet set.
	 */
	init {
		// A URL over 512 characters is replaced by an empty string instead of being cut short.
		if (contentUrl.length > 512) {
			contentUrl = ""
			Timber.w("content url longer than 512 chars - changed to empty string")
		}
		excludeAdSizesByDeviceType()
		if (this !is AutonativeConfig) {
			excludeAdSizes(AdSizeGroup.NOT_AUTONATIVE)
		}
	}

	/**
	 * Computed on every read, so each access returns a new array in list order.
	 */
	val adManagerAdSizes: Array<AdSize>
		get() {
			return adSizeConfigs.map { AdSize(it.width, it.height) }.toTypedArray()
		}

	// excludes all ad sizes, which match given ad size groups
	fun excludeAdSizes(vararg adSizeGroups: AdSizeGroup) {
		// Removing through the iterator avoids ConcurrentModificationException. Entries with null
		// excludeGroups never match.
		val iter = adSizeConfigs.iterator()
		while(iter.hasNext()) {
			val item = iter.next()
			for (it in adSizeGroups) {
				if(item.excludeGroups?.contains(it) == true) {
					iter.remove()
					// An entry may match several groups, and a second remove() on the same element
					// would throw IllegalStateException.
					break
				}
			}
		}
	}

	private fun excludeAdSizesByDeviceType() {
		val iter = adSizeConfigs.iterator()
		while(iter.hasNext()) {
			val item = iter.next()
			// For example, a TABLET slot drops 300x50 but keeps 300x250.
			if (this.deviceType !in item.deviceTypes) {
				iter.remove()
			}
		}
	}

	/**
	 * customize
	 */
	fun addKeywords(vararg kws: String) {
		// Duplicates are kept, and the order of calls is preserved.
		keywords.addAll(kws)
	}
}
