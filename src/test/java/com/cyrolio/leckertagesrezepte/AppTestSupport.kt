package com.cyrolio.leckertagesrezepte

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import com.cyrolio.leckertagesrezepte.domain.ContentId
import com.cyrolio.leckertagesrezepte.network.NetworkModule
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.articles.ArticleScreenFragment
import com.cyrolio.leckertagesrezepte.screen.articles.LoadState
import com.cyrolio.stubs.ContentStubServer
import com.squareup.picasso.PicassoProvider
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Starts the app the way Android does (application, initializer, launcher activity) against the
 * content stand-in server on this machine.
 */
object AppTestSupport {
    private var server: ContentStubServer? = null

    /** The stand-in server, started once per test JVM; the app's service settings point at it. */
    @JvmStatic
    fun server(): ContentStubServer = server ?: ContentStubServer.start(0).also { s ->
        server = s
        val base = s.baseUrl()
        System.setProperty(NetworkModule.CONTENT_API_URL, base)
        System.setProperty(NetworkModule.POLL_URL, base + "polls/")
        System.setProperty(NetworkModule.HOT_OR_NOT_URL, base + "hotornot/")
        System.setProperty(NetworkModule.VG_WORT_URL, base + "vgwort/")
        System.setProperty(NetworkModule.CONTACT_URL, base + "contact/v1/")
    }

    /**
     * Launches MainActivity on the given tab. The component graph is built anew for each test,
     * since Robolectric gives each test a new application.
     */
    @JvmStatic
    @JvmOverloads
    fun launch(tab: MainActivity.Tab = MainActivity.Tab.FEED): ActivityController<MainActivity> {
        server()
        ComponentGraph::class.java.getDeclaredField("component").apply { isAccessible = true }.set(ComponentGraph, null)
        // The manifest's providers, which Robolectric does not start on its own: Picasso's, and
        // androidx.startup's, which runs AppInitializer (component graph, ad SDK set-up).
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, tab.name)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }
    }

    /** Runs the main looper and waits for background work until [done] holds or the time is up. */
    @JvmStatic
    @JvmOverloads
    fun idle(timeoutMs: Long = 10_000, done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            ShadowLooper.idleMainLooper()
            if (done()) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
                ShadowLooper.idleMainLooper()
                if (done()) return
            }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        } while (System.currentTimeMillis() < end)
    }

    /** The article screen on top of [activity], once its page has loaded. */
    @JvmStatic
    fun loadedArticle(activity: MainActivity): ArticleScreenFragment {
        var screen: ArticleScreenFragment? = null
        idle {
            screen = activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout) as? ArticleScreenFragment
            screen?.viewModel?.loadState?.value == LoadState.READY
        }
        return screen!!
    }

    /** Launches the app and opens the article [id] on the feed tab; its screen, once loaded. */
    @JvmStatic
    fun openArticle(id: String): ArticleScreenFragment {
        val activity = launch().get()
        activity.showArticle(ContentId.parse(id)!!, MainActivity.Tab.FEED)
        return loadedArticle(activity)
    }

    /** The app's newest dialog; the consent message (a platform dialog) may come up at any time. */
    @JvmStatic
    fun latestAppDialog(): AlertDialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()

    /** The texts of the visible text views under [view], in layout order. */
    @JvmStatic
    fun visibleTexts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }
}
