package com.cyrolio.leckertagesrezepte.screen.consent

import android.app.AlertDialog
import android.content.DialogInterface
import com.cyrolio.leckertagesrezepte.AppTestSupport
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The consent message comes up at the first start; ads show in the feed only once the user has
 * accepted it, and the message does not come back.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentWallTest {
    @Test
    fun adsShowInTheFeedOnlyAfterTheConsentMessageIsAccepted() {
        val activity = AppTestSupport.launch(MainActivity.Tab.FEED).get()
        fun texts() = AppTestSupport.visibleTexts(activity.window.decorView)
        AppTestSupport.idle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true && texts().size > 3 }
        val message = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(message.isShowing)
        assertFalse(texts().contains("Anzeige"))

        message.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle { texts().contains("Anzeige") }
        assertTrue(texts().contains("Anzeige"))
        assertTrue(ShadowDialog.getLatestDialog() === message && !message.isShowing)
    }
}
