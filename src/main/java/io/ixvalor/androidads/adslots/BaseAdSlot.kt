/*
 * Abstract base for every ad slot view: a LinearLayout that numbers itself from a shared counter,
 * owns an Ad Manager request builder and keeps a synchronised list of slot listeners. Construction
 * puts the configured content URL on the request and centres the view. Subclasses supply their own
 * targetings and the load and reload steps, and appendCustomTargetings merges those targetings
 * with the global ones onto the same builder.
 */
package io.ixvalor.androidads.adslots

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout

import com.google.android.gms.ads.admanager.AdManagerAdRequest

import io.ixvalor.androidads.adslots.customtargeting.AppTargeting
import io.ixvalor.androidads.adslots.customtargeting.ContentUrlTargeting
import io.ixvalor.androidads.adslots.customtargeting.CustomTargeting
import io.ixvalor.androidads.adslots.customtargeting.IndexTargeting
import io.ixvalor.androidads.adslots.customtargeting.KeywordTargeting
import io.ixvalor.androidads.adslots.customtargeting.NPATargeting
import io.ixvalor.androidads.adslots.customtargeting.VersionTargeting

import java.util.Collections

open abstract class BaseAdSlot(
    context: Context,
    public var adSlotConfig: AdSlotConfig
) : LinearLayout(context) {
    companion object {
        /**
         * Shared by all instances and raised in init, so it counts the slots constructed so far.
         */
        var NUMBER_OF_SLOTS = 0
    }

    /**
     * Property initialisers run in declaration order before the later init block, so this reads
     * the counter before it is raised: the first slot gets 1, the second gets 2.
     */
    val slotId: Int = NUMBER_OF_SLOTS + 1 //1 means nth slot; 1 == 1st banner etc.

    val adRequest = AdManagerAdRequest.Builder()
    /**
     * Add and remove are synchronised, but iterating still needs the caller to lock on the list.
     */
    public val adSlotListeners: MutableList<AdSlotListener> =
        Collections.synchronizedList(mutableListOf<AdSlotListener>())

    init {
        NUMBER_OF_SLOTS++;

        // An empty content URL is left off the request.
        if (adSlotConfig.contentUrl != "") adRequest.setContentUrl(adSlotConfig.contentUrl)

        val fillParentParams: LayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )

        fillParentParams.gravity = Gravity.CENTER_HORIZONTAL or
                Gravity.CENTER_VERTICAL

        setLayoutParams(fillParentParams)
    }

    abstract fun getAdSlotSpecificTargetings(): List<CustomTargeting>
    abstract fun reloadAd()
    abstract fun loadAd()

    fun addListener(adSlotListener: AdSlotListener) {
        adSlotListeners.add(adSlotListener)
    }

    fun removeListener(adSlotListener: AdSlotListener) {
        adSlotListeners.remove(adSlotListener)
    }

    fun appendCustomTargetings() {
        val globalCustomTargetings: List<CustomTargeting> = listOf(
            NPATargeting(),
            VersionTargeting(),
            IndexTargeting(adSlotConfig.isIndexPage),
            AppTargeting(),
            ContentUrlTargeting(),
            KeywordTargeting(adSlotConfig.keywords)
        )
        // union yields a Set with the slot-specific targetings first; a global entry is dropped
        // only if it equals one already present.
        val finalCustomTar = getAdSlotSpecificTargetings().union(globalCustomTargetings)
        for (targeting in finalCustomTar) {
            // Every targeting writes into the one shared builder, so its request carries them all.
            targeting.addCustomTargeting(adRequest)
        }
    }

}
