/*
 * Routes ad slot loading through header bidders and consent. setup must run first: it initialises
 * the ad SDK and consent, registers on the EventBus, and then sets up the header bidders in a
 * fixed order (register, attach consent listeners, init, drop inactive ones, request bids). Each
 * slot is loaded at once when consent allows ad server calls and, if it waits for header bidders,
 * every active bidder has answered; otherwise it is queued. HeaderBidderReadyEvent and a positive
 * AdServerConsentEvent retry the queue. setNewPageImpression drops all tracked slots and requests
 * fresh bids.
 */
package io.ixvalor.androidads.adslots

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdView

import io.ixvalor.androidads.AdaAdsListener
import io.ixvalor.androidads.adslots.autonative.AutonativeAdSlot
import io.ixvalor.androidads.adslots.autonative.AutonativeConfig
import io.ixvalor.androidads.adslots.banner.BannerAdSlot
import io.ixvalor.androidads.adslots.interstitial.InterstitialAdSlot
import io.ixvalor.androidads.adslots.interstitial.InterstitialConfig
import io.ixvalor.androidads.consent.ConsentManager
import io.ixvalor.androidads.consent.PurposeListener
import io.ixvalor.androidads.events.AdServerConsentEvent
import io.ixvalor.androidads.events.AndroidIdEvent
import io.ixvalor.androidads.events.HandOverAdViewEvent
import io.ixvalor.androidads.events.HeaderBidderReadyEvent
import io.ixvalor.androidads.events.PurposeMapEvent
import io.ixvalor.androidads.exceptions.NotInitialisedException
import io.ixvalor.androidads.headerbidder.HeaderBidder
import io.ixvalor.androidads.headerbidder.HeaderBidderWithConsent
import io.ixvalor.androidads.headerbidder.amazon.Amazon
import io.ixvalor.androidads.headerbidder.contextual.Contextual
import io.ixvalor.androidads.headerbidder.criteo.Criteo
import io.ixvalor.androidads.headerbidder.oneplusx.OnePlusX
import io.ixvalor.androidads.headerbidder.ottoorbidder.OttoOrbidder
import io.ixvalor.androidads.headerbidder.yieldlab.Yieldlab
import io.ixvalor.androidads.netid.AdaNetId
import io.ixvalor.androidads.util.AdaNetworkClient
import io.ixvalor.androidads.util.AdaUtil
import io.ixvalor.androidads.util.AndroidIdRetriever
import io.ixvalor.androidads.util.ContentUrlReceiver

import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

object AdSlotManager : AdaAdsInterface {
    /**
     * Replaced on every setup call, even though the rest of setup runs only once; onAndroidIdEvent
     * reads testMode from it.
     */
    lateinit var config: AdSlotManagerConfig
    /**
     * Set only by setNewPageImpression and may stay null.
     */
    var currentActivityContext: Context? = null

    private var initialized = false

    /**
     * Combined with isChild into nonPersonalizedAdsStatus, so either flag alone is enough to make
     * that status true.
     */
    private var presentNonPersonalizedAds = false
    /**
     * setup reads this to decide whether to fetch the Android ID, so it only has an effect there
     * if set before the first setup.
     */
    private var isChild = false
    /**
     * Declared var because filterInActiveHeaderBidder replaces it with a new synchronized list
     * holding only the active bidders.
     */
    private var headerBidderList: MutableList<HeaderBidder> =
        Collections.synchronizedList(mutableListOf())
    /**
     * Slots whose loadAd has been called; reloadAds works only on these.
     */
    private val activeAdSlots: MutableList<BaseAdSlot> =
        Collections.synchronizedList(mutableListOf())
    /**
     * Slots held back until consent and, where required, the header bidder answers allow loading;
     * each moves to activeAdSlots when loaded.
     */
    private val waitingAdSlots: MutableList<BaseAdSlot> =
        Collections.synchronizedList(mutableListOf())
    private val contentUrlReceiverList: MutableList<ContentUrlReceiver> =
        Collections.synchronizedList(mutableListOf())
    private val adaAdsListener: MutableList<AdaAdsListener> =
        Collections.synchronizedList(mutableListOf())

    /**
     * Stays empty until setContentUrl is called; setup passes the configured URL straight to
     * OnePlusX without storing it here.
     */
    private var currentContentUrl: String = ""

    val contentUrl get() = currentContentUrl

    val nonPersonalizedAdsStatus get() = presentNonPersonalizedAds || isChild
    val isChildStatus get() = isChild

    override fun setup(config: AdSlotManagerConfig) {
        this.config = config

        if (!initialized) {
            Timber.i("setup called for first time")
            MobileAds.initialize(config.context)
            initAdaUtil(config)

            // Registering before requestHeaderBidder lets this object receive events posted while
            // the first bid requests run.
            EventBus.getDefault().register(this)

            AdaNetworkClient.setUp(config.context)
            ConsentManager.init(config.context)
            OnePlusX.setContentUrl(config.contentUrl)

            if (!isChild) {
                AndroidIdRetriever.execute(config.context)
            }

            // Only these two receivers get content URLs forwarded by setContentUrl.
            contentUrlReceiverList.addAll(listOf(OnePlusX, Contextual))
            registerAllHeaderBidder()
            // Runs before filtering, so every bidder implementing HeaderBidderWithConsent gets a
            // purpose listener, whether or not it is active.
            registerPurposeListener()
            initAllHeaderBidder(config)
            // Filtering comes after init, so each bidder's active flag is read after it has been
            // given the config.
            filterInActiveHeaderBidder()
            requestHeaderBidder()

            initialized = true

            // Only listeners added before the first setup receive onInitialised.
            adaAdsListener.forEach { it.onInitialised() }
        }
    }

    override fun setNetId(
        domain: String,
        interaction: String,
        appId: String,
        netId: String,
        url: String
    ) {
        // Yieldlab gets the netId directly, in addition to the AdaNetId request.
        Yieldlab.setNetId(netId)
        AdaNetId.request(domain, interaction, appId, netId, url)
    }

    private fun registerAllHeaderBidder() {
        // Clearing first keeps a repeated call from adding the six bidders twice.
        headerBidderList.clear()

        headerBidderList.addAll(
            listOf(
                Amazon, Contextual, Criteo, OnePlusX, OttoOrbidder, Yieldlab
            )
        )
    }

    private fun initAllHeaderBidder(config: AdSlotManagerConfig) {
        headerBidderList.forEach { it.init(config) }
        Timber.i("HeaderBidder initialized")
    }

    private fun filterInActiveHeaderBidder() {
        headerBidderList = headerBidderList.filter { it.active }.toMutableList()
            .let { Collections.synchronizedList(it) }
        Timber.i("Not configured HeaderBidder removed. Active HeaderBidder: %s", headerBidderList.size)
    }

    private fun registerPurposeListener() {
        headerBidderList.forEach {
            if (it is HeaderBidderWithConsent) {
                ConsentManager.addPurposeListener(it as PurposeListener)
            }
        }
    }

    /**
     * Clearing both lists drops slots still waiting from the previous page, so a later bidder or
     * consent event will not load them.
     */
    override fun setNewPageImpression(adUnit: String, activityContext: Context?) {
        Timber.i("setNewPageImpression called")
        AdaUtil.AD_UNIT_ID = adUnit

        if (ConsentManager.isEnabled()) {
            ConsentManager.populateConsentState()
        }

        currentActivityContext = activityContext
        waitingAdSlots.clear()
        activeAdSlots.clear()
        requestHeaderBidder()
    }

    private fun requestHeaderBidder() {
        headerBidderList.forEach { it.evaluateRequest() }
    }

    private fun initAdaUtil(config: AdSlotManagerConfig) {
        AdaUtil.init()

        AdaUtil.AD_UNIT_ID = config.adUnitId
        AdaUtil.APP_PACKAGE_NAME = config.context.packageName
        AdaUtil.APP_NAME =
            config.context.applicationInfo.loadLabel(config.context.packageManager).toString()
    }

    /**
     * Runs on a background thread and changes nothing unless testMode is set, in which case the
     * hashed Android ID becomes the only test device.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onAndroidIdEvent(event: AndroidIdEvent) {
        if (config.testMode) {
            val testDevices = listOf(event.androidIdHashed)

            val requestConfiguration: RequestConfiguration = RequestConfiguration.Builder()
                .setTestDeviceIds(testDevices).build()
            MobileAds.setRequestConfiguration(requestConfiguration)
            Timber.i("device set as testdevice")
        }
    }

    /**
     * Queued slots are retried on every bidder answer, not just the last one, because slots that
     * do not wait for header bidders may already be allowed to load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHeaderBidderReadyEvent(event: HeaderBidderReadyEvent) {
        Timber.i("headerBidder ready event for %s", event.headerBidder.getNameOfHeaderBidder())

        if (allHeaderBidderReady()) {
            Timber.i("all headerBidder received answer")
        } else {
            Timber.i("not all headerBidder received a answer yet")
            headerBidderList.forEach {
                Timber.i("%s received answer: %s", it.getNameOfHeaderBidder(), it.answerReceived)
            }
        }
        loadWaitingAdSlots()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdServerConsentEvent(event: AdServerConsentEvent) {
        Timber.i("adServerConsentEvent received. consentGiven: %s", event.consentGiven)
        // A false value leaves the queue untouched.
        if (event.consentGiven) {
            loadWaitingAdSlots()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurposeMapEvent(event: PurposeMapEvent) {
        adaAdsListener.forEach { it.onConsentReceived(event.purposeMap) }
    }

    private fun loadWaitingAdSlots() {
        Timber.i("load waiting adSlots")
        // An explicit iterator is used so that loaded slots can be removed during the loop without
        // a ConcurrentModificationException.
        val iterator = waitingAdSlots.iterator()
        while (iterator.hasNext()) {
            val adSlot = iterator.next()
            // The same check as in loadAdSlot, done again because bidder answers and consent may
            // have changed since the slot was queued.
            if (doLoadAdSlot(adSlot.adSlotConfig.waitForHeaderBidder)) {
                Timber.i("append headerbidder to adslot and loadad. AdSlotId: %s", adSlot.slotId)
                appendHeaderBidderToAdSlot(adSlot)
                adSlot.loadAd()
                activeAdSlots.add(adSlot)
                iterator.remove()
            } else {
                Timber.i("adslot with AdSlotId: %s still waiting", adSlot.slotId)
            }
        }
    }

    override fun setNonPersonalizedAdsStatus(presentNonPersonalizedAds: Boolean, isChild: Boolean) {
        this.presentNonPersonalizedAds = presentNonPersonalizedAds
        this.isChild = isChild
        Timber.i("setNonPersonalizedAdsStatus to presentNonPersonalizedAds: %s, isChild: %s", this.presentNonPersonalizedAds, isChild)
    }

    override fun setIsChild(isChild: Boolean) {
        this.isChild = isChild
        Timber.i("setIsChild to: %s", isChild)
    }

    /**
     * The URL is stored for the contentUrl getter and forwarded to OnePlusX and Contextual.
     */
    override fun setContentUrl(contentUrl: String) {
        Timber.i("setContentUrl called")
        currentContentUrl = contentUrl
        contentUrlReceiverList.forEach { it.setContentUrl(contentUrl) }
    }

    override fun enableConsentManager() {
        ConsentManager.enable()
    }

    private fun allHeaderBidderReady(): Boolean {
        // This returns true for an empty list, so with no active bidder, slots that wait for
        // header bidders only need consent in doLoadAdSlot.
        return headerBidderList.none { !it.answerReceived }
    }

    /**
     * Each active bidder adds its data to the slot's adRequest for that slot's size configs, so
     * this must happen before loadAd.
     */
    private fun appendHeaderBidderToAdSlot(adSlot: BaseAdSlot) {
        Timber.i(
            "appendHeaderBidderToAdSlot with slotId: %s for %s headerbidder", adSlot.slotId, headerBidderList.size
        )
        headerBidderList.forEach { it.appendToAdCall(adSlot.adRequest, adSlot.adSlotConfig.adSizeConfigs) }
    }

    /**
     * Wraps the ad view's layout in a JavaScript-enabled WebView and posts it, with the view and
     * info, in a HandOverAdViewEvent.
     */
    fun handOverAdView(adView: AdManagerAdView, info: String?) {
        WebView(adView.context).apply {
            layoutParams = adView.layoutParams
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {}
            // Returning true for ACTION_MOVE consumes move events, so the WebView does not handle
            // drags, while taps and other actions pass through.
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> true
                    else -> false
                }
            }
        }.also { webview -> EventBus.getDefault().post(HandOverAdViewEvent(adView, info ?: "", webview)) }
    }

    override fun createBannerAdSlot(context: Context, config: AdSlotConfig): BannerAdSlot {
        Timber.i("createBannerAdSlot called")

        if (!initialized) {
            throw NotInitialisedException()
        }

        return BannerAdSlot(context, config).also {
            Timber.i("new BannerAdSlot created with slotId: %s", it.slotId)
            // Banners load only when config.load is set; interstitial and autonative slots are
            // always passed to loadAdSlot.
            if (config.load) {
                loadAdSlot(it)
            }
        }
    }

    override fun createInterstitialAdSlot(
        context: Context, config: InterstitialConfig, showInterstitial: Boolean
    ): InterstitialAdSlot {
        Timber.i("createInterstitialAdSlot called")

        if (!initialized) {
            throw NotInitialisedException()
        }

        return InterstitialAdSlot(context, config, showInterstitial).also {
            loadAdSlot(it)
            Timber.i("new InterstitialAdSlot created with slotId: %s", it.slotId)
        }
    }

    @Throws(NotInitialisedException::class)
    override fun createAutonativeAdSlot(
        context: Context,
        config: AutonativeConfig,
        view: View
    ): AutonativeAdSlot {
        Timber.i("createAutonativeAdSlot called")

        if (!initialized) {
            throw NotInitialisedException()
        }

        return AutonativeAdSlot(context, config, view).also {
            loadAdSlot(it)
        }
    }

    /**
     * Example: with waitForHeaderBidder false and callAdServer true, the result is true and the
     * slot loads. With waitForHeaderBidder true and one bidder still without an answer, the result
     * is false and the slot is queued. When callAdServer is false, every slot is queued.
     */
    private fun doLoadAdSlot(waitForHeaderBidder: Boolean): Boolean {
        return (!waitForHeaderBidder || allHeaderBidderReady()) && ConsentManager.callAdServer()
    }

    override fun loadAdSlot(slot: BaseAdSlot) {
        Timber.i(
            "loadAdSlot for slotId: %s - waitForHeaderBidder: %s",
            slot.slotId, slot.adSlotConfig.waitForHeaderBidder
        )
        // If the check fails, the slot waits until a later event calls loadWaitingAdSlots.
        if (doLoadAdSlot(slot.adSlotConfig.waitForHeaderBidder)) {
            Timber.i("append hb to adslot and call loadAd")
            appendHeaderBidderToAdSlot(slot)
            slot.loadAd()
            activeAdSlots.add(slot)
        } else {
            Timber.i("headerbidder not rdy yet - add adSlot to waitingList")
            waitingAdSlots.add(slot)
        }
    }

    /**
     * Calls reloadAd directly, without the consent or header bidder check and without adding
     * bidder data again.
     */
    override fun reloadAdSlot(adSlot: BaseAdSlot) {
        adSlot.reloadAd()
    }

    /**
     * Queued slots are not touched.
     */
    override fun reloadAds() {
        activeAdSlots.forEach { it.reloadAd() }
    }

    /**
     * Asks each active bidder to evaluate a new request; as with the initial request, their
     * answers arrive through HeaderBidderReadyEvent.
     */
    override fun reloadHeaderBidder() {
        requestHeaderBidder()
    }

    /**
     * Listeners are kept for the object's lifetime, and adding the same listener twice makes it
     * receive each callback twice.
     */
    override fun addListener(listener: AdaAdsListener) {
        adaAdsListener.add(listener)
    }
}
