/*
 * Provides a WebView for embedded video with JavaScript and DOM storage on and scrolling off. Once
 * its content first reports a height, it sets its parent's height to that value converted from dp.
 * ChromeClient moves a page's custom view into a separate container for fullscreen and back again.
 * While it does so, it hides the fragment's view and reports each switch to an optional callback.
 * It also lets a back press leave fullscreen before anything else handles it.
 */
package com.cyrolio.leckertagesrezepte.screen.views

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.cyrolio.leckertagesrezepte.util.convertDpToPx

class VideoWebView(context: Context) : WebView(context) {
    private var sizeChanged = false

    init {
        settings.defaultTextEncodingName = "utf-8"
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = false
        settings.setUseWideViewPort(false)
        settings.domStorageEnabled = true
        settings.userAgentString = settings.userAgentString + " AppContainer"
        canScrollHorizontally(0)
        canScrollVertically(0)
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        isScrollContainer = false
        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
        // Returning true for ACTION_MOVE consumes drags, so touch cannot scroll the page, while
        // other actions still reach the WebView.
        setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)

        // sizeChanged makes this a one-time step: the parent's height is set only at the first
        // size change where the content height is already known.
        if (!sizeChanged && contentHeight > 0) {
            sizeChanged = true
            val layoutParams = (parent as ViewGroup).layoutParams
            layoutParams.height = context.convertDpToPx(contentHeight)
        }
    }

    interface ToggledFullscreenCallback {
        fun toggledFullscreen(fullscreen: Boolean)
    }

    class ChromeClient(private val fullscreenView: ViewGroup?, private val fragmentView: View?): WebChromeClient() {
        var toggledFullscreenCallback: ToggledFullscreenCallback? = null
        private var customViewCallback: CustomViewCallback? = null
        private var isFullscreen = false

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            isFullscreen = true
            customViewCallback = callback

            fragmentView?.visibility = View.INVISIBLE
            // -1 for both sizes means MATCH_PARENT, so the custom view fills the fullscreen
            // container.
            fullscreenView?.addView(view, ViewGroup.LayoutParams(-1, -1))
            fullscreenView?.visibility = View.VISIBLE

            toggledFullscreenCallback?.toggledFullscreen(true)
        }

        override fun onHideCustomView() {
            // A hide without a prior show leaves the views and the callback untouched.
            if (isFullscreen) {
                fullscreenView?.visibility = View.INVISIBLE
                fullscreenView?.removeAllViews()
                fragmentView?.visibility = View.VISIBLE

                val customViewCallback = customViewCallback

                if (customViewCallback != null) {
                    var callbackPackageName = customViewCallback.javaClass.name

                    // Only Chromium-based callbacks are notified that the custom view was hidden
                    if (callbackPackageName.contains(".chromium.")) {
                        customViewCallback.onCustomViewHidden()
                    }
                }

                isFullscreen = false
                // Clearing the stored callback keeps a later hide from using it again.
                this.customViewCallback = null
                toggledFullscreenCallback?.toggledFullscreen(false)
            }
        }

        fun onBackPressed(): Boolean {
            // Returns true when the press was used to leave fullscreen, so the caller should not
            // handle it further.
            return if (isFullscreen) {
                onHideCustomView()
                true
            } else {
                false
            }
        }
    }
}
