/*
 * Fetches the advertising ID on the IO dispatcher, stores it with its lowercase MD5 hex digest in
 * shared fields, and posts both on the default EventBus. Callers start it with execute, then read
 * the fields or wait for AndroidIdEvent; if the lookup or hashing throws, the fields keep their
 * old values and only an error is logged.
 */
package io.ixvalor.androidads.util

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import io.ixvalor.androidads.events.AndroidIdEvent

import java.security.MessageDigest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

object AndroidIdRetriever {
    var androidId = ""
    var androidIdHashed = ""

    fun execute(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            getAndroidId(context)
        }
    }

    private fun getAndroidId(context: Context) {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val md: MessageDigest = MessageDigest.getInstance("MD5")
            md.update(adInfo.id!!.toByteArray())
            val byteData: ByteArray = md.digest()

            val sb = StringBuffer()
            for (i in byteData.indices) {
                // Masking with 0xff maps the signed byte into 0..255, so byte -1 becomes "ff"
                // instead of a sign-extended value.
                sb.append(String.format("%02x", 0xff and byteData[i].toInt()))
            }
            androidIdHashed = sb.toString()
            androidId = adInfo.id!!
            EventBus.getDefault().post(AndroidIdEvent(androidId, androidIdHashed))
            Timber.d("androidId hashed: %s", androidIdHashed)
        } catch (ex: Exception) {
            Timber.e(ex, "error getting android id")
        }
    }
}
