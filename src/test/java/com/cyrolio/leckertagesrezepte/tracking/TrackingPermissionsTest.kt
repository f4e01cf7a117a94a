/*
 * Builds a PurStore from LiveSetting and live data sources and hands it to LeckerTracker and
 * IOLTracker. By reflection it swaps each tracker's private SDK handle for a recorder, so the test
 * sees what each tracker passes on. The single test walks the store through three states:
 * undecided, unsubscribed with all purposes accepted, and subscribed. After each change it runs
 * the main looper before tracking, so updates queued there take effect first.
 */
package com.cyrolio.leckertagesrezepte.tracking

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.cyrolio.advertising.pur.Subscription
import com.cyrolio.advertising.pur.base.EmbedPermissionsRepository
import com.cyrolio.advertising.pur.base.LiveSetting
import com.cyrolio.advertising.pur.base.PurStore
import com.google.android.gms.analytics.RecordingTracker
import de.daltalix.lib.iomb.IOLViewEvent
import de.daltalix.lib.iomb.measurements.Measurement
import de.daltalix.lib.iomb.measurements.iomb.IOMBSetup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executor

/**
 * A screen view reaches Google Analytics only while the consent-or-subscribe state allows GA
 * tracking (unpaid with consent); the IVW measurement is always allowed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackingPermissionsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A direct executor runs setting writes on the calling thread, so a written value is in place
     * before the next line.
     */
    private val factory = LiveSetting.Factory(
        PreferenceManager.getDefaultSharedPreferences(context),
        Executor { it.run() })
    /**
     * Starts as UNKNOWN, the undecided state of the first step.
     */
    private val subscription = MutableLiveData(Subscription.UNKNOWN)
    private val didAcceptAll = factory.boolean("did_accept_all_purposes")
    /**
     * The store reads this subscription and the accept-all setting, so the test changes what is
     * allowed by writing to these two sources.
     */
    private val store = PurStore(EmbedPermissionsRepository(factory), subscription, didAcceptAll)

    /** What the trackers hand to their SDKs. */
    private val ga = RecordingTracker()
    private val iomb = mutableListOf<String>()

    /**
     * The private field is replaced after construction; if it were renamed, getDeclaredField would
     * throw and the test would fail.
     */
    private val leckerTracker = LeckerTracker(context, store).also {
        set(it, "mGoogleAnalyticsTracker", ga)
    }
    private val iolTracker = IOLTracker(store).also {
        set(it, "IOMB_SESSION", object : Measurement {
            override val setup: Measurement.Setup = IOMBSetup("http://127.0.0.1/", "test")
            override fun logEvent(event: IOLViewEvent) {
                iomb.add(event.category)
            }
        })
    }

    private fun set(target: Any, field: String, value: Any) =
        target.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(target, value)

    /**
     * Runs the tasks queued on the main looper, so updates the store queued there apply before the
     * next tracking call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sends one measurement event and one analytics screen view for the feed.
     */
    private fun showFeed() {
        iolTracker.sendIOLEvent(IOLTracker.IOL_TRACKER_CATEGORY_RECIPE_FEED)
        leckerTracker.trackView(LeckerTracker.TRACKING_NAME_FEED)
    }

    @Test
    fun screenViewIsSentOnlyAsTheContentPermissionsAllow() {
        // Nothing decided yet: no GA hit, the IVW view is counted.
        idle()
        showFeed()
        assertEquals(0, ga.hits.size)
        assertEquals(listOf("LE_Rezepte"), iomb)

        // Not subscribed and all purposes accepted: GA gets the screen view and the article view.
        subscription.value = Subscription.UNSUBSCRIBED
        didAcceptAll.writeSynchronously(true)
        store.updateConsentString("CONSENT")
        idle()
        showFeed()
        leckerTracker.newViewEvent("Rezept")
            .pagePath("/rezepte/kaesespaetzle")
            .articleId("a100110")
            .contentTitle("Käsespätzle")
            .isCoCoContent(false)
            .hasAffiliateLinks(true)
            .send()
        // hits[1] is the article view, because hits[0] is the feed view from showFeed.
        assertEquals(listOf("Tagesrezepte", "Rezept"), ga.screenNames)
        assertEquals("screenview", ga.hits[1]["&t"])
        assertEquals("/rezepte/kaesespaetzle", ga.hits[1]["&dp"])
        assertEquals("a100110", ga.hits[1]["&cd1"])
        assertEquals(listOf("LE_Rezepte", "LE_Rezepte"), iomb)

        // Subscribed (paid): GA gets nothing more, IVW still counts.
        subscription.value = Subscription.SUBSCRIBED
        idle()
        showFeed()
        // The affiliate click adds no third GA hit either, while the measurement list grows from 2
        // to 3 through showFeed alone.
        leckerTracker.affiliateLinkClick("https://shop.example/item").track()
        assertEquals(2, ga.hits.size)
        assertEquals(3, iomb.size)
    }
}
