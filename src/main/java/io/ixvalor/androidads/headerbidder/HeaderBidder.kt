/*
 * Defines the shared lifecycle of a header bidder. init configures it, and evaluateRequest starts
 * request only when the bidder is active and idle. The subclass reports completion by setting
 * answerReceived and calling requestFinished, and appendToAdCall adds its results as targeting on
 * an ad request.
 */
package io.ixvalor.androidads.headerbidder

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import io.ixvalor.androidads.adslots.AdSizeConfig
import io.ixvalor.androidads.adslots.AdSlotManagerConfig
import io.ixvalor.androidads.events.HeaderBidderReadyEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

abstract class HeaderBidder {
    var running: Boolean = false
    var active: Boolean = false

    /**
     * Every assignment, even false or a repeated value, posts a HeaderBidderReadyEvent carrying
     * this bidder on the default EventBus.
     */
    var answerReceived: Boolean = false
        set(value) {
            field = value
            val event = HeaderBidderReadyEvent(this)
            EventBus.getDefault().post(event)
        }

    abstract fun appendToAdCall(builder: AdManagerAdRequest.Builder, adSizeConfigs: ArrayList<AdSizeConfig>)
    abstract fun init(config: AdSlotManagerConfig)
    abstract fun request()
    abstract fun getNameOfHeaderBidder(): String

    open fun evaluateRequest() {
        Timber.i("runRequest called on %s. Running: %s", getNameOfHeaderBidder(), running)
        if (!running && active) {
            running = true
            request()
        }
    }

    fun requestFinished() {
        running = false
    }
}
