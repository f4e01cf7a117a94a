/*
 * Drives the article screen under Robolectric. Each test opens an article by id or URL through
 * AppTestSupport, then checks the view model's presentation list filtered by datum type, rather
 * than the rendered views. Visible texts and started intents are checked only where they matter.
 * Toolbar actions are fired through onOptionsItemSelected with fake menu items, and their results
 * are read from the intents the activity or application shadow recorded, or from the database the
 * view model holds. Asynchronous work is waited for with AppTestSupport.idle, with or without a
 * condition, before each assertion.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.AppTestSupport
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.database.AppDatabase
import com.cyrolio.leckertagesrezepte.domain.Measure
import com.cyrolio.leckertagesrezepte.domain.ShoppingItem
import com.cyrolio.leckertagesrezepte.network.NetworkModule
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookActivity
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.GeneralPoll
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Ingredient
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Instruction
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Interline
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.PersonCount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.io.File
import java.net.URLEncoder

/** The article screen against the content stand-in: a recipe page, its actions and a poll. */
@RunWith(RobolectricTestRunner::class)
class ArticleScreenTest {

    /**
     * Set by open and by the tests that launch the activity themselves; later intent and file
     * checks read its application, package name and files directory.
     */
    private lateinit var activity: MainActivity

    /**
     * Returns the article fragment and also stores its host activity in activity, so later checks
     * can use it; requireActivity throws if the fragment is not attached.
     */
    private fun open(id: String) = AppTestSupport.openArticle(id).also { activity = it.requireActivity() as MainActivity }

    /**
     * Reads the current presentation list, which must already be loaded because !! throws
     * otherwise, and keeps the data of type T in list order. Each call reads value afresh, so the
     * tests call it again after idling instead of reusing an earlier result.
     */
    private inline fun <reified T> ArticleScreenFragment.data() =
        viewModel.presentations.value!!.map { it.datum }.filterIsInstance<T>()

    /**
     * single throws unless exactly one ingredient has this name, so a missing or duplicated row
     * fails the test.
     */
    private fun ArticleScreenFragment.ingredient(name: String) = data<Ingredient>().single { it.name == name }

    @Test
    fun recipeShowsTitleIngredientsAndInstructions() {
        val screen = open("article:a100101")
        assertTrue(screen.data<Interline>().any { it.style == Interline.HEADLINE && it.text == "Apfelpfannkuchen mit Zimtzucker" })
        assertEquals("200 g", screen.ingredient("Mehl").measure!!.format(Measure.NumberStyle.RATIOS))
        // Seven ingredients and four steps pin the recipe's shape; the shopping-list test below
        // expects the same seven items.
        assertEquals(7, screen.data<Ingredient>().size)
        assertEquals(4, screen.data<Instruction>().size)
        assertTrue(screen.data<Instruction>()[0].text.startsWith("Mehl, Eier, Milch und Salz"))
        // Checks that the headline also reaches the rendered view, not only the presentation data.
        assertTrue(AppTestSupport.visibleTexts(screen.requireView()).contains("Apfelpfannkuchen mit Zimtzucker"))
    }

    @Test
    fun anOldSiteUrlFollowsItsRedirectAndAForeignUrlGoesToTheBrowser() {
        // Launches with no article open, so openArticleByURL has to choose the route itself.
        activity = AppTestSupport.launch().get()
        // An old .html recipe address on the site host is expected to be followed to the same
        // article that the id opens.
        activity.openArticleByURL("https://${NetworkModule.siteHost()}/rezept/apfelpfannkuchen-100101.html", MainActivity.Tab.FEED)
        val screen = AppTestSupport.loadedArticle(activity)
        assertTrue(screen.data<Interline>().any { it.style == Interline.HEADLINE && it.text == "Apfelpfannkuchen mit Zimtzucker" })

        // A host other than the site's is not loaded in the app; an ACTION_VIEW intent with the
        // unchanged URL is started instead, read here from the activity shadow.
        activity.openArticleByURL("https://www.getbring.com/", MainActivity.Tab.FEED)
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://www.getbring.com/", view.dataString)
    }

    @Test
    fun personCountRescalesAmounts() {
        val screen = open("article:a100101")
        // Starts at four persons. Two decrements give two, and amounts scale by 2/4: 200 g of
        // flour becomes 100 g.
        assertEquals(4, screen.data<PersonCount>().single().count)
        screen.data<PersonCount>().single().decrement!!()
        screen.data<PersonCount>().single().decrement!!()
        // Idles so that the rescaled presentation is emitted before it is read again.
        AppTestSupport.idle()
        assertEquals(2, screen.data<PersonCount>().single().count)
        assertEquals("100 g", screen.ingredient("Mehl").measure!!.format(Measure.NumberStyle.RATIOS))
        assertEquals("150 ml", screen.ingredient("Milch").measure!!.format(Measure.NumberStyle.RATIOS))
    }

    @Test
    fun toolbarCopiesScaledItemsSharesSendsToBringAndOpensTheCookbookChoice() {
        val screen = open("article:a100101")
        // Jumps straight to two persons, so the copied items should carry half of the four-person
        // amounts.
        screen.data<PersonCount>().single().set!!(2)
        screen.onOptionsItemSelected(RoboMenuItem(R.id.action_shopping_list))
        // Reads the view model's private mDatabase field by reflection, to query the database the
        // shopping-list action wrote to.
        val db = ArticleViewModel::class.java.getDeclaredField("mDatabase").apply { isAccessible = true }.get(screen.viewModel) as AppDatabase
        // observeForever keeps the LiveData active so that its value gets filled; without an
        // observer, value would stay unset.
        val items = db.shoppingItems().liveItemList().also { it.observeForever {} }
        AppTestSupport.idle { items.value?.size == 7 }
        val flour: ShoppingItem = items.value!!.single { it.itemName == "Mehl" }
        // 100 g is the scaled amount, so the copy uses the chosen person count and not the
        // recipe's base of four.
        assertEquals("100", flour.displayQuantity!!.text)
        assertEquals("g", flour.displayScale!!.symbol)

        val app = shadowOf(activity.application)
        screen.onOptionsItemSelected(RoboMenuItem(R.id.action_share))
        // peekNextStartedActivity only looks at the queue; nextStartedActivity then takes the
        // intent off it, so each action's intent is consumed before the next action runs.
        AppTestSupport.idle { app.peekNextStartedActivity() != null }
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The class-less getParcelableExtra is deprecated, hence the suppression; the wrapped SEND
        // intent carries the article URL as its text.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val url = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared URL is reused below to build the expected parser address.
        assertTrue(url.endsWith("/rezepte/apfelpfannkuchen"))

        screen.onOptionsItemSelected(RoboMenuItem(R.id.action_bring))
        AppTestSupport.idle { app.peekNextStartedActivity() != null }
        val bring = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, bring.action)
        // The bring action starts a VIEW intent whose link query parameter holds an import deep
        // link.
        assertTrue(bring.dataString!!.startsWith("https://kqa9s.app.goo.gl/?apn=ch.publisheria.bring"))
        val deeplink = Uri.parse(bring.data!!.getQueryParameter("link"))
        assertTrue(deeplink.toString().startsWith("https://deeplink.getbring.com/import?src="))
        // The deep link's src parameter is Base64. Decoded, it must be the parser address with the
        // shared URL form-encoded, the base quantity 4 and the requested quantity 2.
        val parser = String(android.util.Base64.decode(deeplink.getQueryParameter("src"), android.util.Base64.DEFAULT))
        assertEquals("https://api.getbring.com/rest/bringrecipes/parser?url=" + URLEncoder.encode(url, "UTF-8") +
            "&baseQuantity=4&requestedQuantity=2", parser)

        // The cookbook picker is read without idling, so it has to start at once, with this
        // article id in EXTRA_RECIPE_ID.
        screen.onOptionsItemSelected(RoboMenuItem(R.id.action_favorites))
        val choice = app.nextStartedActivity
        assertEquals(CookBookActivity::class.java.name, choice.component!!.className)
        assertEquals("article:a100101", choice.getStringExtra(CookBookActivity.EXTRA_RECIPE_ID))
    }

    @Test
    fun printFromTheFeedWritesTheRecipesPdfAndOpensItInAViewer() {
        activity = AppTestSupport.launch().get()
        val feed = activity.findViewById<RecyclerView>(R.id.rv_feed)
        // findViewHolderForAdapterPosition returns null until position 1 is bound, so the test
        // waits for it before clicking that recipe tile.
        AppTestSupport.idle { feed.findViewHolderForAdapterPosition(1) != null }
        feed.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.feed_recipe).performClick()
        val screen = AppTestSupport.loadedArticle(activity)
        // Print should write a PDF and start a viewer on a content URI under the app's provider
        // authority, in its pdf path.
        screen.onOptionsItemSelected(RoboMenuItem(R.id.action_print))
        val app = shadowOf(activity.application)
        AppTestSupport.idle { app.peekNextStartedActivity() != null }
        val viewer = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        assertTrue(viewer.dataString!!.startsWith("content://${activity.packageName}.provider/pdf/"))
        // The URI's last segment names the file in the external files directory. ISO-8859-1 maps
        // each byte to one char, so the binary PDF reads without decoding errors.
        val pdf = File(activity.getExternalFilesDir(null), viewer.data!!.lastPathSegment!!).readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF-1.4"))
        // The word boundary stops /Type /Pages from matching, so at least one real page object
        // must be present.
        assertTrue(Regex("/Type /Page\\b").findAll(pdf).count() >= 1)
    }

    @Test
    fun pollVoteShowsTheCountsOfTheServer() {
        // The guide page carries poll d001. select(1) picks the second option and re-emits the
        // state, so Open is read again after idling before vote is called.
        val screen = open("url:/ratgeber/grillen")
        val open = screen.data<GeneralPoll.State>().single() as GeneralPoll.Open
        assertEquals("d001", open.id)
        open.select(1)
        AppTestSupport.idle()
        (screen.data<GeneralPoll.State>().single() as GeneralPoll.Open).vote!!()
        // Voting turns the state into Closed. Its results must match, in order, the counts the
        // test server holds for d001.
        AppTestSupport.idle { screen.data<GeneralPoll.State>().single() is GeneralPoll.Closed }
        val closed = screen.data<GeneralPoll.State>().single() as GeneralPoll.Closed
        assertEquals(AppTestSupport.server().pollCounts("d001").toList(), closed.results.toList())
    }
}
