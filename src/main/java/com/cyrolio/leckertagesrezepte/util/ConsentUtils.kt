/*
 * Wraps the consent SDK so the app can show the consent UI inside its own layout, learn when a
 * consent answer has arrived and query the grants for specific vendors. init creates the consent
 * object; its listener attaches and removes the consent view, stores the latest GDPRUserConsent
 * and clears the pending flag. showPrivacyManager reuses that object to reopen the dialog. The
 * vendor queries read the stored consent and return false while none is stored.
 */
package com.cyrolio.leckertagesrezepte.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sourcepoint.gdpr_cmplibrary.ConsentLibException
import com.sourcepoint.gdpr_cmplibrary.GDPRConsentLib
import com.sourcepoint.gdpr_cmplibrary.GDPRUserConsent
import com.melsalix.adIntegration.MelsalixConsent
import com.melsalix.adIntegration.MelsalixConsentListener

/**
 * Consent state lives in companion statics shared by the whole process. init must run before
 * melsalixConsent or showPrivacyManager is used.
 */
class ConsentUtils {
    companion object {
        /**
         * Only init assigns this; calling init again replaces it with a new instance bound to the
         * new activity and view group.
         */
        private var _melsalixConsent: MelsalixConsent? = null
        /**
         * Throws until init has assigned _melsalixConsent.
         */
        val melsalixConsent: MelsalixConsent
            get() = if (_melsalixConsent == null) {
                throw Exception("CMP not initialized")
            } else {
                _melsalixConsent!!
            }

        /**
         * showPrivacyManager sets this, and either OnConsentReady or OnError clears it, so
         * repeated requests while a dialog is pending are ignored.
         */
        private var isDialogRequestPending: Boolean = false

        val isPending: Boolean
            get() = isDialogRequestPending

        fun init(activity: Activity, mainViewGroup: ViewGroup, onConsentReadyCallback: GDPRConsentLib.OnConsentReadyCallback) {
            _melsalixConsent = MelsalixConsent(activity, object: MelsalixConsentListener {
                override fun OnConsentUIReady(v: View?) {
                    // The view is added only when it has no parent, since adding a view that
                    // already has a parent throws; it is sized to fill the main view group.
                    if (v != null && v.parent == null) {
                        val layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                        v.layoutParams = layoutParams
                        mainViewGroup.addView(v)
                    }
                }

                override fun OnConsentUIFinished(v: View?) {
                    mainViewGroup.removeView(v)
                }

                override fun OnConsentReady(c: GDPRUserConsent?) {
                    isDialogRequestPending = false
                    // hasConsented is set to true only on the first consent; later answers just
                    // replace the stored consent without setting it again.
                    if (_userConsent == null) {
                        _userConsent = c
                        // LiveData.setValue may only be called on the main thread, so this
                        // callback must be delivered there.
                        _hasConsented.value = true
                    } else {
                        _userConsent = c
                    }
                    // The callback runs after the stored consent is updated, so vendor queries
                    // made inside it already see the new grants.
                    onConsentReadyCallback.run(c)
                }

                override fun OnError(v: ConsentLibException?) {
                    isDialogRequestPending = false
                    // An error also sets hasConsented to true so that observers can proceed, but
                    // it leaves the stored consent as it was.
                    _hasConsented.value = true
                }

            })
        }

        fun showPrivacyManager() {
            if (!isDialogRequestPending) {
                isDialogRequestPending = true
                melsalixConsent.showPrivacyManager()
            }
        }

        private var _userConsent: GDPRUserConsent? = null
        private var _hasConsented: MutableLiveData<Boolean> = MutableLiveData()

        fun hasConsented(): LiveData<Boolean> = _hasConsented

        private fun vendorHasConsent(vendor: String): Boolean {
            // No stored consent, no grant map or an unknown vendor all lead to false.
            val vendorGrant: GDPRUserConsent.VendorGrants.VendorGrant? = _userConsent?.vendorGrants?.get(vendor)
            vendorGrant?.let {
                return it.vendorGrant
            }
            return false
        }

        /**
         * This, like gaHasConsent, looks up a fixed vendor id, so it reflects only the latest
         * stored consent.
         */
        fun elroNexHasConsent(): Boolean {
            return vendorHasConsent("5e77928e9cb08971eb078f60")
        }

        fun agofHasConsent(): Boolean {
            // read Agof Consent from IABTCF_VendorConsents
            // Part of the IAB-Framework but accessible via Melsalix/GDPR Consent SDK
            val purposeIndex = 784
            val purposeConsents: String? = _userConsent?.TCData?.get("IABTCF_VendorConsents") as? String
            // Returns true only when the vendor-consent string exists, is long enough to contain
            // the index and has '1' at that index; a missing or shorter string gives false.
            return purposeConsents != null && purposeConsents.length > purposeIndex && purposeConsents[purposeIndex] == '1'
        }

        fun gaHasConsent(): Boolean {
            return vendorHasConsent("5e542b3a4cd8884eb41b5a72")
        }
    }
}
