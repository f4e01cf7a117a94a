/*
 * Shows the recipe results for one search term, fetching pages through a view model and listing
 * them in a RecyclerView whose adapter reports selections, cookbook toggles and when the last item
 * appears. The term comes from the fragment arguments built by createArguments. onViewCreated sets
 * up the search box, the list and the view model; initViewModel observes results and starts the
 * first fetch, and onLastRecipeAppeared asks for further pages by advancing mOffset. The first
 * non-empty result list starts a background task that records the term in the database search
 * history. Submitting a new query replaces this fragment with a fresh instance for that query.
 */
package com.cyrolio.leckertagesrezepte.screen.search

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment
import com.cyrolio.leckertagesrezepte.controller.APICallback
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper
import com.cyrolio.leckertagesrezepte.database.Recipe
import com.cyrolio.leckertagesrezepte.database.SearchText
import com.cyrolio.leckertagesrezepte.databinding.FragmentSearchResultBinding
import com.cyrolio.leckertagesrezepte.network.Webservice
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.settings.Settings
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import com.cyrolio.leckertagesrezepte.util.AdUtils
import com.cyrolio.leckertagesrezepte.viewmodel.SearchResultsViewModel

import javax.inject.Inject

class SearchResultFragment : TrackedToolbarFragment(), RecipesSearchResultAdapter.RecipesSearchResult {
    /**
     * The injected fields are filled by injectSelf and later dereferenced with !!, so injection
     * must have run before onViewCreated.
     */
    @JvmField
    @Inject
    var settings: Settings? = null
    @JvmField
    @Inject
    var iolTracker: IOLTracker? = null
    @JvmField
    @Inject
    var adUtils: AdUtils? = null
    @JvmField
    @Inject
    var webservice: Webservice? = null
    @JvmField
    @Inject
    var databaseHelper: DatabaseHelper? = null
    /**
     * Read from the arguments in onViewCreated. It is used as the fetch term, in the no-result
     * text and in the ad keywords.
     */
    private var mSearchedText: String? = null
    /**
     * Paging offset passed to every fetch. It starts at 0 and grows by 20 each time the last row
     * appears.
     */
    private var mOffset = 0
    /**
     * Null until the first onViewCreated, which tells a first view creation apart from a recreated
     * view on the same fragment instance.
     */
    private var mRecipesSearchResultAdapter: RecipesSearchResultAdapter? = null
    @JvmField
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null
    private var searchResultsViewModel: SearchResultsViewModel? = null
    /**
     * Keeps the history task to one run per fragment instance, even when the observer fires again
     * for later pages.
     */
    private var mTextAlreadyProcessed = false

    private lateinit var binding: FragmentSearchResultBinding

    override fun injectSelf() {
        LeckerApplication[lifecycleActivity].component.injectSearchResultFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        iolTracker!!.sendIOLEvent("LE_Suchergebnisse")
        mSearchedText = arguments?.getString(ARG_SEARCHED_TEXT)
        binding.searchResultRecipesList.visibility = View.GONE
        // Enabled here and disabled again in onBackPressed.
        settings!!.setStoringOfSearchedRecipesEnabled(true)
        initSearchView()
        // First view creation: show the loading text, build the adapter, then observe and fetch.
        if (mRecipesSearchResultAdapter == null) {
            binding.searchResultNoResult.visibility = View.VISIBLE
            binding.searchResultNoResult.text = context?.getString(R.string.search_laden)
            initListView()
            initViewModel()
        } else {
            // The view was recreated but the adapter survived, so the same adapter and its loaded
            // rows are attached to the new RecyclerView.
            val mRecipesListLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
                lifecycleActivity
            )
            binding.searchResultRecipesList.layoutManager = mRecipesListLayoutManager
            binding.searchResultRecipesList.adapter = mRecipesSearchResultAdapter
            // With no rows, the no-result text is shown and no fetch is started. Otherwise the
            // results are observed again and a fetch is made at the current mOffset.
            if (mRecipesSearchResultAdapter!!.itemCount == 0) {
                binding.searchResultNoResult.visibility = View.VISIBLE
                binding.searchResultNoResult.text =
                    context?.getString(R.string.search_no_result, mSearchedText)
                binding.searchResultRecipesList.visibility = View.GONE
            } else {
                binding.searchResultNoResult.visibility = View.GONE
                binding.searchResultRecipesList.visibility = View.VISIBLE
                initViewModel()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Builds the ad keyword string from the current term and uses it for both the interstitial
        // request and the current ad info.
        val ipfCookieKeywords = "https://cooking-site.example/suche-rezept/$mSearchedText"
        adUtils!!.requestInterstitial(ipfCookieKeywords)
        adUtils!!.setCurrentAdInfo(javaClass, ipfCookieKeywords)
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getTrackingName(): String {
        return TRACKING_NAME
    }

    fun onBackPressed() {
        // Disables storing of searched recipes before this fragment is popped, undoing the setting
        // made in onViewCreated.
        settings!!.setStoringOfSearchedRecipesEnabled(false)
        (lifecycleActivity as MainActivity).popFragments()
    }

    private fun initViewModel() {
        // The view model is scoped to the activity, so other fragments of that activity that use
        // this provider get the same instance. If viewModelFactory is null, the result is null and
        // the next line throws.
        searchResultsViewModel = viewModelFactory?.let {
            ViewModelProvider(requireActivity(), it)[SearchResultsViewModel::class.java]
        }
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        // It pushes every emitted list into the adapter.
        searchResultsViewModel!!.searchedRecipes.observe(
            viewLifecycleOwner
        ) { searchResults ->
            mRecipesSearchResultAdapter!!.setData(
                searchResults
            )
            if (!mTextAlreadyProcessed) {
                if (searchResults != null && !searchResults.isEmpty()) {
                    mTextAlreadyProcessed = true
                    val getSearchedTextTask =
                        GetSearchedTextTask()
                    getSearchedTextTask.execute()
                }
            }
        }
        // Runs after the observer is attached, so the first fetched results reach the adapter.
        performSearch()
    }

    fun performSearch() {
        // The callback switches between the list and the no-result text. Paging fetches from
        // onLastRecipeAppeared pass null instead, so they leave visibility unchanged.
        searchResultsViewModel!!.fetchSearchedRecipes(mSearchedText, mOffset, object : APICallback { override fun onResult() {
                binding.searchResultNoResult.visibility = View.GONE
                binding.searchResultRecipesList.visibility = View.VISIBLE
            }

            override fun onResultEmpty() {
                binding.searchResultNoResult.visibility = View.VISIBLE
                binding.searchResultNoResult.text =
                    context?.getString(R.string.search_no_result, mSearchedText)
            }
        })
    }

    // Stores the searched text in the search history, keeping only the most recent entries.
    inner class GetSearchedTextTask : AsyncTask<Void?, Void?, Void?>() {
        /**
         * Runs off the main thread. A term that is not stored yet is inserted, and then the
         * history is trimmed. A term with exactly one stored row only gets its last-used date
         * updated. More than one row is only logged.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            val searchedTexts: MutableList<SearchText> = databaseHelper!!.loadSearchedText(mSearchedText)
            if (searchedTexts.isEmpty()) {
                databaseHelper!!.addSearchedText(mSearchedText)
                val allSearchText: MutableList<SearchText> = databaseHelper!!.loadAllSearchedTextsOrderedByDate()
                // Deletes only the single row at index MAX_NUMBER_OF_SEARCHED_TEXTS in the
                // date-ordered list. For example, with 16 rows the row at index 15 is removed,
                // leaving 15.
                if (allSearchText.size > MAX_NUMBER_OF_SEARCHED_TEXTS) {
                    databaseHelper!!.deleteSearchedText(allSearchText[MAX_NUMBER_OF_SEARCHED_TEXTS].id)
                }
            } else if (searchedTexts.size != 1) {
                Log.d(TAG, "There should be one in DB")
            } else {
                val searchedText: SearchText = searchedTexts[0]
                databaseHelper!!.updateSearchTextLastDateUsed(searchedText.id)
            }
            return null
        }
    }

    override fun onRecipeSelected(recipeId: String, recipe: Recipe) {
        (lifecycleActivity as MainActivity).showRecipeDetailFragment(
            recipeId,
            recipe,
            "tab_search"
        )
    }

    override fun onRecipeToggled(recipeId: String) {
        (lifecycleActivity as MainActivity).startCookbookActivity(recipeId)
    }

    override fun onLastRecipeAppeared() {
        // Each page is 20 items, so the offset goes 0, 20, 40 and so on.
        mOffset += 20
        searchResultsViewModel!!.fetchSearchedRecipes(mSearchedText, mOffset, null)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button takes the same path as onBackPressed.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun initListView() {
        mRecipesSearchResultAdapter = RecipesSearchResultAdapter(requireContext(),
            this,
            "https://www.cooking-site.example/suche-rezept/$mSearchedText")
        val mRecipesListLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(lifecycleActivity)
        binding.searchResultRecipesList.layoutManager = mRecipesListLayoutManager
        binding.searchResultRecipesList.adapter = mRecipesSearchResultAdapter
    }

    private fun initSearchView() {
        binding.searchViewResult.setQuery(mSearchedText, false)
        binding.searchViewResult.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves typing to the SearchView's default handling.
            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }

            // Pops this fragment and pushes a new SearchResultFragment for the submitted query, so
            // the search runs again from offset 0. Returning false lets the SearchView also
            // perform its default submit action.
            override fun onQueryTextSubmit(query: String): Boolean {
                val mainActivity = lifecycleActivity as MainActivity
                mainActivity.popFragments()
                val fragment = SearchResultFragment()
                fragment.arguments = createArguments(query)
                (lifecycleActivity as MainActivity).pushFragments(
                    "tab_search",
                    fragment,
                    true)
                return false
            }
        })
    }

    companion object {
        const val TRACKING_NAME = "Ergebnisse"
        const val ARG_SEARCHED_TEXT = "searched_text"
        /**
         * Upper bound on stored search-history rows, enforced in GetSearchedTextTask.
         */
        const val MAX_NUMBER_OF_SEARCHED_TEXTS = 15
        const val TAG = "SearchResultFragment"

        @JvmStatic
        fun createArguments(searchedText: String?): Bundle {
            val args = Bundle()
            args.putBoolean("display_home_as_up", true)
            args.putString(ARG_SEARCHED_TEXT, searchedText)
            return args
        }
    }
}
