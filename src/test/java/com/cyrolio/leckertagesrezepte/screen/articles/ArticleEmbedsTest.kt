/*
 * Opens article pages served by the content stub server in the full app and works their embed
 * placeholders and download buttons through the article's RecyclerView. Each check finds an item
 * by testing the view model's current presentations, scrolls the list to it and waits until its
 * view holder exists. One test also feeds handwritten paragraph JSON through DefaultBlockParser,
 * using the block environment taken from a live view model.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.advertising.pur.EmbedPermissions
import com.cyrolio.leckertagesrezepte.AppTestSupport
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.EmbedPlaceholder
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.HtmlBox
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.Block
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.BlockCollector
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.DefaultBlockParser
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.DisableEmbedPlaceholderPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.EmbedPlaceholderPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.FileDownloadPresenter
import com.cyrolio.next.client.Paragraph
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Embeds behind their vendor's consent, and file downloads (served by the stand-in), on article pages of the content stand-in. */
@RunWith(RobolectricTestRunner::class)
class ArticleEmbedsTest {

    /**
     * Set by open; the download test uses it to reach the application's started activities.
     */
    private lateinit var activity: MainActivity

    /**
     * Launches the app, opens the article and records the hosting activity.
     */
    private fun open(id: String) = AppTestSupport.openArticle(id).also { activity = it.requireActivity() as MainActivity }

    /**
     * Index of the first current presentation passing test, or -1 if none does; throws if the list
     * has no value yet.
     */
    private fun ArticleScreenFragment.find(test: (Presentation<*>) -> Boolean) =
        viewModel.presentations.value!!.indexOfFirst(test)

    /** Scrolls the article list to the first presentation passing [test] and returns its view. */
    private fun ArticleScreenFragment.viewOf(test: (Presentation<*>) -> Boolean): View {
        val list = requireView().findViewById<RecyclerView>(R.id.content)
        val position = find(test)
        assertTrue(position >= 0)
        list.scrollToPosition(position)
        // Scrolling only requests a layout; the view holder appears once the idled main looper has
        // run that layout.
        AppTestSupport.idle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The cast to EmbedPlaceholder happens only after the presenter check passes, because the &&
     * stops at the first false.
     */
    private fun isPlaceholder(vendor: EmbedPermissions.Vendor) = { p: Presentation<*> ->
        p.presenter === EmbedPlaceholderPresenter && (p.datum as EmbedPlaceholder).vendor == vendor
    }

    /**
     * Matches an HTML box whose inline HTML contains instagram-media; the as? casts make any other
     * item evaluate to false.
     */
    private val isInstagramBox = { p: Presentation<*> ->
        ((p.datum as? HtmlBox)?.source as? HtmlBox.Html)?.text?.contains("instagram-media") == true
    }

    @Test
    fun socialEmbedWaitsForItsVendorAndCanBeDisabledAgain() {
        val screen = open("url:/ratgeber/grillen")
        val instagram = isPlaceholder(EmbedPermissions.Vendor.INSTAGRAM)
        // Before consent the page shows the placeholder but no embed.
        assertEquals(-1, screen.find(isInstagramBox))
        // Confirming on the placeholder grants the vendor, and the presentations are rebuilt with
        // the embed in its place.
        screen.viewOf(instagram).findViewById<View>(R.id.confirm).performClick()
        AppTestSupport.idle { screen.find(isInstagramBox) >= 0 }
        assertEquals(-1, screen.find(instagram))

        // The embed is drawn by a WebView that sits as the first child of the item's container.
        val web = screen.viewOf(isInstagramBox).findViewById<FrameLayout>(R.id.container).getChildAt(0) as WebView
        // Robolectric's WebView shadow records the loadDataWithBaseURL call, so the HTML handed
        // over can be read back.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<blockquote class=\"instagram-media\">"))
        assertTrue(web.settings.javaScriptEnabled)

        // Confirming on the disable item withdraws the vendor again, and the placeholder takes the
        // embed's place once more.
        screen.viewOf { it.presenter === DisableEmbedPlaceholderPresenter }.findViewById<View>(R.id.confirm).performClick()
        AppTestSupport.idle { screen.find(instagram) >= 0 }
        assertEquals(-1, screen.find(isInstagramBox))
    }

    @Test
    fun youtubeEmbedWithoutSourceAndASliderWithoutPagesShowNothing() {
        // blockEnvironment is private to ArticleViewModel, so reflection reads it from the view
        // model of an opened article.
        val environment = ArticleViewModel::class.java.getDeclaredField("blockEnvironment")
            .apply { isAccessible = true }.get(open("url:/ratgeber/grillen").viewModel) as Block.Environment
        // A YouTube embed whose raw iframe has no src attribute.
        val noSource = """{"paragraphType": "embed", "embed": {"embedType": "youtube", "raw": "<iframe width=\"560\"></iframe>"}}"""
        // Gson parses the JSON into Paragraph objects; the slider's only gallery item is that same
        // embed.
        val paragraphs = Gson().fromJson(
            """[$noSource, {"paragraphType": "slider", "slider": {"galleryItems": [$noSource]}}]""", Array<Paragraph>::class.java)
        val collector = BlockCollector(environment, "t")
        // The parser is invoked on the paragraph sequence and fills the collector, whose build
        // yields the blocks.
        DefaultBlockParser(collector, DefaultBlockParser.TeaserMode(false, false, true))(paragraphs.asSequence())
        // Neither the embed without a source nor the slider whose only page is that embed yields
        // any presentation.
        assertEquals(emptyList<Presentation<*>>(), collector.build().flatMap { it.presentations() })
    }

    @Test
    fun fileDownloadOpensTheAssetUrlWhichTheStandInServes() {
        val screen = open("url:/ratgeber/kuechenhelfer-im-test")
        val app = shadowOf(activity.application)
        // Drains the activities started during launch, so the next one seen is the download's.
        while (app.nextStartedActivity != null) Unit
        screen.viewOf { it.presenter === FileDownloadPresenter }.findViewById<View>(R.id.button).performClick()
        AppTestSupport.idle { app.peekNextStartedActivity() != null }
        val view = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The download opens the asset path on the same server that serves the article.
        assertEquals(AppTestSupport.server().baseUrl() + "asset/e001/checkliste-stabmixer.pdf", view.dataString)
        // Fetches that URL over HTTP and compares the body byte for byte with the file in the stub
        // server's data folder, a path relative to the working directory.
        val file = URL(view.dataString).openConnection() as HttpURLConnection
        assertEquals(200, file.responseCode)
        assertArrayEquals(File("stubs/server/data/assets/e001/checkliste-stabmixer.pdf").readBytes(), file.inputStream.readBytes())
    }
}
