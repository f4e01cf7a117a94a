/*
 * Checks which purchases LivePurchases accepts. Only a completed purchase of an offered product id
 * counts. process reports whether a purchase qualifies, and noteUpdate leads to a map of product
 * id to purchases, published through the main-looper Handler.
 */
package com.cyrolio.advertising.pur.subscription

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LivePurchasesTest {
    /**
     * Only lecker_abo is offered. Updates go through a Handler on the main looper, so each check
     * idles that looper first.
     */
    private val purchases = LivePurchases(
        PlayStoreConnection(RuntimeEnvironment.getApplication()) { _, _ -> },
        setOf("lecker_abo"),
        Handler(Looper.getMainLooper()))

    /** purchaseState 4 is pending in Play's purchase JSON; any other value is purchased. */
    private fun purchase(product: String, state: Int, order: String) = Purchase(
        """{"orderId":"$order","productId":"$product","purchaseState":$state,"purchaseTime":1,""" +
            """"purchaseToken":"token-$order","acknowledged":true}""", "signature")

    @Test
    fun onlyACompletedPurchaseOfAnOfferedProductCounts() {
        val other = purchase("other_abo", 0, "GPA.1")
        val pending = purchase("lecker_abo", 4, "GPA.2")
        val bought = purchase("lecker_abo", 0, "GPA.3")
        // A completed purchase of a product that is not offered is refused, just like a pending
        // purchase of an offered one.
        assertFalse(purchases.process(other))
        assertFalse(purchases.process(pending))

        purchases.noteUpdate(other)
        purchases.noteUpdate(pending)
        shadowOf(Looper.getMainLooper()).idle()
        // Noting only refused purchases publishes nothing: the value stays null rather than
        // becoming an empty map.
        assertNull(purchases.value)

        assertTrue(purchases.process(bought))
        purchases.noteUpdate(bought)
        shadowOf(Looper.getMainLooper()).idle()
        // The map is keyed by product id and holds the qualifying purchase object itself.
        assertEquals(mapOf("lecker_abo" to listOf(bought)), purchases.value)
    }
}
