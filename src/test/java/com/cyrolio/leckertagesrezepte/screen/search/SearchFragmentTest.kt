/*
 * Drives the search tab end to end. A query and filter chips are entered through SearchFragment
 * and its SearchFilterSheet, applying the filter puts SearchResultFragment on top, and that
 * fragment's paging adapter snapshot is read back. The first test checks filtered and ordered
 * results, the request for the next page, and that the query is offered again among past terms
 * after going back. The second test checks the empty state for a term with no matches. The helper
 * results casts the top fragment to SearchResultFragment, so it only works after search has
 * finished.
 */
package com.cyrolio.leckertagesrezepte.screen.search

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.AppTestSupport
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.domain.DietaryHint
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    /**
     * Returns whichever fragment fills the main frame layout at that moment; callers cast it to
     * what they expect at that step.
     */
    private fun MainActivity.top() = supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout)

    /** Types [term] on the search tab, sets [filter] chips in the filter sheet and applies it. */
    private fun search(activity: MainActivity, term: String, vararg filter: Int) {
        val tab = activity.top() as SearchFragment
        // With submit false the query only fills the field; the results appear after the sheet's
        // apply button is pressed.
        tab.requireView().findViewById<SearchView>(R.id.search_dialog).setQuery(term, false)
        tab.requireView().findViewById<View>(R.id.search_help).performClick()
        // The sheet is a child fragment shown asynchronously, so its view is awaited before any
        // chip is clicked.
        AppTestSupport.idle { tab.childFragmentManager.findFragmentByTag(SearchFilterSheet.TAG)?.view != null }
        val sheet = tab.childFragmentManager.findFragmentByTag(SearchFilterSheet.TAG) as SearchFilterSheet
        // Each given id is clicked once; with no ids the sheet is applied as it is.
        filter.forEach { sheet.requireView().findViewById<View>(it).performClick() }
        sheet.requireView().findViewById<View>(R.id.apply_filter_button).performClick()
        AppTestSupport.idle { activity.top() is SearchResultFragment }
    }

    private fun results(activity: MainActivity): List<SearchResult.Item> {
        val list = (activity.top() as SearchResultFragment).requireView()
            .findViewById<RecyclerView>(R.id.search_result_recipes_list)
        // Only SearchResult.Item entries count as results; other entry kinds in the snapshot are
        // dropped.
        return (list.adapter as SearchResultAdapter).snapshot().items.filterIsInstance<SearchResult.Item>()
    }

    @Test
    fun termAndFilterListMatchingRecipesInTheAskedOrderAndTheTermIsOfferedNextTime() {
        val server = AppTestSupport.server()
        val activity = AppTestSupport.launch(MainActivity.Tab.SEARCH).get()
        search(activity, "zwiebel", R.id.search_dietary_hint_VEGETARIAN, R.id.order_by_ratings)
        AppTestSupport.idle { results(activity).isNotEmpty() }

        // Of the stand-in's seven onion recipes, Flammkuchen and Bratkartoffeln are neither vegetarian nor
        // vegan; the rest come best rated first (4.9, 4.5, 4.5, 4.1, 4.0).
        val items = results(activity)
        val titles = items.map { it.title }
        assertEquals(titles.toString(), setOf("Chili sin Carne", "Erbsen-Minz-Suppe", "Käsespätzle mit Röstzwiebeln",
            "Linsen-Bolognese", "Ofengemüse mit Feta"), titles.toSet())
        // Vegan recipes pass the vegetarian filter too, so either hint is accepted for each item.
        assertTrue(items.all { DietaryHint.VEGETARIAN in it.dietaryHints || DietaryHint.VEGAN in it.dietaryHints })
        // Only the ends of the order are pinned, because the two recipes rated 4.5 may come in
        // either order.
        assertEquals("Käsespätzle mit Röstzwiebeln", titles.first())
        assertEquals(listOf("Linsen-Bolognese", "Erbsen-Minz-Suppe"), titles.takeLast(2))

        // The list asks for the page after the results once it is scrolled to the end.
        val list = (activity.top() as SearchResultFragment).requireView().findViewById<RecyclerView>(R.id.search_result_recipes_list)
        fun pages() = server.requests().filter { it.startsWith("GET /search") && it.contains("zwiebel") }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The next page starts at the number of items already shown, e.g. offset=5 after five
        // results; pages() only looks at search requests for this term.
        AppTestSupport.idle { pages().any { it.contains("offset=${items.size}") } }
        assertTrue(pages().toString(), pages().any { it.contains("offset=${items.size}") })

        // Back on the search tab, the submitted term is offered as a past term.
        @Suppress("DEPRECATION") activity.onBackPressed()
        // The safe cast keeps the wait going while the top fragment is still the result list.
        AppTestSupport.idle { (activity.top() as? SearchFragment)?.view != null }
        val words = (activity.top() as SearchFragment).requireView().findViewById<RecyclerView>(R.id.search_searched_words)
        // Past terms are compared ignoring case, so a stored term shown in another case still
        // counts.
        AppTestSupport.idle { AppTestSupport.visibleTexts(words).any { it.equals("zwiebel", ignoreCase = true) } }
        assertTrue(AppTestSupport.visibleTexts(words).toString(), AppTestSupport.visibleTexts(words).any { it.equals("zwiebel", ignoreCase = true) })
    }

    @Test
    fun anUnknownTermShowsTheEmptyState() {
        val activity = AppTestSupport.launch(MainActivity.Tab.SEARCH).get()
        // No filter ids are passed, so only the term narrows the search.
        search(activity, "quarkbrezelzauber")
        val noResult = (activity.top() as SearchResultFragment).requireView().findViewById<TextView>(R.id.search_result_no_result)
        // The empty state must be visible and must quote the searched term.
        AppTestSupport.idle { noResult.visibility == View.VISIBLE && noResult.text.contains("quarkbrezelzauber") }
        assertEquals(View.VISIBLE, noResult.visibility)
        assertTrue(noResult.text.toString(), noResult.text.contains("quarkbrezelzauber"))
        // The adapter also holds no result items next to the visible message.
        assertEquals(0, results(activity).size)
    }
}
