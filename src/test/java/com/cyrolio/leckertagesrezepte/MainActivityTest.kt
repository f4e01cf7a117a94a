/*
 * Launches the whole app through AppTestSupport and switches tabs through the bottom navigation
 * view. For each tab it checks that the tab becomes current and that its root fragment fills the
 * main frame. It then pushes a bare fragment onto the settings stack and checks that switching
 * away and back restores it, and that back pops it to the settings root.
 */
package com.cyrolio.leckertagesrezepte

import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesAndCookbooksFragment
import com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedFragment
import com.cyrolio.leckertagesrezepte.screen.search.SearchFragment
import com.cyrolio.leckertagesrezepte.screen.settings.SettingsFragment
import com.cyrolio.leckertagesrezepte.screen.shopping.ShoppingListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnTheFeedAndSwitchesThroughEveryTabKeepingEachStack() {
        val activity = AppTestSupport.launch().get()
        // mapOf keeps insertion order, so the tabs are visited in this order, starting with the
        // feed tab.
        val expected = mapOf(
            MainActivity.Tab.FEED to FeedFragment::class.java,
            MainActivity.Tab.SEARCH to SearchFragment::class.java,
            MainActivity.Tab.FAVORITE to FavoritesAndCookbooksFragment::class.java,
            MainActivity.Tab.SHOPPING to ShoppingListFragment::class.java,
            MainActivity.Tab.SETTINGS to SettingsFragment::class.java,
        )
        val bnv = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bnv)
        for ((tab, root) in expected) {
            // Setting selectedItemId runs the same selection handling as a tap; the idle lets the
            // fragment change complete.
            bnv.selectedItemId = tab.menuId
            AppTestSupport.idle()
            assertEquals(tab, activity.currentTab)
            assertTrue(root.isInstance(activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout)))
        }
        // A screen pushed onto the settings tab stays there while another tab is shown; back pops it.
        val page = androidx.fragment.app.Fragment()
        // The pushed page goes onto the stack named tab_settings while the settings tab is the
        // current one.
        activity.pushFragments("tab_settings", page, true)
        bnv.selectedItemId = MainActivity.Tab.FEED.menuId
        // No idle follows these switches, so the check below expects the restored page in the
        // frame at once.
        bnv.selectedItemId = MainActivity.Tab.SETTINGS.menuId
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout) === page)
        // onBackPressed is deprecated on the platform; the annotation only silences that warning.
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout) is SettingsFragment)
    }
}
