/*
 * Keeps one boolean consent per embed vendor, each defaulting to denied, and combines all five
 * into a single observable EmbedPermissions set. The settings come from a factory that also
 * supplies the SharedPreferences used for bulk writes. A single-vendor change writes through that
 * vendor's own setting, while a bulk change chains deferred writes on one editor and applies it
 * once. Every vendor lookup goes through the vendor-to-setting map, so a vendor absent from it
 * cannot be stored.
 */
package com.cyrolio.advertising.pur.base

import android.content.SharedPreferences
import com.cyrolio.advertising.pur.EmbedPermissions
import com.cyrolio.utils.livedata.combine
import io.reactivex.Completable
import io.reactivex.Single
import java.util.EnumMap

class EmbedPermissionsRepository constructor(factory: LiveSetting.Factory) {

    private val mPreferences = factory.preferences
    private val mFacebook = factory.boolean(FACEBOOK, DENY)
    private val mTwitter = factory.boolean(TWITTER, DENY)
    private val mInstagram = factory.boolean(INSTAGRAM, DENY)
    private val mPinterest = factory.boolean(PINTEREST, DENY)
    private val mLongtail = factory.boolean(LONGTAIL, DENY)
    /**
     * Copied into an EnumMap keyed by vendor; a vendor missing here makes update throw and makes
     * updateAll skip it.
     */
    private val mIndex = mapOf(
            EmbedPermissions.Vendor.FACEBOOK to mFacebook,
            EmbedPermissions.Vendor.TWITTER to mTwitter,
            EmbedPermissions.Vendor.INSTAGRAM to mInstagram,
            EmbedPermissions.Vendor.PINTEREST to mPinterest,
            EmbedPermissions.Vendor.LONGTAIL to mLongtail,
    ).let { EnumMap<EmbedPermissions.Vendor, LiveSetting<Boolean>>(it) }

    /**
     * Each combined value turns the five booleans into a vendor set; for example, facebook and
     * pinterest true with the rest false yields {FACEBOOK, PINTEREST}.
     */
    val permissions = mFacebook
            .combine(mTwitter, mInstagram, mPinterest, mLongtail) {
                facebook, twitter, instagram, pinterest, longtail ->
                EmbedPermissions.Vendor.Set.empty
                        .addIf(facebook, EmbedPermissions.Vendor.FACEBOOK)
                        .addIf(twitter, EmbedPermissions.Vendor.TWITTER)
                        .addIf(instagram, EmbedPermissions.Vendor.INSTAGRAM)
                        .addIf(pinterest, EmbedPermissions.Vendor.PINTEREST)
                        .addIf(longtail, EmbedPermissions.Vendor.LONGTAIL)
                        .let { EmbedPermissions(it) }
            }

    fun allow(vendor: EmbedPermissions.Vendor) =
            update(vendor, ALLOW)

    fun allowAll(vendor: EmbedPermissions.Vendor.Set) =
            updateAll(vendor, ALLOW)

    fun deny(vendor: EmbedPermissions.Vendor) =
            update(vendor, DENY)

    fun denyAll(vendor: EmbedPermissions.Vendor.Set) =
            updateAll(vendor, DENY)

    /**
     * The !! throws NullPointerException for any vendor without an entry in mIndex; otherwise it
     * returns whatever that setting's write returns.
     */
    fun update(vendor: EmbedPermissions.Vendor, value: Boolean) =
            mIndex[vendor]!!.write(value)

    /**
     * An empty set completes at once without ever opening an editor.
     */
    fun updateAll(vendors: EmbedPermissions.Vendor.Set, value: Boolean) =
            if (vendors.isEmpty())
                Completable.complete()
            else {
                // Because edit runs inside map, each subscription to the result opens a fresh
                // editor rather than sharing one.
                val preferences = Single.just(mPreferences)
                        .map(SharedPreferences::edit)

                // Chains every vendor's write into a single editor that is applied once at the end.
                vendors
                        .asSequence()
                        .map(mIndex::get)
                        .filterNotNull()
                        .map { it.deferApplication(value) }
                        .fold(preferences) { p, f -> p.flatMap(f) }
                        .doOnSuccess(SharedPreferences.Editor::apply)
                        .ignoreElement()!!
            }

    companion object {

        private const val FACEBOOK = "consent_facebook"
        private const val TWITTER = "consent_twitter"
        private const val INSTAGRAM = "consent_instagram"
        private const val PINTEREST = "consent_pinterest"
        private const val LONGTAIL = "consent_longtail"

        /**
         * The public boolean values that allow, deny and the bulk methods write into each setting.
         */
        const val ALLOW = true
        const val DENY = false

        /**
         * Returns the set unchanged when the condition is false, otherwise the result of adding
         * the vendor.
         */
        private fun EmbedPermissions.Vendor.Set.addIf(condition: Boolean, vendor: EmbedPermissions.Vendor) =
                if (condition) add(vendor) else this

        private fun <T, U> curryThis(action: (T) -> U): (T) -> U = { action(it) }
    }
}
