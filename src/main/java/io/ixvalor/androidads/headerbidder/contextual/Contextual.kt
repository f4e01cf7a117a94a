/*
 * Fetches content categories for the current content URL and adds them as ad targeting. The URL
 * comes from init or setContentUrl, and request fetches on an IO coroutine only when that URL
 * differs from previousUrl. execute downloads a JSON file named by the URL's SHA-256 digest,
 * parses it and always marks the answer, after which appendToAdCall sends the category codes.
 */
package io.ixvalor.androidads.headerbidder.contextual

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.gson.Gson
import io.ixvalor.androidads.adslots.AdSizeConfig
import io.ixvalor.androidads.adslots.AdSlotManagerConfig
import io.ixvalor.androidads.headerbidder.HeaderBidder
import io.ixvalor.androidads.util.ContentUrlReceiver
import java.net.URL
import java.security.MessageDigest
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

object Contextual : HeaderBidder(), ContentUrlReceiver {
    private var response: ContextualResponse? = null
    private var url = ""
    private var previousUrl = "not set"

    override fun getNameOfHeaderBidder(): String {
        return "Contextual"
    }

    override fun appendToAdCall(builder: AdManagerAdRequest.Builder, adSizeConfigs: ArrayList<AdSizeConfig>) {
        if (response != null && response!!.categories.size > 0) {
            // Each code is cut at its first hyphen and the parts are joined by commas, so codes
            // "12-3" and "7" give "12,7".
            builder.addCustomTargeting("ctc", response!!.categories.map { category -> category.code.split("-")[0] }.joinToString(","))
        }
    }

    override fun request() {
        // After init with "a", previousUrl is "" and url is "a", so one fetch runs; setting "a"
        // again makes both "a", and no fetch follows.
        if (url != previousUrl) {
            previousUrl = url
            response = null
            CoroutineScope(Dispatchers.IO).launch {
                execute()
            }
        }
    }

    override fun init(config: AdSlotManagerConfig) {
        active = true
        setContentUrl(config.contentUrl)
    }

    override fun setContentUrl(url: String) {
        // An empty URL is ignored, keeping the previous one.
        if (url != "") {
            previousUrl = this.url
            this.url = url
        }
    }

    internal fun execute() {
        try {
            val response = URL(getRequestUrl()).readText()
            this.response = Gson().fromJson(response, ContextualResponse::class.java)
            Timber.i(response)
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // Runs on success and on any download or parse failure, so listeners are still
            // notified and running is reset.
            answerReceived = true
            requestFinished()
        }
    }

    private fun getRequestUrl(): String {
        val md: MessageDigest = MessageDigest.getInstance("SHA-256")
        md.reset()

        val hasher = md.digest(url.toByteArray(charset = Charsets.UTF_8))
        val hexString = StringBuilder(2 * hasher.size)

        for (i in hasher.indices) {
            // Masking turns signed bytes into 0 to 255, and one-digit results get a leading zero,
            // so byte -1 becomes "ff" and byte 10 becomes "0a". The 32-byte digest therefore
            // always yields 64 characters.
            val hex = Integer.toHexString(0xff and hasher[i].toInt())
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }

        // The digest of the content URL names the requested file.
        // The base URL is a setting (system property), so runs can point it at a local server.
        return System.getProperty("ixvalor.contextual.baseurl", "https://cdn.example/context/url/") +
                hexString.toString() + ".json"
    }
}
