/*
 * Shows a native teaser ad inside the supplied view, driven by ad app events rather than by a
 * direct load call. A "handovertoautonative2" event stores a teaser id and check-server URL in the
 * shared config and then calls loadAutoNativeAd. That method fetches and parses the teaser JSON on
 * an IO coroutine, then runs renderAd on the main thread. renderAd fills views found by tag and
 * makes them clickable. A click reads the current teaser, fires its click command in a WebView,
 * and opens the click URL through the check server, using either the custom browser or an
 * ACTION_VIEW intent.
 */
package io.ixvalor.androidads.adslots.autonative

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson
import com.squareup.picasso.Picasso

import io.ixvalor.androidads.adslots.AdSlotManager
import io.ixvalor.androidads.adslots.banner.BannerAdSlot
import io.ixvalor.androidads.adslots.customtargeting.CustomTargeting
import io.ixvalor.androidads.adslots.customtargeting.PositionTargeting
import io.ixvalor.androidads.util.AdaUtil

import java.net.URL
import java.net.URLEncoder
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class AutonativeAdSlot(context: Context, adSlotConfig: AutonativeConfig, private val view: View):BannerAdSlot(context,adSlotConfig) {
    /**
     * Assigned on the IO coroutine before renderAd runs; renderAd and click handlers throw
     * UninitializedPropertyAccessException if they run before the first successful load.
     */
    lateinit var teaser: AutoNativeTeaserObject
    /**
     * The same object is passed to the base class, but here it is typed as AutonativeConfig, so
     * teaserId and targetUrl changes made by handleAppEvent are seen by the fetch and by later
     * clicks.
     */
    private val autonativeAdSlotConfig: AutonativeConfig = adSlotConfig

    /**
     * Any exception from the fetch, from parsing or from rendering is logged and reported as a
     * string to every listener; nothing is retried.
     */
    private fun loadAutoNativeAd() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                teaser= getAutonativeTeaserJSON()
                // Views may only be touched on the main thread, so only rendering switches
                // dispatcher.
                withContext(Dispatchers.Main){
                    renderAd()
                }
            } catch (e: Exception) {
                Timber.e(e)
                adSlotListeners.forEach{
                    it.onAdFailedToLoad(e.toString())
                }
            }
        }
    }

    /**
     * Only logs, so new teaser content arrives only through the handover app event.
     */
    override fun reloadAd() {
        Timber.i("trying to reload Autonative slot - not yet implemented")
    }

    override fun getAdSlotSpecificTargetings(): List<CustomTargeting> {
        return listOf(PositionTargeting(adSlotConfig.position))
    }

    /**
     * Each setter logs and returns when its tagged view is missing, so absent views never stop the
     * rest of the rendering. A null image for the configured ratio leaves a null URL, which
     * setAutonativeImage skips.
     */
    internal fun renderAd() {
        setAdLabel()
        setPresenter()
        setTextViewWithTag("ems_auto_native_headline", teaser.headline)
        setTextViewWithTag("ems_auto_native_sub_headline", teaser.roofline)
        setTextViewWithTag("ems_auto_native_teaser_text", teaser.text)
        setAutonativeImage(teaser.getTeaserImage(autonativeAdSlotConfig.ratio)?.url)
    }

    /**
     * Blocking network read, for example teaserId 42 requests ".../teasers/42.json"; it is only
     * called from the IO coroutine.
     */
    private fun getAutonativeTeaserJSON(): AutoNativeTeaserObject {
        val respone = URL("https://native.sample-ads.example/teasers/"+autonativeAdSlotConfig.teaserId+".json").readText()
        return Gson().fromJson(respone, AutoNativeTeaserObject::class.java)
    }

    /**
     * Only views that receive text become clickable; a missing tag or a non-TextView is logged and
     * skipped.
     */
    private fun setTextViewWithTag(tag: String, text: String?){
        val view = view.findViewWithTag<View>(tag)
        if (view!=null){
            try {
                (view as TextView).text=text
                registerOnClickListener(view)
                Timber.i("text attribute of view with tag: $tag successfully set")
            }catch (e: ClassCastException){
                Timber.e("view with tag: $tag is not a TextView - cant set text")
            }
        }else Timber.e("no $tag tag found in view - cant set text")
    }

    private fun setAutonativeImage(url: String?) {
        if (isValid(url)) {
            val view = view.findViewWithTag<View>("ems_auto_native_teaser")
            if(view != null){
                try {
                    // A failed cast throws ClassCastException, which is caught below; after it
                    // succeeds, view is smart-cast to ImageView.
                    view as ImageView
                    registerOnClickListener(view)
                    // Picasso loads in the background and returns at once, so the log below marks
                    // a start, not a finished load.
                    Picasso.get().load(url).into(view)
                    Timber.i("ImgToViewLoader started - trying to insert teaserimage to view with tag %s", "ems_auto_native_teaser")
                }catch (e: ClassCastException){
                    Timber.e("%s is not a ImageView - cant load teaser image view with tag: ", "ems_auto_native_teaser")
                }
            }else Timber.e("%s tag found in view - cant load teaser image no ", "ems_auto_native_teaser")
        } else {
            Timber.i("no TeaserImage field found in autonative ad")
        }
    }

    /**
     * Each click creates a fresh WebView for the teaser's click command; an empty command only
     * logs.
     */
    private fun loadClickCommand() {
        val clickCommand = teaser.clickCommand
        if (isValid(clickCommand)) {
            val webview =
                WebView(context)
            clickCommand?.let { AdaUtil.loadInvisibleWebView(webview, it) }
        } else {
            Timber.i("clickCommand is empty")
        }
    }

    /**
     * Both steps read teaser when the click happens, so they use whichever teaser was loaded last.
     */
    private fun registerOnClickListener(clickableView: View){
        clickableView.setOnClickListener {
            loadClickCommand()
            openClickUrlInBrowser()
        }
    }

    /**
     * The literal string "null" counts as missing too, so a teaser field holding "null" is treated
     * like an absent one.
     */
    private fun isValid(autoNativeField: String?): Boolean {
        return autoNativeField != null && autoNativeField != "" && autoNativeField != "null"
    }

    /**
     * With baseUrl B, specialAdUnit S and articleId 7 this gives "B/?an=s:S-a:7-t:n"; an empty
     * baseUrl returns "", which openClickUrlInBrowser rejects.
     */
    private fun constructClickUrl(): String {
        Timber.e("no clickurl found - trying to construct custom one from baseurl")
        var clickURL = ""
        if (autonativeAdSlotConfig.baseUrl == "") {
            Timber.e("baseurl not set. not possible to construct clickurl")
        } else {
            clickURL =
                autonativeAdSlotConfig.baseUrl + "/?an=s:" + teaser.specialAdUnit + "-a:" + teaser.articleId + "-t:n"
        }
        return clickURL
    }

    /**
     * The teaser's targetUrl wins; otherwise a URL is built from baseUrl. The click URL is then
     * URL-encoded and appended to the config's targetUrl, for example T plus "a b" gives "Ta+b".
     */
    private fun openClickUrlInBrowser() {
        val clickURL =
            if (isValid(teaser.targetUrl)) {
                teaser.targetUrl!!
            } else {
                constructClickUrl()
            }

        if (isValid(clickURL)) {
            val urlCheckServer = autonativeAdSlotConfig.targetUrl
            if(isValid(urlCheckServer)){
                try {
                    val encodedURL = urlCheckServer + URLEncoder.encode(clickURL, "utf-8")
                    Timber.i("encoded clickURL: $encodedURL")
                    // The custom browser receives both the encoded and the raw URL; when
                    // customBrowser is null, the encoded URL is opened with ACTION_VIEW instead.
                    autonativeAdSlotConfig.customBrowser?.clickedOnTeaser(encodedURL, clickURL, teaser.specialAdUnit, teaser.articleId.toString()) ?:
                    context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(encodedURL)
                            )
                        )
                    } catch (e: Exception) {
                        // The catch also covers startActivity failures, such as no app handling
                        // the URL, even though the message only mentions encoding.
                        Timber.e(e, "could not encode clickurl")
                    }

            }else Timber.i("no ClickURLServer field found in autonative ad")
        } else Timber.e("no ClickURL could be constructed")
    }

    /**
     * An adLabel of 0 hides the label view; any other value leaves it visible.
     */
    private fun setAdLabel() {
        if (teaser.adLabel==0) {
            val view = view.findViewWithTag<View>("ems_auto_native_ad_label")
            if(view != null) {
                view.visibility = View.GONE
                Timber.i("AdLabel View successfully removed")
            }
        } else {
            Timber.i("show AdLabel value is true - dont remove AdLabel View")
        }
    }

    /**
     * Only presenterName is checked; the shown text is presenterText, a space, then presenterName.
     */
    private fun setPresenter() {
        if (isValid(teaser.presenterName)) {
            setTextViewWithTag("ems_auto_native_presenter",teaser.presenterText + " " + teaser.presenterName)
            Timber.i("Presenter sucessfully set")
        } else {
            Timber.i("presenterName value is null or empty - dont show presenter")
        }
    }


    /**
     * Event names are matched case-insensitively and a null info becomes ""; unknown names are
     * ignored.
     */
    override fun handleAppEvent(name: String, info: String?) {
        Timber.i("doAppEvent from ad received: $name ; $info")
        val eventInfo = info ?: ""
        when (name.lowercase(Locale.ROOT)) {
            "hideadview", "noad" -> hideAdView()
            "log" -> Timber.i("Custom log message from ad received:\n$eventInfo")
            "slot" -> Timber.i("AdRequest Info slot: $eventInfo")
            "adunit" -> Timber.i("AdRequest Info adunit: $eventInfo")
            "creativeid" -> Timber.i("AdRequest Info creativeId: $eventInfo")
            "lineitemid" -> Timber.i("AdRequest Info lineItemId: $eventInfo")
            "requestedadsizes" -> Timber.i("AdRequest Info requestedAdSizes: $eventInfo")
            "handoveradviewtofacebook" -> hideAdView()
            "handoveradviewtotargeting" -> ( AdSlotManager.handOverAdView(adView, info))
            "handovertoautonative2" -> {
                Timber.i("Autonative2 app event: $eventInfo")
                // info is "teaserId|targetUrl" with an optional "|viewPixelUrl"
                when {
                    // The literal "false" means the ad server has no teaser, so the slot hides
                    // itself and reports a failure.
                    eventInfo == "false" -> {
                        Timber.i("no autonative teaser found")
                        hideAdView()
                        adSlotListeners.forEach {
                            it.onAdFailedToLoad("no autonative teaser found")
                        }
                    }
                    // dropLastWhile removes trailing empty pieces, so both "42" and "42|" count as
                    // one part and only log.
                    eventInfo.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size < 2 -> Timber.e("handovertoautonative2 app event info not sufficient. $eventInfo")
                    // For "42|T|P", the pixel P is fired before the id is checked, so it is sent
                    // even when 42 is not numeric.
                    eventInfo.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size >= 3 -> {
                        val viewEventURL = eventInfo.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[2]
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                fireViewPixel(viewEventURL)
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                        // A non-numeric id returns from handleAppEvent after logging, leaving
                        // targetUrl unchanged and loading nothing.
                        autonativeAdSlotConfig.teaserId = eventInfo.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toIntOrNull() ?: return Timber.e("handovertoautonative2 app event teaser id is not a number. $eventInfo")
                        autonativeAdSlotConfig.targetUrl = eventInfo.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                        loadAutoNativeAd()
                    }
                    else -> {
                        // Exactly two parts, such as "42|T", set the id and check server without
                        // firing a pixel.
                        autonativeAdSlotConfig.teaserId = eventInfo.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toIntOrNull() ?: return Timber.e("handovertoautonative2 app event teaser id is not a number. $eventInfo")
                        autonativeAdSlotConfig.targetUrl = eventInfo.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                        loadAutoNativeAd()
                    }
                }
            }
            "sitedefault" -> {
                // "sitedefault" only tells listeners the slot is empty; the view is not hidden
                // here.
                adSlotListeners.forEach { it.onAdEmpty() }
            }
        }
    }

    /**
     * Blocking GET whose body is discarded; only the request matters, so it must run off the main
     * thread.
     */
    fun fireViewPixel(url: String){
        URL(url).readText()
    }
}
