/*
 * Keeps process-wide ad settings in a companion object exposed as Java statics, with helpers for
 * ad unit checks, a request correlator and loading a page in a hidden WebView.
 */
package io.ixvalor.androidads.util

import android.view.View
import android.webkit.WebView

import timber.log.Timber

class AdaUtil {
    companion object {
        fun init() {}

        @JvmStatic
        val autonativeBaseUrl: String = ""
        @JvmStatic
        var AD_UNIT_ID = ""
            set(value) {
                // A unit failing isValidAdUnit is only logged, and the previous value stays in
                // place.
                if (isValidAdUnit(value)) {
                    field = value
                } else {
                    Timber.i("not a valid AdUnit supplied")
                }
            }
        @JvmStatic
        var APP_PACKAGE_NAME = ""
        @JvmStatic
        var APP_NAME = ""
        @JvmStatic
        var LIBRARY_VERSION = "1.3.2"

        fun isValidAdUnit(adUnit: String) : Boolean {
            // Accepts only units starting with one of two fixed prefixes; an empty string fails.
            return adUnit.startsWith("/6032") || adUnit.startsWith("/6499")
        }

        @JvmStatic
        fun getCorrelator() : Int {
            return (System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun loadInvisibleWebView(webView: WebView, url: String) {
            webView.settings.javaScriptEnabled = true
            // load the page without showing it
            webView.visibility = View.INVISIBLE
            webView.loadUrl(url)
        }
    }
}
