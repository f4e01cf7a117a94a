/*
 * Requests bids from the Yieldlab endpoint and turns the answers into custom targeting on an ad
 * manager request. init enables the bidder only when the config has key values, and those
 * key-to-id pairs drive both the request path and the reverse lookup of each answer's position.
 * request builds the URL on the caller's thread, then fetches and parses on the IO dispatcher.
 * Parsed answers pile up in elements until appendToAdCall marks each one used as it adds its keys.
 * consentString and netId must be set before request to appear in the URL.
 */
package io.ixvalor.androidads.headerbidder.yieldlab

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.ixvalor.androidads.adslots.AdSizeConfig
import io.ixvalor.androidads.adslots.AdSlotManagerConfig
import io.ixvalor.androidads.consent.Purpose
import io.ixvalor.androidads.headerbidder.HeaderBidderWithConsent
import io.ixvalor.androidads.util.AdaUtil
import io.ixvalor.androidads.util.AndroidIdRetriever
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

object Yieldlab : HeaderBidderWithConsent() {
    /**
     * Answers from every finished request accumulate here and nothing in this object removes them,
     * so the used flag is what stops an answer from being appended twice.
     */
    private val elements = ArrayList<YieldlabResponse>()
    private var consentString: String = ""
    private var deviceType: Int = 0
    /**
     * Maps a result key to a Yieldlab id; set by init, and its values form the request path.
     */
    private var idList: HashMap<String, String>? = null
    private var netId: String = ""
    /**
     * True after appendToAdCall whenever elements held anything, even if every entry had already
     * been used.
     */
    private var addedToAdCall: Boolean = false

    fun setNetId(netId: String) {
        this.netId = netId
    }

    /**
     * initialize the header bidder. This will set the active status. If initialization is not
     * successful, i.e. because of missing result keys or other required parameter, the header
     * bidder will be inactive and not requested
     */
    override fun init(config: AdSlotManagerConfig) {
        // An empty key map disables the bidder and leaves idList and deviceType as they were.
        if (config.yieldlabKeyValues.size == 0) {
            active = false
            return
        }
        active = true
        idList = config.yieldlabKeyValues
        deviceType = 4
    }

    override fun request() {
        // The URL is built here, on the caller's thread, so it captures netId and consentString as
        // they are at this moment.
        val requestUrl = getRequestUrl()

        // Each call creates a new scope; the fetch and the parsing run on the IO dispatcher
        // without blocking the caller.
        CoroutineScope(Dispatchers.IO).launch {
            executeRequest(requestUrl)
        }
    }

    /**
     * Reverse lookup returning the key whose value equals keyId, or an empty string. With
     * {"pos1"="123","pos2"="456"} and keyId "456" the result is "pos2". Needs idList to have been
     * set by init.
     */
    private fun findMapByKeyId(keyId: String): String {
        for (entry in idList!!) {
            if (entry.value == keyId) return entry.key
        }
        return ""
    }

    private fun executeRequest(requestUrl: String) {
        try {
            val url = URL(requestUrl)
            val yieldlabResponsesString = url.readText()
            val gson = Gson()
            val yieldlabResponses: List<YieldlabResponse> = gson.fromJson(
                yieldlabResponsesString, object : TypeToken<List<YieldlabResponse>>() {}.type
            )

            try {
                for (yieldlabResponse in yieldlabResponses) {
                    var pb = ""
                    // A value for ylpb is derived only when ylp is non-empty and ylidc is "3" or
                    // "6"; in every other case ylpb stays empty.
                    if (yieldlabResponse.ylp != "" && (yieldlabResponse.ylidc == "3" || yieldlabResponse.ylidc == "6")) {
                        try {
                            // With ylp "1.20,0.80,0.50", ylidc "3" gives "1.20,0.80" and "6" gives
                            // "0.50". Too few fields throws, which is logged and leaves pb empty.
                            val split = yieldlabResponse.ylp.split(",")
                            pb = if (yieldlabResponse.ylidc == "3") {
                                split[0] + "," + split[1]
                            } else {
                                split[2]
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                    yieldlabResponse.ylpb = pb
                    yieldlabResponse.yieldlabPos = findMapByKeyId(yieldlabResponse.ylyp)
                }
                // Reached only if the whole loop succeeds; an exception on any entry drops the
                // entire batch.
                elements.addAll(yieldlabResponses)
            } catch (e: Exception) {
                Timber.e(e)
            }
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // Runs on every path, so answerReceived is set and requestFinished is called even
            // after a failed fetch or unreadable JSON.
            answerReceived = true
            requestFinished()
        }
    }

    override fun appendToAdCall(
        builder: AdManagerAdRequest.Builder, adSizeConfigs: ArrayList<AdSizeConfig>
    ) {
        if (elements.size > 0) {
            for (yieldlabResponse in elements) {
                // Answers from earlier requests stay in the list, so a later call appends only the
                // ones not yet sent.
                if (yieldlabResponse.used) {
                    continue
                } // skip if this response was already added before
                yieldlabResponse.used = true

                for (entry in yieldlabResponseToMap(yieldlabResponse)) {
                    Timber.i("append to adcall. key: ${entry.key} value: ${entry.value}")
                    builder.addCustomTargeting(entry.key, entry.value)
                }
            }
            addedToAdCall = true
        } else {
            addedToAdCall = false
            Timber.i("Yieldlab elements list is empty - nothing to append")
        }
    }

    private fun yieldlabResponseToMap(yieldlabResponse: YieldlabResponse): Map<String, String> {
        val retMap: MutableMap<String, String> = HashMap()

        // Entries from executeRequest always have yieldlabPos set, to an empty string when no key
        // matched, so they pass this check.
        if (yieldlabResponse.yieldlabPos != null) {
            retMap["ylyp"] = yieldlabResponse.ylyp
            retMap["ylidc"] = yieldlabResponse.ylidc
            retMap["ylpac"] = yieldlabResponse.ylpac
            retMap["ylpb"] = yieldlabResponse.ylpb
            retMap["yladc"] = yieldlabResponse.yladc
            retMap["ylsz"] = yieldlabResponse.ylsz
        }
        return retMap
    }

    private fun getRequestUrl(): String {
        // The values, joined in the map's iteration order, for example "123,456", become the path
        // segment.
        val idString = idList?.values?.joinToString(",")

        var url = "https://ad.yieldlab.net/yp/${idString}" +
                "?ts=${AdaUtil.getCorrelator()}" + "&json=true" + "&pvid=true" +
                "&yl_rtb_ifa=${AndroidIdRetriever.androidId}" + "&yl_rtb_devicetype=$deviceType" + "&ylid=6" + "&yl_rtb_connectiontype=2"

        // With netId "abc" the parameter becomes ids=netid.de%3Aabc.
        if (this.netId != "") {
            val ids = "netid.de:$netId"
            // Only the parameter value is percent-encoded.
            url += "&ids=" + URLEncoder.encode(ids, Charsets.UTF_8.name())
        }
        if (this.consentString != "") {
            url += "&consent=" + URLEncoder.encode(consentString, Charsets.UTF_8.name())
        }

        return url
    }

    override fun getRequiredPurposes(): List<Purpose> {
        return mutableListOf(
            Purpose.BASIC_ADS,
            Purpose.MEASURE_AD_PERFORMANCE,
            Purpose.CREATE_A_PERSONALISED_ADS_PROFILE,
            Purpose.SELECT_PERSONALISED_ADS,
        )
    }

    override fun getRequiredVendor(): Int? {
        return null
    }

    override fun getNameOfHeaderBidder(): String {
        return "Yieldlab"
    }

    override fun onConsentStringReceived(consentString: String?) {
        // A null argument keeps the previous consent string instead of clearing it.
        if (consentString != null) {
            this.consentString = consentString
        }
    }
}
