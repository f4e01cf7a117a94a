/*
 * Launches the main activity on the feed tab and reaches the subscription screen in two ways:
 * directly through showPurShoppingScreen, and through the consent dialog's neutral button. The
 * product rows, the status text and the top fragment are read through lambdas that look them up
 * again on each call, because billing answers and fragment changes arrive after idling.
 */
package com.cyrolio.leckertagesrezepte.screen.consent

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrolio.leckertagesrezepte.AppTestSupport
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.settings.InformationPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The subscription screen (issue 13) against the Play Billing stand-in: the configured product is
 * listed with its monthly price, and a buy attempt leaves the subscription unpaid. The consent
 * message's "Abonnieren" opens it on the settings tab, and Back from its pages returns to it.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionFragmentTest {

    @Test
    fun showsTheProductWithItsPriceAndStaysUnpaidAfterABuyAttempt() {
        val activity = AppTestSupport.launch(MainActivity.Tab.FEED).get()
        activity.showPurShoppingScreen()
        val products = { activity.findViewById<ViewGroup>(R.id.product_list) }
        val status = { activity.findViewById<TextView>(R.id.subscription_status).text.toString() }
        val unpaid = activity.getString(R.string.subscription_shop_unpaid_status_text)
        // Waits for exactly one product row and the unpaid status text, both filled in
        // asynchronously.
        AppTestSupport.idle { products()?.childCount == 1 && status() == unpaid }

        val caption = products().getChildAt(0).findViewById<TextView>(R.id.caption)
        // The caption joins the product id with its price, formatted with a decimal comma.
        assertEquals("lecker_pur_monthly für 2,99 €", caption.text.toString())
        assertEquals(unpaid, status())

        // After a buy attempt and two seconds of idling, the status must still be unpaid and the
        // row enabled again.
        caption.performClick()
        AppTestSupport.idle(2_000)
        assertEquals(unpaid, status())
        assertTrue(products().getChildAt(0).isEnabled)
    }

    @Test
    fun theMessageOpensTheScreenOnTheSettingsTabAndBackFromItsPagesReturnsToIt() {
        val activity = AppTestSupport.launch(MainActivity.Tab.FEED).get()
        val top = { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout) }
        // Waits for the consent dialog; its neutral button opens the subscription screen.
        AppTestSupport.idle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        AppTestSupport.idle { top() is SubscriptionFragment }
        // The screen must switch to the settings tab even though the feed was the current tab.
        assertEquals(MainActivity.Tab.SETTINGS, activity.currentTab)

        // Each link pushes an InformationPageFragment into the main frame while the settings tab
        // stays current; Back must pop only that page and bring the subscription screen back.
        for (link in intArrayOf(R.id.show_impressum, R.id.show_privacy_pur, R.id.show_terms_pur)) {
            activity.findViewById<View>(link).performClick()
            AppTestSupport.idle { top() is InformationPageFragment }
            assertEquals(MainActivity.Tab.SETTINGS, activity.currentTab)
            @Suppress("DEPRECATION") activity.onBackPressed()
            AppTestSupport.idle { top() is SubscriptionFragment }
            assertTrue(top() is SubscriptionFragment)
        }
    }
}
