package com.cyrolio.leckertagesrezepte.screen.consent

import android.view.ViewGroup
import android.widget.TextView
import com.cyrolio.leckertagesrezepte.AppTestSupport
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The subscription screen (issue 13) against the Play Billing stand-in: the configured product is
 * listed with its monthly price, and a buy attempt leaves the subscription unpaid.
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
        AppTestSupport.idle { products()?.childCount == 1 && status() == unpaid }

        val caption = products().getChildAt(0).findViewById<TextView>(R.id.caption)
        assertEquals("lecker_pur_monthly für 2,99 €", caption.text.toString())
        assertEquals(unpaid, status())

        caption.performClick()
        AppTestSupport.idle(2_000)
        assertEquals(unpaid, status())
        assertTrue(products().getChildAt(0).isEnabled)
    }
}
