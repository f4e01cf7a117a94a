package io.ixvalor.androidads.webviewsupport

import android.webkit.JavascriptInterface
import android.webkit.WebView

import io.ixvalor.androidads.events.AndroidIdEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdAWebViewSupportInterface(webview: WebView) {
    private val webView = webview
    private var androidId: String = ""

    init {
        EventBus.getDefault().register(this)
    }

    @JavascriptInterface
    fun sendIDFA() {
        // Empty until an AndroidIdEvent arrives; early page calls do nothing, and the event pushes
        // the id itself.
        if (androidId != "") {
            val id = androidId
            webView.post {
                webView.loadUrl("javascript:GujAd.cmd.push(function(){ GujAd.getClient().setIDFA(\'${id}\'); });")
            }
        }
    }

    /**
     * WebView calls must run on the main thread. The id is all this interface waits for, so it
     * leaves the event bus once the id has come.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAndroidIdEvent(event: AndroidIdEvent) {
        EventBus.getDefault().unregister(this)
        androidId = event.androidId
        sendIDFA()
    }
}
