package com.cyrolio.advertising.pur

import androidx.lifecycle.LiveData

/**
 * A data class that holds information about allowed content (ads and embeds).
 */
data class ContentPermissions(val purStatus: PurStatus, val embedPermissions: EmbedPermissions) {
    companion object {
        /**
         * Starts with UNKNOWN status and no vendors, so every embed, ad and tracking flag is false
         * except allowIvwTracking, which ignores status.
         */
        val empty: ContentPermissions =
            ContentPermissions(PurStatus.empty, EmbedPermissions.empty)
    }

    /**
     * The consent string of an Unpaid PUR status. Is empty if PUR status != Unpaid.
     */
    val consentString: String = (purStatus as? PurStatus.Unpaid)?.string ?: ""

    /**
     * True, only if the PUR status is known (PAID or Unpaid).
     */
    val ready: Boolean get() = purStatus.ready

    /**
     * True, if advertisements may be shown (only for PurStatus.Unpaid).
     */
    val showAdvertisements: Boolean get() = purStatus.showAdvertisements

    /**
     * True, if the status is ready and vendor FACEBOOK was allowed by consent decision.
     */
    val showFacebookEmbeds: Boolean get()
        = purStatus.ready && embedPermissions.allows(EmbedPermissions.Vendor.FACEBOOK)

    /**
     * True, if the status is ready and vendor TWITTER was allowed by consent decision.
     */
    val showTwitterEmbeds: Boolean get()
        = purStatus.ready && embedPermissions.allows(EmbedPermissions.Vendor.TWITTER)

    /**
     * True, if the status is ready and vendor INSTAGRAM was allowed by consent decision.
     */
    val showInstagramEmbeds: Boolean get()
        = purStatus.ready && embedPermissions.allows(EmbedPermissions.Vendor.INSTAGRAM)

    /**
     * True, if the status is ready and vendor PINTEREST was allowed by consent decision.
     */
    val showPinterestEmbeds: Boolean get()
        = purStatus.ready && embedPermissions.allows(EmbedPermissions.Vendor.PINTEREST)

    /**
     * True, if the status is ready and vendor LONGTAIL was allowed by consent decision.
     */
    val showLongtailPlayer: Boolean get()
        = purStatus.ready && embedPermissions.allows(EmbedPermissions.Vendor.LONGTAIL)

    /**
     * True, if google tracking is allowed. Only PurStatus.Unpaid allows tracking.
     */
    val allowGaTracking: Boolean get() = purStatus.allowTracking

    /**
     * True, if AAID (GoogleAdvertisingId) may be read out.
     */
    val allowAaidUsage: Boolean get() = purStatus.allowTracking

    /**
     * True, if the app can use push notifications provided by Clever Push.
     */
    val allowElroNexNotifications: Boolean get() = purStatus.allowTracking

    /**
     * True, if the app can use tracking provided by AGOF.
     */
    val allowAgofTracking: Boolean get() = purStatus.allowTracking

    /**
     * True, if the app can use tracking provided by IVW. Always true.
     */
    val allowIvwTracking: Boolean get() = true


    /**
     * Checks, if the specified content vendor is allowed by consent to be used.
     */
    fun showVendorEmbeds(vendor: EmbedPermissions.Vendor) = when (vendor) {
        // Each case reads the matching property, so the ready check applies: an allowed vendor
        // still reads false under UNKNOWN status, while PAID and Unpaid both pass.
        EmbedPermissions.Vendor.FACEBOOK -> showFacebookEmbeds
        EmbedPermissions.Vendor.TWITTER -> showTwitterEmbeds
        EmbedPermissions.Vendor.INSTAGRAM -> showInstagramEmbeds
        EmbedPermissions.Vendor.PINTEREST -> showPinterestEmbeds
        EmbedPermissions.Vendor.LONGTAIL -> showLongtailPlayer
        else -> true
    }

    /**
     * Some classes that need the [ContentPermissions] offers a [Provider]
     */
    interface Provider {
        /**
         * Exposed as LiveData so holders can observe later permission changes, not just read the
         * current value once.
         */
        val contentPermissions: LiveData<ContentPermissions>
    }

}
