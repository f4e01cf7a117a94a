/*
 * Shows the paged results of one search request and lets the user refine the term or the filters.
 * The request arrives as fragment arguments: create writes them and toRequest reads them back. The
 * view model runs the search and exposes the results as a flow of paging data, which the adapter
 * consumes. The adapter's refresh state drives one text view that serves as the loading,
 * error-with-retry and empty message. Ads appear only while the content permissions allow them,
 * through an ad screen that lives as long as the view.
 */
package com.cyrolio.leckertagesrezepte.screen.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.leckertagesrezepte.AppComponent
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentSearchResultBinding
import com.cyrolio.leckertagesrezepte.domain.DietaryHints
import com.cyrolio.leckertagesrezepte.domain.SearchRequest
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.adManager
import com.cyrolio.leckertagesrezepte.screen.noteScreenResumed
import com.cyrolio.leckertagesrezepte.screen.showArticle
import com.cyrolio.leckertagesrezepte.screen.startCookbookActivity
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The results of one search request, paged; the term can be changed above the list and the
 * filters from the toolbar.
 */
class SearchResultFragment : TrackedToolbarFragment() {
    companion object {
        const val TAG = "SearchResultFragment"
        const val TRACKING_NAME = "Ergebnisse"

        private const val ARG_TAB = "tab"
        private const val ARG_TERM = "term"
        private const val ARG_DIETARY_HINTS = "dietary_hints"
        private const val ARG_CATEGORY = "category"
        private const val ARG_MAX_COOKING_TIME = "max_cooking_time"
        private const val ARG_MAX_CALORIES = "max_calories"
        private const val ARG_ONLY_MAGAZIN = "only_magazin"
        private const val ARG_ORDER = "order"

        /**
         * Flattens the request into bundle entries, storing enums by name. Null limits and a null
         * category are left out rather than stored. The tab is handed to showArticle when a recipe
         * is opened.
         */
        @JvmStatic
        fun create(request: SearchRequest, tab: MainActivity.Tab): SearchResultFragment =
            SearchResultFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TAB, tab.name)
                    putString(ARG_TERM, request.term)
                    // All hints travel as one Long and are rebuilt with DietaryHints.fromLong.
                    putLong(ARG_DIETARY_HINTS, request.dietaryHints.toLong())
                    request.category?.let { putString(ARG_CATEGORY, it.name) }
                    request.maxCookingTime?.let { putInt(ARG_MAX_COOKING_TIME, it) }
                    request.maxCalories?.let { putInt(ARG_MAX_CALORIES, it) }
                    putBoolean(ARG_ONLY_MAGAZIN, request.onlyMagazin)
                    putString(ARG_ORDER, request.order.name)
                }
            }

        /**
         * Reverses create. A missing term becomes empty. The limits check containsKey, so an
         * absent limit stays null instead of reading as 0. A missing order falls back to SCORE.
         * valueOf throws IllegalArgumentException if a stored name matches no enum constant.
         */
        private fun Bundle.toRequest(): SearchRequest = SearchRequest(
            term = getString(ARG_TERM) ?: "",
            dietaryHints = DietaryHints.fromLong(getLong(ARG_DIETARY_HINTS)),
            category = getString(ARG_CATEGORY)?.let { SearchRequest.Category.valueOf(it) },
            maxCookingTime = if (containsKey(ARG_MAX_COOKING_TIME)) getInt(ARG_MAX_COOKING_TIME) else null,
            maxCalories = if (containsKey(ARG_MAX_CALORIES)) getInt(ARG_MAX_CALORIES) else null,
            onlyMagazin = getBoolean(ARG_ONLY_MAGAZIN),
            order = getString(ARG_ORDER)?.let { SearchRequest.Order.valueOf(it) } ?: SearchRequest.Order.SCORE
        )
    }

    @Inject
    lateinit var viewModelFactory: SearchResultViewModel.Factory

    @Inject
    lateinit var iolTracker: IOLTracker

    @Inject
    lateinit var contentPermissionsProvider: ContentPermissions.Provider

    private val viewModel: SearchResultViewModel by viewModels { viewModelFactory }

    /**
     * These three belong to the current view and are cleared in onDestroyView; showState returns
     * early once the binding or the adapter is gone.
     */
    private var binding: FragmentSearchResultBinding? = null
    private var adapter: SearchResultAdapter? = null
    /**
     * Created the first time ads are allowed and disposed in onDestroyView.
     */
    private var adScreen: AdManager.Screen? = null

    /**
     * Read from the arguments on each access; it defaults to SEARCH when the argument is absent.
     */
    private val tab: MainActivity.Tab
        get() = requireArguments().getString(ARG_TAB)?.let { MainActivity.Tab.valueOf(it) } ?: MainActivity.Tab.SEARCH

    override fun injectSelf(component: AppComponent) {
        component.inject(this)
    }

    override fun getTrackingName(): String = TRACKING_NAME

    override fun getTitle(): String = getString(R.string.search_results_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the filter action and the home button reach onOptionsItemSelected.
        setHasOptionsMenu(true)
        // A refined request outlives a recreation in the view model; only a fresh one starts
        // from the arguments.
        if (viewModel.request == SearchRequest.empty) {
            viewModel.search(requireArguments().toRequest())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSearchResultBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Passing the lambda instead of the value lets the adapter see an ad screen that the
        // permissions observer creates later, and null after the view is destroyed.
        val adapter = SearchResultAdapter { adScreen }.apply {
            onRecipeClickListener = { showArticle(it, tab) }
            onFavoriteClickListener = { startCookbookActivity(it) }
        }
        this.adapter = adapter
        binding.searchResultRecipesList.layoutManager = LinearLayoutManager(requireContext())
        binding.searchResultRecipesList.adapter = adapter

        // Shows the term of the request held in the view model, which after a refinement differs
        // from the term in the arguments.
        binding.searchViewResult.setQuery(viewModel.request.term, false)
        binding.searchViewResult.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                binding.searchViewResult.clearFocus()
                // Only the term changes; copying the current request keeps its filters.
                viewModel.refine { copy(term = query) }
                return true
            }

            // Typing alone does not search; only a submit refines the request.
            override fun onQueryTextChange(newText: String): Boolean = false
        })
        // showState makes the message clickable only in the error state, and a tap there retries
        // the failed load.
        binding.searchResultNoResult.setOnClickListener { adapter.retry() }

        contentPermissionsProvider.contentPermissions.observe(viewLifecycleOwner) { permissions ->
            val showAds = permissions.showAdvertisements
            // Once created, the ad screen is kept even if the permissions later withdraw ads; only
            // the adapter's flag turns off.
            if (showAds && adScreen == null) {
                adScreen = adManager.newScreen(TAG)
            }
            // Setting showAds reloads the list, so it is set only when it changes.
            if (adapter.showAds != showAds) {
                adapter.showAds = showAds
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels submitData for older paging data when the view model emits new
            // data, for example after a refinement.
            viewModel.searchResults.collectLatest { adapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state is shown, so load states at the end of the list do not change
            // the message.
            adapter.loadStateFlow.collect { states -> showState(states.refresh) }
        }
    }

    /**
     * Shows the loading text, the error text (a tap retries), or the empty state when the first
     * page holds no recipe.
     */
    private fun showState(refresh: LoadState) {
        // Leaves the views unchanged once the binding or the adapter has been cleared.
        val binding = binding ?: return
        val adapter = adapter ?: return
        // Rows other than SearchResult.Item do not count, so a snapshot that holds only other rows
        // is treated as empty.
        val empty = adapter.snapshot().items.none { it is SearchResult.Item }
        // The order of the cases matters. An error wins even over shown results. Results hide any
        // message. Only an empty list shows the loading text or a no-result text, and it uses the
        // filters-only text when the term is empty.
        val message: String? = when {
            refresh is LoadState.Error -> getString(R.string.feed_error) + "\n" + getString(R.string.feed_retry)
            !empty -> null
            refresh is LoadState.Loading -> getString(R.string.search_laden)
            viewModel.request.term.isEmpty() -> getString(R.string.search_no_result_for_filters)
            else -> getString(R.string.search_no_result, viewModel.request.term)
        }
        binding.searchResultNoResult.visibility = if (message == null) View.GONE else View.VISIBLE
        binding.searchResultNoResult.text = message ?: ""
        binding.searchResultNoResult.isClickable = refresh is LoadState.Error
        // The list is hidden whenever it holds no recipe, also during an error.
        binding.searchResultRecipesList.visibility = if (empty) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        iolTracker.sendIOLEvent("LE_Suchergebnisse")
        noteScreenResumed(AdUnits.SEARCH_AD_UNIT)
    }

    override fun onDestroyView() {
        adapter = null
        binding = null
        // The field is cleared before dispose, so the adapter's lambda yields null rather than a
        // disposed screen.
        adScreen?.let {
            adScreen = null
            it.dispose()
        }
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_result_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The up arrow goes back like the system back button.
            activity?.onBackPressed()
            true
        }
        R.id.action_search_filter -> {
            showFilters()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Unlike the search tab's sheet, applying here hands the whole new request to search on this
     * screen rather than opening another results screen.
     */
    private fun showFilters() {
        SearchFilterSheet().apply {
            request = viewModel.request
            onApplyClicked = { request -> viewModel.search(request) }
        }.show(childFragmentManager, SearchFilterSheet.TAG)
    }
}
