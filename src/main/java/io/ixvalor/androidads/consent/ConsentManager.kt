/*
 * Tracks ad consent from the TCF values that a consent tool stores in the default shared
 * preferences and turns them into per-purpose grants. init registers for preference changes,
 * starts a background fetch of a remote default and seeds the purposes with the stored default.
 * enable then reads the real TCF state. Each recompute fills purposeMap, tells each registered
 * PurposeListener whether its purposes and vendor are granted, and posts the map on the EventBus.
 * Edits to the TCF keys re-run this and post whether the ad server may be called.
 */
package io.ixvalor.androidads.consent

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import io.ixvalor.androidads.adslots.AdSlotManager
import io.ixvalor.androidads.events.AdServerConsentEvent
import io.ixvalor.androidads.events.PurposeMapEvent
import io.ixvalor.androidads.util.AdaUtil
import java.net.URL
import java.util.Collections
import java.util.EnumMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import timber.log.Timber

object ConsentManager : PurposeListener, SharedPreferences.OnSharedPreferenceChangeListener {

    private var isEnabled = false

    /**
     * The unedited consent string of the TCF API, read from the default shared preferences.
     */
    private var consentString: String = ""
        get() {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            return sp.getString("IABTCF_TCString", "") ?: ""
        }

    /**
     * Maps each purpose to its granted flag. It holds the defaults until populateConsentState
     * overwrites every entry from the TCF strings.
     */
    private val purposeMap: MutableMap<Purpose, Boolean> = EnumMap(Purpose::class.java)

    private val purposeListeners: MutableList<PurposeListener> = ArrayList()

    private lateinit var context: Context

    /**
     * Once true, defaults no longer overwrite purposeMap and addPurposeListener calls new
     * listeners at once. It is set after the remote default is handled, or in init when the stored
     * default allows all.
     */
    @Volatile
    private var initFinalized = false

    fun isEnabled() : Boolean {
        return isEnabled
    }

    fun init(context: Context) {
        this.context = context
        setupStorageListener()
        // The fetch runs on the IO dispatcher and may finish after the stored default below is
        // applied.
        loadDefaultConfig()
        var allowAll = false
        try {
            // A missing file or key yields false, so before any fetch has been stored every
            // purpose starts denied.
            allowAll = context.getSharedPreferences("ConsentDefaultValue", Context.MODE_PRIVATE)
                .getBoolean("status", false)
        } catch (e: Exception) {
            Timber.e(e)
        }
        setPurposeMapDefault(allowAll)
        if (allowAll) {
            initFinalized = true
        }
    }


    private fun loadDefaultConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                request()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun request() {
        // The base URL is a setting (system property), so runs can point it at a local server.
        val base = System.getProperty("ixvalor.consent.baseurl", "https://static.adconfig.example/consent/")
        // For example, package a.b gives base + "a.b.json". The read blocks the calling thread,
        // and any network or IO error propagates to the caller.
        val parseUrl = URL(base + AdaUtil.APP_PACKAGE_NAME + ".json")

        val bytes = parseUrl.readBytes();
        val response = String(bytes);

        processRequestResult(response)
    }

    private fun interpretElementAtPosition(key: String, position: Int): Boolean {
        val gdpr = PreferenceManager.getDefaultSharedPreferences(context)
        // This default is used when the string is too short. It is true only if the gdprApplies
        // key exists and is not 1, so an absent key means denied.
        val defaultAnswer =
            gdpr.contains("IABTCF_gdprApplies") && gdpr.getInt("IABTCF_gdprApplies", 0) != 1
        val answer = gdpr.getString(key, "")
        // Example: "1011" at position 1 reads '0', so false; at position 5 the string is too short
        // and the default is returned.
        return if (answer != null && answer.length > position) answer[position].toString() == "1" else defaultAnswer
    }

    private fun isAllowedPurpose(purposeId: Int): Boolean {
        // TCF purpose IDs start at 1, so ID 1 reads the first character.
        return interpretElementAtPosition("IABTCF_PurposeConsents", purposeId - 1)
    }

    private fun isAllowedVendor(vendorId: Int): Boolean {
        val position = vendorId - 1
        // A vendor counts as allowed with either consent or legitimate interest at its position.
        return interpretElementAtPosition(
            "IABTCF_VendorConsents",
            position
        ) || interpretElementAtPosition("IABTCF_VendorLegitimateInterests", position)
    }

    fun callAdServer(): Boolean {
        // && binds tighter than ||, so with consent handling off this is always true. Otherwise
        // both the vendor check and the purpose 1 check must pass.
        val allowed = !isEnabled || isAllowedVendor(755) && isAllowedPurpose(1)
        Timber.i("allowed to call adserver: %s", (allowed).toString())
        return allowed
    }

    /**
     * Enables consent handling and populates the current consent state.
     */
    fun enable(): ConsentManager {
        isEnabled = true
        // Reads the current TCF state at once, so listeners need not wait for a preference change.
        onConsentReady()
        return this
    }

    @Synchronized
    fun addPurposeListener(purposeListener: PurposeListener) {
        purposeListeners.add(purposeListener)
        // Before finalization a new listener hears nothing until the next populateConsentState.
        if (initFinalized) {
            callListener(purposeListener)
        }
    }

    /**
     * Get notified about changes in the Shared Preferences
     */
    private fun setupStorageListener() {
        PreferenceManager.getDefaultSharedPreferences(context)
            .registerOnSharedPreferenceChangeListener(this)
    }

    private fun onConsentReady() {
        if (isEnabled) {
            populateConsentState()
        }
    }

    @Synchronized
    fun populateConsentState() {
        try {
            updatePurposeMap()
            /** Update all listeners */
            callListeners()

            //Tell listeners
            EventBus.getDefault().post(PurposeMapEvent(Collections.unmodifiableMap(purposeMap)))

        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun callListeners() {
        (0 until purposeListeners.size).forEach { i ->
            purposeListeners[i].onConsentStringReceived(consentString)
            callListener(purposeListeners[i])
        }
    }

    private fun callListener(listener: PurposeListener) {
        var allAllowed = true
        /** Check if all required Purposes of Listener are granted */
        for (purpose in listener.getRequiredPurposes()) {
            // An absent entry counts as denied. Example: if SELECT_PERSONALISED_ADS is false, the
            // result is false whatever the vendor.
            if (purposeMap[purpose] == null || !purposeMap[purpose]!!) {
                allAllowed = false
            }
        }
        /** Check if optional Vendor is included, doesn't do anything if allAllowed is false */
        val requiredVendor = listener.getRequiredVendor()
        // The vendor is checked only when all purposes passed, because && short-circuits.
        if (allAllowed && requiredVendor != null && !isAllowedVendor(requiredVendor)) {
            allAllowed = false
        }
        listener.onPurposeReceived(allAllowed)
    }

    private fun updatePurposeMap() {
        for (purpose in Purpose.values()) {
            // Relies on the enum order matching TCF purpose IDs: the first constant maps to ID 1,
            // the next to 2, and so on.
            purposeMap[purpose] = isAllowedPurpose(purpose.ordinal + 1)
        }
    }

    /**
     * Sets the default Consent state, that will be used until the TCF Consent becomes available
     * Nothing happens if the consent has already been set, so it won't overwrite existing state
     */
    @Synchronized
    private fun setPurposeMapDefault(boolean: Boolean) {
        if (!initFinalized) {
            for (purpose in Purpose.values()) {
                purposeMap[purpose] = boolean
            }
        }
    }

    @Synchronized
    private fun processRequestResult(response: String) {
        try {
            val jsonObject = JSONObject(response)

            // getBoolean throws if "status" is missing or not a boolean. The exception is logged,
            // and finalization still happens below.
            val res = jsonObject.getBoolean("status")
            // This runs before initFinalized is set, so the fetched default still applies unless
            // consent handling is enabled and the map holds stored consent. The
            // stored value is what init reads on the next start.
            if (!isEnabled) {
                setPurposeMapDefault(res)
            }
            context.getSharedPreferences("ConsentDefaultValue", Context.MODE_PRIVATE)
                .edit().putBoolean("status", res).apply()
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Set even when parsing fails, so any later setPurposeMapDefault call is ignored.
        initFinalized = true
    }

    override fun onPurposeReceived(allGranted: Boolean) {
        // Any denied required purpose switches to non-personalized ads. The current child status
        // is passed through unchanged.
        AdSlotManager.setNonPersonalizedAdsStatus(
            !allGranted,
            AdSlotManager.isChildStatus
        )
    }

    override fun getRequiredPurposes(): List<Purpose> {
        return mutableListOf(
            Purpose.BASIC_ADS,
            Purpose.MEASURE_AD_PERFORMANCE,
            Purpose.CREATE_A_PERSONALISED_ADS_PROFILE,
            Purpose.SELECT_PERSONALISED_ADS
        )
    }

    override fun onConsentStringReceived(consentString: String) {
        Timber.i("consentstring: %s", consentString)
        this.consentString = consentString
    }

    override fun onSharedPreferenceChanged(sp: SharedPreferences?, key: String?) {
        Timber.i(key)
        if (key == "IABTCF_TCString") {
            sp?.getString("IABTCF_TCString", "")?.let { onConsentStringReceived(it) }
            // Recomputes only when enable has been called.
            onConsentReady()
        }

        // A change to any of these keys, including the TC string, posts a fresh ad server decision
        // whether or not consent handling is enabled.
        if (key in listOf(
                "IABTCF_TCString",
                "IABTCF_PurposeConsents",
                "IABTCF_VendorConsents",
                "IABTCF_VendorLegitimateInterests"
            )
        ) {
            EventBus.getDefault().post(AdServerConsentEvent(callAdServer()))
        }
    }

    override fun getRequiredVendor(): Int? {
        // No vendor check applies to this listener.
        return null
    }
}
