/*
 * Shows favorite recipes and cookbooks as two pages of a pager that share one search field and one
 * filter button. Each page has a Tab object, and the fragment routes search text, filter icon and
 * filter dialog to the Tab of the selected page. Both view models are scoped to the activity, so
 * search terms and sort settings outlive this view. The cookbook order and the favorites
 * preferences are read when the view is created and written back on every pause.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.annotation.DrawableRes
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.leckertagesrezepte.AppComponent
import com.cyrolio.leckertagesrezepte.AppSettings
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.base.BaseToolbarFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentFavoritesBinding
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.noteScreenResumed
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker
import com.cyrolio.leckertagesrezepte.util.CookbookOrder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.collect.ImmutableList
import javax.inject.Inject

class FavoritesAndCookbooksFragment : BaseToolbarFragment() {

    companion object {
        const val TAG = "FavoritesFragment"
        const val TRACKING_NAME_FAVORITES = "Favoriten"
        const val TRACKING_NAME_COOK_BOOK = "Kochbuch"
    }

    @Inject lateinit var contentPermissionProvider: ContentPermissions.Provider
    @Inject lateinit var favoritesViewModelFactory: FavoritesViewModel.Factory
    @Inject lateinit var cookbookListViewModelFactory: CookbookListViewModel.Factory
    @Inject lateinit var cookbookOrder: CookbookOrder
    @Inject lateinit var leckerTracker: LeckerTracker
    @Inject lateinit var iolTracker: IOLTracker
    @Inject lateinit var settings: AppSettings

    /**
     * Scoped to the hosting activity, so the same instance survives view recreation and keeps the
     * search term and display options set through the Tab objects.
     */
    private val favoritesViewModel: FavoritesViewModel by activityViewModels { favoritesViewModelFactory }
    private val cookbookListViewModel: CookbookListViewModel by activityViewModels { cookbookListViewModelFactory }

    private var showAds: Boolean = false

    private lateinit var adapter: FavoritesPagerAdapter

    private var mBinding: FragmentFavoritesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because mBinding is null.
     */
    private val binding: FragmentFavoritesBinding get() = mBinding!!

    private var currentTab = 0
    /**
     * A pager position is used directly as an index into this list for tracking, tab titles and
     * page selection, so the list order must match the page order.
     */
    private val tabs = ImmutableList.of(FavoriteTab(), CookbookListTab())
    /**
     * Starts as the favorites tab to match the pager's initial position 0; onPageSelected replaces
     * it on every page change.
     */
    private var mTab: Tab = tabs[0]
    /**
     * Each mode sets both the filter button's visibility and its icon, so one value drives the
     * whole button state.
     */
    private enum class FilterMode(val visibility: Int, @DrawableRes val icon: Int) {
        DISABLED(View.GONE, R.drawable.ic_filters),
        DEFAULT(View.VISIBLE, R.drawable.ic_filters),
        ACTIVE(View.VISIBLE, R.drawable.ic_filters_active)
    }

    override fun injectSelf(component: AppComponent) {
        component.inject(this)
    }

    override fun getTitle(): String = getString(R.string.favorites_screen_header)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here makes jumpToTop, which reads mBinding with a safe call, do
        // nothing once the view is gone.
        mBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        iolTracker.sendIOLEvent("LE_Community")

        binding.searchText.setOnFocusChangeListener { _, hasFocus ->
            binding.searchEnvelope.setBackgroundResource(if (hasFocus) R.drawable.bg_search_active else R.drawable.bg_search_placeholder)
        }

        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // This also runs when onPageSelected calls setText, which writes the new tab's stored
            // term back into that same tab. For example, switching to cookbooks with stored term
            // "soup" sets "soup" again and shows the clear button.
            override fun afterTextChanged(s: Editable) {
                binding.searchClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                mTab.setSearchTerm(s.toString())
            }
        })

        // Sets the filter button from the current tab's view model values; at this point that tab
        // is always the favorites tab.
        updateFilterMode()
        initFilter()
        initViewPager()
        initAdvertisements()
    }

    override fun onResume() {
        super.onResume()
        noteScreenResumed(AdUnits.FAVORITES_AD_UNIT, isIndex = true)
    }

    override fun onPause() {
        super.onPause()
        // Store viewmodel values for favorites and cookbooks after changes
        cookbookOrder.value = cookbookListViewModel.order
        // Subscribing only starts the save; neither its result nor its completion is observed
        // here.
        favoritesViewModel.savePreferences().subscribe()
    }

    private fun updateFilterMode()
    {
        val mode = mTab.getFilterMode()
        binding.searchFilter.visibility = mode.visibility
        binding.searchFilter.setImageResource(mode.icon)
    }

    /**
     * Moves the pager to the favorites page and asks the favorites view model to scroll to the
     * top. Does nothing when no view exists.
     */
    fun jumpToTop() {
        mBinding?.favoritesPager?.apply {
            currentItem = 0
            favoritesViewModel.jumpToTop()
        }
    }

    private fun initAdvertisements() {
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed.
        contentPermissionProvider
            .contentPermissions
            .observe(viewLifecycleOwner) {
                showAds = it.showAdvertisements
            }
    }

    private fun initFilter() {
        binding.searchClear.visibility = View.INVISIBLE
        // Restores the persisted cookbook order into the view model; onPause writes it back.
        cookbookListViewModel.order = cookbookOrder.value
        favoritesViewModel.loadPreferences().subscribe()
    }

    private fun initViewPager() {
        (activity as? MainActivity)?.let { activity ->
            adapter = FavoritesPagerAdapter(activity) { position ->
                leckerTracker.trackView(tabs[position].trackingName)
            }
        }

        binding.searchFilter.setOnClickListener {
            mTab.showFilterDialog()
        }
        binding.searchClear.setOnClickListener {
            // Clears the term in the view model directly, so it is emptied even if setText below
            // fires no text change.
            mTab.setSearchTerm("")
            binding.searchText.apply {
                setText("")
                // The keyboard is hidden only when the field had focus, so a clear tapped while
                // the field is unfocused leaves the keyboard as it is.
                if (hasFocus()) {
                    clearFocus()
                    context
                        ?.getSystemService(InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(this.windowToken, 0)
                }
            }
        }

        binding.favoritesPager.apply {
            adapter = this@FavoritesAndCookbooksFragment.adapter
            // Asks parent views not to intercept touch events, so that the pager receives them
            // itself.
            requestDisallowInterceptTouchEvent(true)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentTab = position
                    // Every later search edit and filter click now goes to this tab's view model.
                    mTab = tabs[position]
                    updateFilterMode()
                    // Restores the search term stored for the new page, so each page keeps its own
                    // search across switches.
                    binding.searchText.setText(mTab.getSearchTerm())
                    // Makes the activity rebuild its options menu for the newly selected page.
                    activity?.invalidateOptionsMenu()
                }
            })
        }

        // Tab labels come from the same tabs list by position, so label and page content stay
        // aligned.
        TabLayoutMediator(
            binding.favoritesTabLayout,
            binding.favoritesPager
        ) { tab, position -> tab.text = tabs[position].getTitle() }
            .attach()
    }
    /**
     * The trackingName is passed to the tracker whenever the pager's adapter reports a page
     * position.
     */
    private abstract class Tab(
        val trackingName: String
    ) {
        abstract fun getTitle(): String
        abstract fun getFilterMode(): FilterMode
        abstract fun getSearchTerm(): String
        abstract fun setSearchTerm(value: String)
        abstract fun showFilterDialog()
    }

    private inner class FavoriteTab : Tab(TRACKING_NAME_FAVORITES) {
        override fun getTitle() = getString(R.string.favorites_cookbook_all_recipes)
        /**
         * Only the diet filters mark the filter as active; a changed sort order alone keeps the
         * default icon. For example, vegan on with oldest-first order gives ACTIVE, while
         * oldest-first with no diet filter gives DEFAULT.
         */
        override fun getFilterMode() : FilterMode {
            val options = favoritesViewModel.displayOptions
            return if (options.filter.vegetarianOnly || options.filter.veganOnly) {
                FilterMode.ACTIVE
            } else {
                FilterMode.DEFAULT
            }
        }
        override fun getSearchTerm(): String = favoritesViewModel.searchTerm
        override fun setSearchTerm(value: String) { favoritesViewModel.searchTerm = value }
        override fun showFilterDialog() {
            // The dialog edits a local copy. Each click replaces it with a modified copy, and it
            // reaches the view model only on confirm, so cancel or dismiss discards every change.
            var options = favoritesViewModel.displayOptions
            val filterDialog = MaterialAlertDialogBuilder(requireContext())
                .setView(R.layout.fragment_filter)
                .setNegativeButton(resources.getString(R.string.cancel), null)
                .setPositiveButton(resources.getString(R.string.confirm)) { _, _ ->
                    favoritesViewModel.displayOptions = options
                    // Refreshes the icon straight away, since the confirmed options may switch it
                    // between DEFAULT and ACTIVE.
                    updateFilterMode()
                }
                .show()
            filterDialog.findViewById<RadioButton>(R.id.radio_button_new_first)?.apply {
                // Pre-selects the radio button that matches the current order by toggling it when
                // the dialog opens.
                if (options.order == FavoriteOrder.DATE_NEWEST_FIRST) toggle()
                setOnClickListener { options = options.copy(order = FavoriteOrder.DATE_NEWEST_FIRST) }
            }
            filterDialog.findViewById<RadioButton>(R.id.radio_button_old_first)?.apply {
                if (options.order == FavoriteOrder.DATE_OLDEST_FIRST) toggle()
                setOnClickListener { options = options.copy(order = FavoriteOrder.DATE_OLDEST_FIRST) }
            }
            filterDialog.findViewById<RadioButton>(R.id.radio_button_az)?.apply {
                if (options.order == FavoriteOrder.TITLE_ACSCENDING) toggle()
                setOnClickListener { options = options.copy(order = FavoriteOrder.TITLE_ACSCENDING) }
            }
            filterDialog.findViewById<RadioButton>(R.id.radio_button_za)?.apply {
                if (options.order == FavoriteOrder.TITLE_DESCENDING) toggle()
                setOnClickListener { options = options.copy(order = FavoriteOrder.TITLE_DESCENDING) }
            }
            filterDialog.findViewById<CheckBox>(R.id.checkbox_filter_vegetarian)?.apply {
                if (options.filter.vegetarianOnly) toggle()
                // Each click flips the flag in the copy, following the checkbox's own state
                // change. For example, vegetarianOnly false becomes true after one click and false
                // again after a second click.
                setOnClickListener { options = options.copy(filter = options.filter.copy(vegetarianOnly = !options.filter.vegetarianOnly)) }
            }
            filterDialog.findViewById<CheckBox>(R.id.checkbox_filter_vegan)?.apply {
                if (options.filter.veganOnly) toggle()
                setOnClickListener { options = options.copy(filter = options.filter.copy(veganOnly = !options.filter.veganOnly)) }
            }
        }
    }

    /**
     * Offers sort order only; this dialog has no diet filters.
     */
    private inner class CookbookListTab: Tab(TRACKING_NAME_COOK_BOOK) {
        override fun getTitle() = getString(R.string.favorites_cookbook_cook_books)
        /**
         * Newest-first counts as the default order, and any other order marks the filter as
         * active. For example, TITLE_ASCENDING gives ACTIVE.
         */
        override fun getFilterMode() : FilterMode {
            val order = cookbookListViewModel.order
            return if (order == CookbookOrder.DATE_NEWEST_FIRST) {
                FilterMode.DEFAULT
            } else {
                FilterMode.ACTIVE
            }
        }
        override fun getSearchTerm(): String = cookbookListViewModel.searchTerm
        override fun setSearchTerm(value: String) { cookbookListViewModel.searchTerm = value }
        override fun showFilterDialog() {
            // Works on a local order value that is written to the view model only when the dialog
            // is confirmed.
            var order = cookbookListViewModel.order
            val filterDialog = MaterialAlertDialogBuilder(requireContext())
                .setView(R.layout.fragment_cookbook_filter)
                .setNegativeButton(resources.getString(R.string.cancel), null)
                .setPositiveButton(resources.getString(R.string.confirm)) { _, _ ->
                    cookbookListViewModel.order = order
                    // Refreshes the icon so that a non-default order shows the active filter icon
                    // straight away.
                    updateFilterMode()
                }
                .show()
            filterDialog.findViewById<RadioButton>(R.id.radio_button_new_first)?.apply {
                if (order == CookbookOrder.DATE_NEWEST_FIRST) toggle()
                setOnClickListener { order = CookbookOrder.DATE_NEWEST_FIRST }
            }
            filterDialog.findViewById<RadioButton>(R.id.radio_button_old_first)?.apply {
                if (order == CookbookOrder.DATE_OLDEST_FIRST) toggle()
                setOnClickListener { order = CookbookOrder.DATE_OLDEST_FIRST }
            }
            filterDialog.findViewById<RadioButton>(R.id.radio_button_az)?.apply {
                if (order == CookbookOrder.TITLE_ASCENDING) toggle()
                setOnClickListener { order = CookbookOrder.TITLE_ASCENDING }
            }
            filterDialog.findViewById<RadioButton>(R.id.radio_button_za)?.apply {
                if (order == CookbookOrder.TITLE_DESCENDING) toggle()
                setOnClickListener { order = CookbookOrder.TITLE_DESCENDING }
            }
        }
    }

}
