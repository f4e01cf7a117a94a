/*
 * Derives purchase status and content permissions as a chain of LiveData values. The subscription
 * and the consent (the accept-all setting combined with an optional consent string) merge into a
 * PurStatus, which then merges with the embed permissions into ContentPermissions. Every stage
 * passes through defaultIfUpdateRequired with its type's empty value and through
 * distinctUntilChanged, so observers only hear real changes. Callers feed the consent string
 * through updateConsentString and clearConsentString.
 */
package com.cyrolio.advertising.pur.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.cyrolio.advertising.pur.Consent
import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.advertising.pur.PurStatus
import com.cyrolio.advertising.pur.Subscription
import com.cyrolio.advertising.pur.base.ForcedUpdate.defaultIfUpdateRequired
import com.cyrolio.advertising.pur.subscription.SubscriptionControl
import com.cyrolio.utils.Option
import com.cyrolio.utils.livedata.combine

class PurStore(
    embedPermissionsRepository: EmbedPermissionsRepository,
    actualSubscription: LiveData<Subscription>,
    didAcceptAll: LiveSetting<Boolean>
) : ContentPermissions.Provider {

    /**
     * Starts empty, so while accept-all is true consent stays UNKNOWN until a string arrives; it
     * is declared before consent because property initializers run in order.
     */
    private val mConsentString = MutableLiveData<Option<String>>(Option.empty)

    @Deprecated(message = "use the primary constructor instead")
    constructor(
        embedPermissionsRepository: EmbedPermissionsRepository,
        subscriptionControl: SubscriptionControl,
        didAcceptAll: LiveSetting<Boolean>
    ) : this(
        embedPermissionsRepository = embedPermissionsRepository,
        actualSubscription = subscriptionControl.subscription,
        didAcceptAll = didAcceptAll
    )


    val subscription = actualSubscription
        .defaultIfUpdateRequired(Subscription.empty)
        .distinctUntilChanged()

    val consent = didAcceptAll
        .combine(mConsentString, ::computeConsent)
        .defaultIfUpdateRequired(Consent.empty)
        .distinctUntilChanged()

    /**
     * Needs subscription and consent to be initialized above it, since initializers run top to
     * bottom.
     */
    val purStatus = subscription.combine(consent, ::computePurStatus)
        .defaultIfUpdateRequired(PurStatus.empty)
        .distinctUntilChanged()


    override val contentPermissions = purStatus.combine(embedPermissionsRepository.permissions, ::ContentPermissions)
        .defaultIfUpdateRequired(ContentPermissions.empty)
        .distinctUntilChanged()

    fun updateConsentString(string: String) {
        mConsentString.value = Option(string)
    }

    fun clearConsentString() {
        mConsentString.value = Option.empty
    }

    /**
     * For example, UNSUBSCRIBED with Accepted("abc") gives Unpaid("abc"), with Accepted("") gives
     * UNPAID, and with REJECTED gives UNKNOWN, while SUBSCRIBED gives PAID whatever the consent.
     */
    private fun computePurStatus(subscription: Subscription, consent: Consent) =
        when (subscription) {
            Subscription.SUBSCRIBED -> PurStatus.PAID
            Subscription.UNKNOWN -> PurStatus.UNKNOWN
            Subscription.UNSUBSCRIBED ->
                when (consent) {
                    Consent.UNKNOWN -> PurStatus.UNKNOWN
                    Consent.REJECTED -> PurStatus.UNKNOWN
                    is Consent.Accepted -> if (consent.string.isEmpty()) PurStatus.UNPAID else PurStatus.Unpaid(consent.string)
                }

        }

    /**
     * Accept-all false gives REJECTED even when a string is stored, and true with no string gives
     * UNKNOWN.
     */
    private fun computeConsent(isAcceptAll: Boolean, consentString: Option<String>): Consent =
        if (isAcceptAll) consentString.fold({ Consent.UNKNOWN }, { Consent.Accepted(it) }) else Consent.REJECTED

}
