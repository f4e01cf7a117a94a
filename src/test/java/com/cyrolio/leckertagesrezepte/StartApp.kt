package com.cyrolio.leckertagesrezepte

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): launches the app under Robolectric on the tab named by -Dapp.tab,
 * answers the consent message as -Dapp.consent says, prints the visible texts and saves the window as target/app-<tab>.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val tab = MainActivity.Tab.valueOf((System.getProperty("app.tab") ?: "FEED").uppercase())
        val activity = AppTestSupport.launch(tab).get()
        AppTestSupport.idle(4000) { false }
        // The consent message, when it is up: its texts, then the choice that -Dapp.consent gives
        // (accept, reject or subscribe), tapped as a user would.
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let { message ->
            println("=== consent message ===")
            AppTestSupport.visibleTexts(message.window!!.decorView).forEach { println(it) }
            when (System.getProperty("app.consent")) {
                "accept" -> DialogInterface.BUTTON_POSITIVE
                "reject" -> DialogInterface.BUTTON_NEGATIVE
                "subscribe" -> DialogInterface.BUTTON_NEUTRAL
                else -> null
            }?.let {
                message.getButton(it).performClick()
                AppTestSupport.idle(4000) { false }
            }
        }
        val root = activity.window.decorView
        println("=== ${activity.getString(R.string.app_name)}: tab ${activity.currentTab} ===")
        AppTestSupport.visibleTexts(root).forEach { println(it) }
        val mode = System.getProperty("robolectric.graphicsMode") ?: "LEGACY"
        if (mode.equals(GraphicsMode.Mode.NATIVE.name, ignoreCase = true)) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/app-${tab.name.lowercase()}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
        } else {
            println("screenshot: skipped (Robolectric's native graphics run on x86_64 only)")
        }
    }
}
