/*
 * Lets the user type a search term, pick a past term or set filters, and hands the finished
 * request to the activity. The view model keeps the term and the request, so they survive a
 * recreated view. The fragment itself keeps only the view binding. The search field's submit and a
 * tap on a past term both write the term into the view model before calling submit. The filter
 * sheet writes the whole request before calling it, so submit reads the latest state. The filter
 * button's label follows the request LiveData and shows how many filters are set.
 */
package com.cyrolio.leckertagesrezepte.screen.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import com.cyrolio.leckertagesrezepte.AppComponent
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.TrackedFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentSearchBinding
import com.cyrolio.leckertagesrezepte.domain.SearchRequest
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.requireMainActivity
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import com.cyrolio.leckertagesrezepte.util.UtilSystem
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import javax.inject.Inject

/**
 * The SEARCH tab: a term field with past terms, a filter sheet, and submitting opens the results
 * screen through MainActivity.showSearchResults.
 */
class SearchFragment : TrackedFragment(), PastSearchTermsAdapter.SearchListener {
    companion object {
        const val TAG = "SearchFragment"
        const val TRACKING_NAME = "Rezeptsuche"
    }

    @Inject
    lateinit var viewModelFactory: SearchViewModel.Factory

    @Inject
    lateinit var iolTracker: IOLTracker

    /**
     * The factory is read on first access, so viewModelFactory must already be injected when the
     * view model is first used.
     */
    private val viewModel: SearchViewModel by viewModels { viewModelFactory }

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the fragment
     * holds no views after they are gone.
     */
    private var binding: FragmentSearchBinding? = null

    override fun injectSelf(component: AppComponent) {
        component.inject(this)
    }

    override fun getTrackingName(): String = TRACKING_NAME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSearchBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has just set it, so the assertion holds here.
        val binding = binding!!
        UtilSystem.hideKeyboardWhenUserTouchOutside(binding.searchLayout, requireActivity())

        val termsAdapter = PastSearchTermsAdapter(this)
        // Flexbox wraps the past terms into centred rows of tags instead of a single column.
        binding.searchSearchedWords.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            justifyContent = JustifyContent.CENTER
        }
        binding.searchSearchedWords.adapter = termsAdapter
        // Observing with viewLifecycleOwner ends the subscription with the view, so a recreated
        // view does not stack observers on an old adapter.
        viewModel.pastTerms.observe(viewLifecycleOwner) { termsAdapter.setData(it) }

        // Restores the term kept in the view model; false means restoring it does not trigger a
        // submit.
        binding.searchDialog.setQuery(viewModel.term, false)
        binding.searchDialog.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.term = query
                // Returning true tells SearchView that the submit has been handled here.
                submit()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // The typed prefix narrows the past terms offered below.
                viewModel.term = newText
                // Returning false leaves SearchView's default handling in place.
                return false
            }
        })

        binding.searchHelp.setOnClickListener { showFilters() }
        // For example, two dietary hints plus a maximum cooking time give 3 and the counted label.
        // A count of 0 shows the plain label.
        viewModel.liveRequest.observe(viewLifecycleOwner) { request ->
            val count = countFilters(request)
            binding.searchHelp.text =
                if (count == 0) getString(R.string.search_filter) else getString(R.string.search_filter_with_count, count)
        }
    }

    override fun onResume() {
        super.onResume()
        iolTracker.sendIOLEvent("LE_Suche")
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * setQuery with false only shows the term, so the search runs once, through submit.
     */
    override fun onTermClick(term: String) {
        binding?.searchDialog?.setQuery(term, false)
        viewModel.term = term
        submit()
    }

    /**
     * Returns false for every term, so long presses are left unhandled here.
     */
    override fun onTermLongClick(term: String): Boolean = false

    /**
     * The filters apply together with the typed term; with no term, they search alone.
     */
    private fun showFilters() {
        // The sheet starts from the current request. Applying stores the new request in the view
        // model and submits it at once.
        SearchFilterSheet().apply {
            request = viewModel.request
            onApplyClicked = { request ->
                viewModel.request = request
                submit()
            }
        }.show(childFragmentManager, SearchFilterSheet.TAG)
    }

    /**
     * Drops the field's focus, then lets the view model build the request. The callback passes the
     * request to the activity, which shows the results under the SEARCH tab.
     */
    private fun submit() {
        binding?.searchDialog?.clearFocus()
        viewModel.submit { request ->
            requireMainActivity().showSearchResults(request, MainActivity.Tab.SEARCH)
        }
    }

    /**
     * Each dietary hint counts on its own and each other filter counts once. The order is not
     * counted, so a request that only changes the order still shows the plain label.
     */
    private fun countFilters(request: SearchRequest): Int =
        request.dietaryHints.size() +
            (if (request.category != null) 1 else 0) +
            (if (request.maxCookingTime != null) 1 else 0) +
            (if (request.maxCalories != null) 1 else 0) +
            (if (request.onlyMagazin) 1 else 0)
}
