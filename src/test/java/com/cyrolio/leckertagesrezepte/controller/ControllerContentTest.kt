/*
 * Starts its own content stub server and points the legacy API URL property at it. It then checks
 * that a failed recipes-of-the-day fetch sends exactly one ControllerContent broadcast. The
 * property is set before provideWebservice builds the service and is cleared after the test.
 */
package com.cyrolio.leckertagesrezepte.controller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.cyrolio.leckertagesrezepte.network.NetworkModule
import com.cyrolio.stubs.ContentStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The content stand-in does not serve the older `recipes` endpoint, so a fetch fails and
 * ControllerContent announces it with its broadcast, the one the older feed listens for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ControllerContentTest {
    /**
     * Started with 0 as AppTestSupport does; the address actually served on is read back through
     * baseUrl.
     */
    private val server = ContentStubServer.start(0)

    @After
    fun stop() {
        // Clearing the property before stopping the server keeps later webservices from aiming at
        // a closed server.
        System.clearProperty(NetworkModule.LEGACY_API_URL)
        server.stop()
    }

    @Test
    fun failedFetchSendsTheFailureBroadcast() {
        System.setProperty(NetworkModule.LEGACY_API_URL, server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        var received = 0
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received++
            }
        }, IntentFilter(ControllerContent.BROADCAST_ACTION))

        // The database helper is only reached when recipes arrive.
        val controller = ControllerContent(NetworkModule().provideWebservice(), null, context)
        controller.fetchRecipesOfTheDay(0)

        // Polls for up to ten seconds. Each round idles the main looper, where a receiver
        // registered without a handler gets its broadcasts.
        val end = System.currentTimeMillis() + 10_000
        while (received == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Exactly one: a second failure report or a retry that also failed would make this 2.
        assertEquals(1, received)
        // single() also requires that the controller made exactly one request to the server.
        assertTrue(server.requests().single().startsWith("GET /recipes?"))
    }
}
