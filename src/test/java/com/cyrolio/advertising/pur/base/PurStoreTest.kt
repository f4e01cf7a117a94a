/*
 * Drives PurStore through changes of subscription, consent acceptance and consent string, and
 * checks the ContentPermissions it derives. The subscription comes from a plain MutableLiveData,
 * acceptance from a LiveSetting over the default shared preferences, and the string from
 * updateConsentString. Each assertion reads the latest emission only after idling the main looper,
 * so work posted there has been delivered.
 */
package com.cyrolio.advertising.pur.base

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.advertising.pur.PurStatus
import com.cyrolio.advertising.pur.Subscription
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurStoreTest {
    /**
     * The executor runs each task on the calling thread, so preference work finishes before the
     * next statement.
     */
    private val factory = LiveSetting.Factory(
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()),
        Executor { it.run() })
    private val subscription = MutableLiveData(Subscription.UNKNOWN)
    private val didAcceptAll = factory.boolean("did_accept_all_purposes")
    private val store = PurStore(EmbedPermissionsRepository(factory), subscription, didAcceptAll)

    @After
    fun reset() = ForcedUpdate.setDeadline(Instant.MAX)

    /**
     * Observes from the moment it is called so the store stays active. The returned function idles
     * the main looper and then gives the last value seen, or null if none arrived.
     */
    private fun <T> LiveData<T>.latest(): () -> T? {
        var last: T? = null
        observeForever { last = it }
        return { shadowOf(Looper.getMainLooper()).idle(); last }
    }

    @Test
    fun subscriptionAndConsentDecideWhetherAdsShow() {
        val permissions: () -> ContentPermissions? = store.contentPermissions.latest()
        // With no subscription or consent state known yet, the status starts as UNKNOWN.
        assertEquals(PurStatus.UNKNOWN, permissions()?.purStatus)

        // Unsubscribed: accepting all counts only once the consent string has arrived.
        subscription.value = Subscription.UNSUBSCRIBED
        didAcceptAll.writeSynchronously(true)
        assertEquals(PurStatus.UNKNOWN, permissions()?.purStatus)
        store.updateConsentString("CPtcString")
        assertEquals(PurStatus.Unpaid("CPtcString"), permissions()?.purStatus)
        // An Unpaid status allows ads and hands the consent string through unchanged.
        assertTrue(permissions()!!.showAdvertisements)
        assertEquals("CPtcString", permissions()!!.consentString)

        // Rejecting leaves the status unknown: no ads.
        didAcceptAll.writeSynchronously(false)
        assertEquals(PurStatus.UNKNOWN, permissions()?.purStatus)
        // The flags follow the status: with UNKNOWN, showAdvertisements is false.
        assertFalse(permissions()!!.showAdvertisements)

        // A subscription is paid, whatever the consent: ready, but no ads and no tracking.
        didAcceptAll.writeSynchronously(true)
        subscription.value = Subscription.SUBSCRIBED
        assertEquals(PurStatus.PAID, permissions()?.purStatus)
        // PAID counts as ready even though ads and tracking stay off.
        assertTrue(permissions()!!.ready)
        assertFalse(permissions()!!.showAdvertisements || permissions()!!.allowGaTracking)

        // Past the forced-update deadline everything falls back to unknown.
        ForcedUpdate.setDeadline(Instant.now().minusSeconds(60))
        // The whole permissions value, not just its status, equals ContentPermissions.empty.
        assertEquals(ContentPermissions.empty, permissions())
    }
}
