/*
 * Wraps the DTB ad SDK as a singleton header bidder. init stores the context, ids and test mode,
 * then registers the SDK. request loads one bid on an IO coroutine, and the SDK calls back
 * onSuccess or onFailure, which store the response and mark the answer. appendToAdCall then copies
 * the response's parameters into the ad request.
 */
package io.ixvalor.androidads.headerbidder.amazon

import android.content.Context
import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.MRAIDPolicy
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import io.ixvalor.androidads.adslots.AdSizeConfig
import io.ixvalor.androidads.adslots.AdSlotManagerConfig
import io.ixvalor.androidads.headerbidder.HeaderBidder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

object Amazon : HeaderBidder(), DTBAdCallback {
    private var initialized: Boolean = false
    private var currentInstance: DTBAdRequest? = null
    private var currentResponse: DTBAdResponse? = null
    private var currentContext: Context? = null

    private var appId: String = ""
    private var slotId: String = ""
    private var testMode: Boolean = false
    private var hasBeenAppended: Boolean = false

    override fun getNameOfHeaderBidder(): String {
        return "Amazon"
    }

    /**
     * Registration and activation happen only when a context and both ids are present; otherwise
     * active stays false, so evaluateRequest never reaches request.
     */
    private fun load() {
        if (currentContext != null && appId != "" && slotId != "") {
            initialized = true
            active = true

            AdRegistration.getInstance(appId, currentContext!!)
            AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
            AdRegistration.enableTesting(testMode)
            AdRegistration.setConsentStatus(AdRegistration.ConsentStatus.EXPLICIT_YES)
        }
    }

    override fun init(config: AdSlotManagerConfig) {
        currentContext = config.context
        appId = config.amazonAppId
        slotId = config.amazonSlotId
        testMode = config.testMode

        load()
    }

    override fun request() {
        if (initialized) {
            // A response already appended to an ad call is dropped so it is not sent twice, while
            // a response not yet used survives until the new load answers.
            if (hasBeenAppended) {
                currentResponse = null
            }

            CoroutineScope(Dispatchers.IO).launch {
                loadAmazon()
            }
        }
    }

    /**
     * An exception while building or starting the request is handled like a failed answer, so
     * running is reset and listeners are still notified.
     */
    internal fun loadAmazon() {
        try {
            currentInstance = DTBAdRequest()
            currentInstance!!.setSizes(DTBAdSize(300, 250, slotId))
            currentInstance!!.loadAd(this)
        } catch (e: Exception) {
            Timber.e(e)
            answerReceived = true
            requestFinished()
        }
    }

    override fun appendToAdCall(builder: AdManagerAdRequest.Builder, adSizeConfigs: ArrayList<AdSizeConfig>) {
        val response = currentResponse

        if (response != null) {
            hasBeenAppended = true
            // Only the first value of each parameter's list is sent, and a response with no
            // parameters adds nothing.
            for ((key, value) in response.getDefaultDisplayAdsRequestCustomParams()) {
                Timber.i("append to adcall key: %s - value: %s", "$key", "${value[0]}")
                builder.addCustomTargeting("$key", "${value[0]}")
            }
        }
    }

    override fun onFailure(adError: AdError) {
        answerReceived = true
        currentResponse = null
        requestFinished()
    }

    /**
     * Clearing hasBeenAppended marks the fresh response as unused, so the next request keeps it
     * until it is appended.
     */
    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        answerReceived = true
        hasBeenAppended = false
        currentResponse = dtbAdResponse
        requestFinished()
    }
}
