/*
 * Drives the feed tab of MainActivity under Robolectric against the server from AppTestSupport,
 * and checks both what the user sees and which requests the app sends. The first test reads the
 * paging adapter's snapshot for the first page. It then scrolls to the end to trigger the next
 * page request, and taps the bookmark and the recipe row. The second test makes the first request
 * fail, then checks the error text and the retry button. Each assertion that repeats a wait's
 * condition fails the test if the wait ended without that condition holding.
 */
package com.cyrolio.leckertagesrezepte.screen.feedscreen

import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.AppTestSupport
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.domain.RecipeOfTheDay
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.articles.ArticleScreenFragment
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookActivity
import com.cyrolio.leckertagesrezepte.screen.views.recipefeed.FeedItem
import com.cyrolio.leckertagesrezepte.screen.views.recipefeed.FeedItemPagingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {
    @Test
    fun listsTheRecipesOfTheDayNewestFirstAndLoadsTheNextPageOnScrolling() {
        // The server is kept so its request log can be counted after scrolling.
        val server = AppTestSupport.server()
        val activity = AppTestSupport.launch(MainActivity.Tab.FEED).get()
        // The cast fails the test if the FEED tab put any other fragment into the main frame
        // layout.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout) as FeedFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_feed)
        // The cast is unchecked at runtime, so a wrong element type would only fail once an
        // element is read.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as FeedItemPagingAdapter<RecipeOfTheDay>
        // Keeps only content items, dropping the header, so counts and indices below refer to
        // recipes alone.
        fun recipes() = adapter.snapshot().items.filterIsInstance<FeedItem.Content<RecipeOfTheDay>>().map { it.element }
        AppTestSupport.idle { recipes().isNotEmpty() }

        // The stand-in promotes a100101 today, a100102 yesterday, ... a100120, then a100126.
        val recipes = recipes()
        // The header takes adapter position 0, which is why the clicks below use position 1 for
        // the first recipe.
        assertTrue(adapter.snapshot().items.first() is FeedItem.Header)
        assertEquals("Apfelpfannkuchen mit Zimtzucker", recipes.first().title)
        assertEquals(21, recipes.size)
        // The !! fails the test if a recipe has no date; descending order plus no duplicates means
        // each recipe has its own day, newest first.
        val dates = recipes.map { it.date!! }
        assertEquals(dates.sortedDescending(), dates)
        assertEquals(dates.size, dates.toSet().size)

        // Scrolling to the end asks the service for the page after the 21 recipes.
        fun nextPageRequests() = server.requests().count { it.startsWith("GET /search") && it.contains("recipeoftheday") && it.contains("offset=21&") }
        // Counting before the scroll ignores earlier requests; the trailing & in offset=21& keeps
        // a request with offset=210 from matching.
        val before = nextPageRequests()
        list.scrollToPosition(adapter.itemCount - 1)
        AppTestSupport.idle { nextPageRequests() > before }
        assertTrue(nextPageRequests() > before)
        // The snapshot still holds exactly 21 recipes, so this step checks that the request went
        // out, not that items were added.
        assertEquals(21, recipes().size)

        // The bookmark opens the cookbook choice for that recipe; a tap on the recipe opens it on
        // the article screen of the feed tab.
        list.scrollToPosition(1)
        // Scrolling is laid out asynchronously, so the test waits until position 1 has a view
        // holder.
        AppTestSupport.idle { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.feed_recipe_favorite).performClick()
        // The shadow hands out each started intent once, so this read takes the intent the
        // bookmark click started.
        val choice = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(CookBookActivity::class.java.name, choice.component!!.className)
        // Position 1 maps to recipes.first() because the header sits at position 0.
        assertEquals(recipes.first().recipe.identifier.toString(), choice.getStringExtra(CookBookActivity.EXTRA_RECIPE_ID))
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.feed_recipe).performClick()
        AppTestSupport.idle { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout) is ArticleScreenFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout) is ArticleScreenFragment)
        // The article replaces the feed in the same frame layout, and the current tab stays FEED
        // rather than switching.
        assertEquals(MainActivity.Tab.FEED, activity.currentTab)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsTheFeed() {
        // Called before launch so that the feed's first load meets the failure.
        AppTestSupport.server().failNext(1)
        val activity = AppTestSupport.launch(MainActivity.Tab.FEED).get()
        val error = activity.getString(R.string.feed_error)
        AppTestSupport.idle { AppTestSupport.visibleTexts(activity.window.decorView).contains(error) }
        assertTrue(AppTestSupport.visibleTexts(activity.window.decorView).contains(error))

        // Depth-first search from the given view for the first TextView whose text equals the
        // text, ignoring case; returns null when none matches.
        fun find(view: android.view.View, text: String): android.view.View? = when {
            view is android.widget.TextView && view.text.toString().equals(text, ignoreCase = true) -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }
        // The !! makes a missing retry button fail the test instead of skipping the click.
        find(activity.window.decorView, activity.getString(R.string.feed_retry))!!.performClick()
        // The newest recipe's title appearing shows that the retried load reached the list.
        AppTestSupport.idle { AppTestSupport.visibleTexts(activity.window.decorView).contains("Apfelpfannkuchen mit Zimtzucker") }
        assertTrue(AppTestSupport.visibleTexts(activity.window.decorView).contains("Apfelpfannkuchen mit Zimtzucker"))
    }
}
