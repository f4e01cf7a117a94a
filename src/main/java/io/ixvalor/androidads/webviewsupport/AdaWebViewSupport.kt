/*
 * Prepares a WebView for ads. It keeps an auth id in shared preferences and copies it into a
 * cookie for the base URL. It also starts the Android id lookup that the JavaScript interface
 * waits for. Once setup is finished, page scripts can reach that interface, and the WebView is
 * registered with Mobile Ads.
 */
package io.ixvalor.androidads.webviewsupport

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import android.webkit.WebView

import com.google.android.gms.ads.MobileAds

import io.ixvalor.androidads.util.AndroidIdRetriever

import java.util.UUID

class AdaWebViewSupport(val webView: WebView, val baseUrl: String, context: Context) {
    private var sharedPreferences: SharedPreferences = context.getSharedPreferences("gamwebtest", Context.MODE_PRIVATE)
    private val javaScriptInterface = AdAWebViewSupportInterface(webView)

    init {
        AndroidIdRetriever.execute(context)
    }

    /**
     * Reuses the stored id or makes an uppercase random UUID, then always saves it again so the
     * cookie is set on each call.
     */
    fun createAuthId(): String {
        var authId = sharedPreferences.getString("authId", null)

        if (authId == null) {
            authId = UUID.randomUUID().toString().uppercase()
        }

        setAuthId(authId)

        return authId
    }

    fun setAuthId(authId: String) {
        sharedPreferences.edit()?.putString("authId", authId)?.apply()

        val cookieManager = CookieManager.getInstance()

        cookieManager.setCookie(baseUrl, "authId=${authId}");
    }

    /**
     * The name given here is what page scripts use to call sendIDFA.
     */
    fun finishRegistration() {
        webView.addJavascriptInterface(javaScriptInterface, "AdAWebViewSupport")
        webView.settings.javaScriptEnabled = true;
        webView.settings.useWideViewPort = true
        MobileAds.registerWebView(webView)
    }
}
