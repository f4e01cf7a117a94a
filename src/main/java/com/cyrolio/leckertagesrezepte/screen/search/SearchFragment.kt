/*
 * Shows a recipe search screen with a search box and a flexbox grid of earlier search terms loaded
 * from the database. Submitting a query or tapping a term opens a result screen in the search tab.
 * On each resume, one background task updates which recipes to leave out of the next result and
 * sets isClearingSearchResults while it runs; any navigation asked for meanwhile is parked in
 * searchedText and replayed when the task ends. A second task seeds a fixed set of terms on first
 * run, then loads all terms by date into the adapter.
 */
package com.cyrolio.leckertagesrezepte.screen.search

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.base.TrackedFragment
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper
import com.cyrolio.leckertagesrezepte.database.SearchText
import com.cyrolio.leckertagesrezepte.databinding.FragmentSearchBinding
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.settings.Settings
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import com.cyrolio.leckertagesrezepte.util.AdUtils
import com.cyrolio.leckertagesrezepte.util.UtilSystem
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import javax.inject.Inject

class SearchFragment : TrackedFragment(), SearchAdapter.SearchListener {

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var mSettings: Settings

    @Inject
    lateinit var adUtils: AdUtils
    @Inject
    lateinit var iolTracker: IOLTracker

    private lateinit var binding: FragmentSearchBinding
    private lateinit var mSearchAdapter: SearchAdapter

    /**
     * True from onPreExecute to onPostExecute of the update task; both writes happen on the main
     * thread, so no locking is needed.
     */
    private var isClearingSearchResults = false
    /**
     * Holds only the most recent term requested during an update, because each deferred request
     * overwrites it.
     */
    private var searchedText: String? = null

    override fun injectSelf() {
        // Fills the @Inject fields above from the application's component, so it must run before
        // any of them is read.
        LeckerApplication.get(lifecycleActivity).component.injectSearchFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to container
        // itself.
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UtilSystem.hideKeyboardWhenUserTouchOutside(binding.searchLayout, lifecycleActivity)

        iolTracker.sendIOLEvent("LE_Suche")
        initListView()
        initSearchView()

        // Started after initListView, so mSearchAdapter is already set when onPostExecute calls
        // setData.
        GetSearchedTextsTask().execute()
    }

    private fun initListView() {
        mSearchAdapter = SearchAdapter(this)
        val flexboxLayoutManager = FlexboxLayoutManager(lifecycleActivity)
        // Centers each row of term items instead of packing them to the start.
        flexboxLayoutManager.justifyContent = JustifyContent.CENTER
        binding.searchSearchedWords.layoutManager = flexboxLayoutManager
        binding.searchSearchedWords.adapter = mSearchAdapter
    }

    private fun initSearchView() {
        binding.searchDialog.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Empties the box without firing another submit, since the second argument is
                // false.
                binding.searchDialog.setQuery("", false)
                // Collapse the search view after submitting
                binding.searchDialog.isIconified = true

                showSearchResultsScreenForText(query)

                // Returning false leaves the SearchView's own submit handling in place after
                // navigation.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the flag is set again before the user can open a term after
        // coming back.
        UpdateRecipesNotToBeInNextSearchResultTask().execute()

        adUtils.onResumeSearchFragment(
            binding.searchFrameLayoutAdBelowHeader,
            binding.searchFrameLayoutAdBelowSearchedWords
        )
    }

    override fun onTermSelected(text: String) {
        showSearchResultsScreenForText(text)
    }

    private fun showSearchResultsScreenForText(searchedText: String) {
        // Example: a term tapped mid-update is stored and nothing opens; onPostExecute clears the
        // flag and calls this again, which now takes this branch and navigates.
        if (!isClearingSearchResults) {
            val searchResultFragment = SearchResultFragment()
            searchResultFragment.arguments = SearchResultFragment.createArguments(searchedText)

            // Cleared so a later update's onPostExecute does not reopen a term that was already
            // shown.
            this.searchedText = null

            val mainActivity = lifecycleActivity as MainActivity
            mainActivity.pushFragments("tab_search", searchResultFragment, true)
        } else {
            // Remember the text until clearing has finished
            this.searchedText = searchedText
        }
    }

    override fun getTrackingName(): String = TRACKING_NAME

    inner class UpdateRecipesNotToBeInNextSearchResultTask : AsyncTask<Void, Void, Void>() {
        override fun onPreExecute() {
            // The flag is set on the main thread before the update starts and stays true while
            // it runs; showSearchResultsScreenForText defers navigation until it is reset on
            // the main thread.
            isClearingSearchResults = true
        }

        override fun doInBackground(vararg voids: Void?): Void? {
            databaseHelper.updateRecipesNotToBeInNextSearchResult()

            return null
        }

        override fun onPostExecute(mVoid: Void?) {
            isClearingSearchResults = false

            // Replays a term deferred during the update, now with the flag false, so it navigates
            // instead of deferring again.
            searchedText?.let { showSearchResultsScreenForText(it) }
        }
    }

    inner class GetSearchedTextsTask : AsyncTask<Void, Void, List<SearchText>>() {
        override fun doInBackground(vararg voids: Void?): List<SearchText> {
            // setNotFirstRun follows the inserts, so if any insert throws, the flag stays set and
            // seeding is attempted again next time.
            if (mSettings.isFirstRun) {
                databaseHelper.run {
                    addSearchedText("Kuchen")
                    addSearchedText("Salat")
                    addSearchedText("Nudelauflauf")
                    addSearchedText("Smoothie")
                    addSearchedText("Suppe")
                    addSearchedText("Blumenkohl")
                    addSearchedText("Bowl")
                    addSearchedText("Gnocchi")
                    addSearchedText("Waffeln")
                    addSearchedText("Vegetarisch")
                    addSearchedText("Lachs")
                    addSearchedText("Porridge")
                    addSearchedText("Süßkartoffeln")
                    addSearchedText("Schnell")
                    addSearchedText("Low Carb")
                }
                mSettings.setNotFirstRun()
            }

            // Loaded on every view creation, whether or not seeding ran.
            return databaseHelper.loadAllSearchedTextsOrderedByDate()
        }

        override fun onPostExecute(searchedTexts: List<SearchText>) {
            // Runs on the main thread, replacing the adapter's contents with the loaded terms.
            mSearchAdapter.setData(searchedTexts)
        }
    }

    companion object {
        const val TAG = "SearchFragment"
        const val TRACKING_NAME = "Rezeptsuche"
    }
}
