/*
 * Checks that the feed's ads follow the consent state held by the activity's purConductor. Each
 * test launches the feed tab and idles until a recipe title shows and, where one is expected, the
 * consent dialog. It then checks the dialog, the visible Anzeige label, the number of /daily ad
 * requests and purStatus together. Recorded ad requests are cleared before each test, and the paid
 * and deadline tests undo their global setup in finally blocks.
 */
package com.cyrolio.leckertagesrezepte.screen.consent

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.cyrolio.advertising.pur.PurStatus
import com.cyrolio.advertising.pur.base.ForcedUpdate
import com.cyrolio.leckertagesrezepte.AppTestSupport
import com.cyrolio.leckertagesrezepte.PurModule
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.Instant

/**
 * The consent message comes up at the first start. Accepting it lets the feed request and show
 * its ads; rejecting brings the message back without ads; a paid subscription needs no consent and
 * shows no ads, and so does a forced-update deadline set at the start that has passed. The privacy
 * manager in the settings shows the message again.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentWallTest {
    private lateinit var activity: MainActivity

    /**
     * Collects texts from the activity's own window, where the feed's Anzeige label would appear.
     */
    private fun texts() = AppTestSupport.visibleTexts(activity.window.decorView)

    /**
     * Returns null if no dialog was recorded or the latest one is not an AlertDialog. A dismissed
     * dialog stays the latest until another shows, so the tests compare dialogs by identity.
     */
    private fun message() = ShadowDialog.getLatestDialog() as? AlertDialog

    /**
     * Counts only requests whose unit ends in /daily.
     */
    private fun dailyAdRequests() = AdManagerAdView.standInRequests.count { it.endsWith("/daily") }

    /** After a second more, the status is [status], and neither the consent message nor an ad has come. */
    private fun assertNeitherMessageNorAds(status: PurStatus) {
        // An idle with a condition that is always false runs the full 1000 ms, giving delayed work
        // time to show a message or an ad before the checks.
        AppTestSupport.idle(1000) { false }
        assertEquals(status, activity.purConductor!!.purStatus.value)
        assertTrue(message()?.isShowing != true)
        assertFalse(texts().contains("Anzeige"))
        assertEquals(0, dailyAdRequests())
    }

    private fun start(paid: Boolean = false) {
        activity = AppTestSupport.launch(MainActivity.Tab.FEED).get()
        // A paid start shows no message, so it waits for PAID instead; otherwise it waits for the
        // message over the loaded feed.
        AppTestSupport.idle {
            texts().contains("Apfelpfannkuchen mit Zimtzucker") &&
                if (paid) activity.purConductor!!.purStatus.value == PurStatus.PAID else message()?.isShowing == true
        }
    }

    /**
     * The recorded requests are kept outside the activity, so they are cleared before each test.
     */
    @Before
    fun clearAdRequests() = AdManagerAdView.standInRequests.clear()

    @Test
    fun acceptingTheMessageShowsTheFeedsAdsAndRejectingBringsItBack() {
        start()
        val message = message()!!
        assertTrue(message.isShowing)
        assertFalse(texts().contains("Anzeige"))
        assertEquals(0, dailyAdRequests())

        // Rejecting must leave the status UNKNOWN and bring up a new dialog object, told apart
        // from the dismissed one by identity.
        message.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppTestSupport.idle { message() !== message && message()?.isShowing == true }
        val again = message()!!
        assertTrue(again !== message && again.isShowing)
        assertFalse(texts().contains("Anzeige"))
        assertEquals(PurStatus.UNKNOWN, activity.purConductor!!.purStatus.value)

        // Accepting must lead to an Unpaid status and /daily ad requests, while the same dialog,
        // now hidden, stays the latest.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle { texts().contains("Anzeige") }
        assertTrue(texts().contains("Anzeige"))
        assertTrue(dailyAdRequests() > 0)
        assertTrue(activity.purConductor!!.purStatus.value is PurStatus.Unpaid)
        assertTrue(message() === again && !again.isShowing)

        // Settings, terms and privacy: the privacy manager button brings the message back.
        activity.findViewById<BottomNavigationView>(R.id.bnv).selectedItemId = MainActivity.Tab.SETTINGS.menuId
        AppTestSupport.idle()
        activity.findViewById<View>(R.id.btn_terms_of_use_and_privacy).performClick()
        AppTestSupport.idle()
        // The privacy manager must show a fresh message even after consent was given.
        activity.findViewById<View>(R.id.btn_privacy_manager).performClick()
        AppTestSupport.idle { message() !== again && message()?.isShowing == true }
        assertTrue(message() !== again && message()!!.isShowing)
    }

    @Test
    fun aPaidSubscriptionShowsNeitherTheMessageNorAds() {
        // Adds an acknowledged lecker_pur_monthly purchase to the billing client's purchase list
        // before launch, so the app finds a subscription at start.
        BillingClient.STAND_IN_PURCHASES.add(Purchase(
            """{"orderId":"GPA.1","productId":"lecker_pur_monthly","purchaseState":0,""" +
                """"purchaseTime":1,"purchaseToken":"token-1","acknowledged":true}""", "signature"))
        try {
            start(paid = true)
            assertNeitherMessageNorAds(PurStatus.PAID)
        } finally {
            // Cleared in finally so that the purchase cannot reach later tests.
            BillingClient.STAND_IN_PURCHASES.clear()
        }
    }

    @Test
    fun aPassedForcedUpdateDeadlineShowsNeitherTheMessageNorAds() {
        // The deadline is taken from this system property at start, so it has to be set before
        // launch.
        System.setProperty(PurModule.FORCED_UPDATE_DEADLINE, "2024-03-01T12:00")
        try {
            activity = AppTestSupport.launch(MainActivity.Tab.FEED).get()
            AppTestSupport.idle { texts().contains("Apfelpfannkuchen mit Zimtzucker") }
            // With the deadline passed, the status stays UNKNOWN and the consent flow never
            // starts.
            assertNeitherMessageNorAds(PurStatus.UNKNOWN)
        } finally {
            System.clearProperty(PurModule.FORCED_UPDATE_DEADLINE)
            // Also resets the deadline already handed to ForcedUpdate; Instant.MAX is a deadline
            // that never passes.
            ForcedUpdate.setDeadline(Instant.MAX)
        }
    }
}
