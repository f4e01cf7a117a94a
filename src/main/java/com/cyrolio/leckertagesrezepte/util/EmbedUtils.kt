/*
 * Embeds a video player in a WebView. setBDUPlayer builds an HTML page that loads the player
 * script and passes its settings as data attributes, then creates a VideoWebView inside the given
 * ViewGroup and loads the page into it. setVideoWebView registers the WebView and its chrome
 * client with the MainActivity. It also switches the activity into and out of fullscreen when the
 * player toggles fullscreen. The cache-clearing flag lives in this singleton, so it is shared by
 * every player in the process.
 */
package com.cyrolio.leckertagesrezepte.util

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyrolio.advertising.ixvalor.AdDeviceClass
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.views.VideoWebView
import com.cyrolio.utils.StringUtils
import kotlin.math.roundToInt

object EmbedUtils {

    /**
     * Set after the first WebView has cleared its cache, so later players in the same process keep
     * the cache.
     */
    private var didClearCaches: Boolean = false
    private val COLOR_BACKGROUND: String = "#FFFFFF"

    /**
     * Displays a BDU Video Player with the given id consentString referrer etc. using a new
     * [VideoWebView.ChromeClient] for full screen behaviour. Returns null for an empty id.
     */
    fun setBDUPlayer(
        // context
        activity: MainActivity,
        view: ViewGroup,
        videoId: String,
        width: Int,
        // ads etc.
        showAdvertisements: Boolean = false,
        consentString: String = "",
        advertisingId: String = "",
        referrer: String = "www.recipes.example",
        // other configuration
        adZone: String = "detail",
        adContainerId: Long = AdUnits.INTERNET_CONTAINER_ID,
        adDeviceClass: AdDeviceClass? = null
    ): WebView? {
        // An empty id returns before any view is created or added.
        if (videoId.isEmpty()) {
            return null
        }

        val containerWidth = width

        // Height is derived for a 16:9 frame: width 320 gives 180, and width 1080 gives 607.5,
        // rounded to 608. When no device class is passed, it comes from the R.bool.isLarge
        // resource.
        val html = makeBduDocument(
            id = videoId,
            containerWidth = containerWidth,
            containerHeight = (containerWidth.toFloat() / 16.0 * 9.0).roundToInt(),
            showAdvertisements = showAdvertisements,
            referrer = referrer,
            consentString = consentString,
            advertisingId = advertisingId,
            adZone = adZone,
            adContainerId = adContainerId,
            adDeviceClass = adDeviceClass ?: adDeviceClass(activity)
        )

        val videoWebView = setVideoWebView(activity, view)

        // Loading with an explicit base URL, not as a data URL, gives the page and its player
        // script that http origin.
        videoWebView.loadDataWithBaseURL("http://www.recipes.example", html, "text/html", "utf-8", "")

        return videoWebView
    }

    private fun setVideoWebView(activity: MainActivity, view: ViewGroup): VideoWebView {
        val videoWebView = VideoWebView(view.context)

        // Only the first WebView in the process clears the cache, including disk files because the
        // argument is true.
        if (!didClearCaches) {
            videoWebView.clearCache(true)
            didClearCaches = true
        }

        // Every navigation the page requests is handed to an ACTION_VIEW intent and never loaded
        // in the WebView itself, since true is returned even when the request is null.
        videoWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                request?.let {
                    val myIntent = Intent(Intent.ACTION_VIEW, it.url)
                    view?.context?.startActivity(myIntent)
                }

                return true
            }
        }

        view.addView(videoWebView)

        // The activity layout must contain R.id.video_fullscreen as a ViewGroup, otherwise this
        // cast throws.
        val fullscreenPlaceholder =
            activity.findViewById<View>(R.id.video_fullscreen) as ViewGroup
        val mainContainer = activity.findViewById<View>(R.id.main_container)

        val chromeClient = VideoWebView.ChromeClient(fullscreenPlaceholder, mainContainer)
        chromeClient.toggledFullscreenCallback = object :
            VideoWebView.ToggledFullscreenCallback {
            override fun toggledFullscreen(fullscreen: Boolean) {
                activity.setFullScreen(fullscreen)

                // Entering fullscreen locks to user landscape, keeps the screen on and hides the
                // status bar through FLAG_FULLSCREEN. Leaving takes the orientation of the
                // activity behind and clears both flags.
                if (fullscreen) {
                    // Landscape, keep the screen on and hide the action bar
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE

                    activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    activity.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    activity.actionBar?.hide()
                } else {
                    // Show the action bar
                    activity.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_BEHIND
                    activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    activity.actionBar?.show()
                }
            }
        }

        // The chrome client is stored on the activity first and then read back, so the activity
        // and the WebView share the same instance.
        activity.chromeClient = chromeClient
        videoWebView.webChromeClient = activity.chromeClient

        activity.setVideoWebView(videoWebView)

        return videoWebView
    }

    /**
     * Returns TABLET when the isLarge resource is true for the current configuration, and PHONE
     * otherwise.
     */
    private fun adDeviceClass(context: Context): AdDeviceClass {
        val isLarge = context.resources.getBoolean(R.bool.isLarge)

        return if (isLarge) {
            AdDeviceClass.TABLET
        } else {
            AdDeviceClass.PHONE
        }
    }

    private fun makeBduDocument(
        // id
        id: String,

        // layout
        containerWidth: Int,
        containerHeight: Int,

        // ads
        showAdvertisements: Boolean,
        referrer: String,
        consentString: String,
        advertisingId: String,

        // other configuration
        adZone: String,
        adContainerId: Long,
        adDeviceClass: AdDeviceClass
    ): String {
        // Text values are HTML-escaped because they land inside attribute values, while the sizes,
        // the container id, the device class id and the allow-ads flag are inserted unescaped.
        return """
<html lang="de">
    <head>
        <meta name="viewport" content="target-densitydpi=low-dpi, width=${containerWidth}, user-scalable=no, height=${containerHeight}, initial-scale=1.0"> 
        <style>body, div { overflow: hidden; margin: 0; padding: 0; background-color: ${escape(
                COLOR_BACKGROUND
            )}; }</style> 
    </head>
    <body>
        <script defer data-bdu="bdu" src="https://cdn.xceler8.io/video-player/player.js"></script> 
        <div class="bdu-widget bdu-player" data-bdu="bdu" 
             data-bdu-capi-id="${escape(id)}"
             data-bdu-allowads="${(if (showAdvertisements) "true" else "false")}"
             data-bdu-referrer="${escape(referrer)}" 
             data-bdu-ifa="${escape(advertisingId)}"
             data-bdu-consentstring="${escape(consentString)}" 
             data-bdu-width="${containerWidth}"
             data-bdu-height="${containerHeight}"
             data-bdu-plc-id="${adContainerId}"
             data-bdu-device-id="${adDeviceClass.id}"
             
             data-bdu-preventfloating="true"  
             data-bdu-showrecommendations="true" 
             data-bdu-autostart="false"
             data-bdu-appplatform="android"
             data-bdu-fap="ada"
             data-bdu-size="pre"
             
             data-bdu-appstoreid="${escape("com.cyrolio.leckertagesrezepte")}" 
             data-bdu-appstoreurl="${escape(
                "https://play.google.com/store/apps/details?id=com.cyrolio.leckertagesrezepte"
            )}"
             data-bdu-targeting="${escape("fwd_j4=2&fwd_j5=2:3:4")}"
             data-bdu-site="${escape("YOUR_BDU_SITE_ID")}"
             data-bdu-placementgroup="${escape(adZone)}">
         </div> 
    </body>
</html> 
        """
    }

    /**
     * Delegates to StringUtils.escapeSpecialHtmlCharacters and returns its result unchanged.
     */
    private fun escape(s: CharSequence): CharSequence {
        return StringUtils.escapeSpecialHtmlCharacters(s)
    }
}
