/*
 * Builds a two-page swipeable favorites screen. It takes the all-recipes and cookbooks page
 * fragments held by the hosting MainActivity and wraps them in a FavoritesPagerAdapter that
 * reports each created page to the view tracker. It also links the pager to a tab layout. A sort
 * button, visible only while the first page is selected, opens a single-choice dialog, and the
 * confirmed choice reaches the all-recipes page through the adapter. The adapter is assigned only
 * in initViewPager, so sort and refresh rely on the view having been created first.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.BaseFragment
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper
import com.cyrolio.leckertagesrezepte.databinding.FragmentFavoritesBinding
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker
import com.cyrolio.leckertagesrezepte.util.AdUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

/**
 * Fragment shows all favorites.
 *
 *  * a) by cookbooks
 *  * b) all saved recipes (=favorites)
 *
 * This fragment uses a ViewPager with 2 fragments as pages
 * The view pager enables the user to swipe between the pages
 * [FavoritesAllRecipesFragment] and [FavoritesCookbooksFragment]
 *
 */
class FavoritesFragment: BaseFragment() {

    companion object {
        const val TAG = "FavoritesFragment"
        const val TRACKING_NAME_FAVORITES = "Favoriten"
        const val TRACKING_NAME_COOK_BOOK = "Kochbuch"
    }


    override fun injectSelf() {
        LeckerApplication.get(lifecycleActivity).component.injectFavoritesFragment(this)
    }

    @Inject
    lateinit var iolTracker: IOLTracker

    @Inject
    lateinit var leckerTracker: LeckerTracker

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var adUtils: AdUtils

    //region Views for data binding
    private lateinit var binding: FragmentFavoritesBinding


    private lateinit var adapter: FavoritesPagerAdapter

    /* sort option chosen in the sort dialog of the "favorites-tab" */
    private var selectedSort = 0

    /**
     * True only while the app bar's vertical offset is 0; reapplied in initViews so a recreated
     * view keeps the last known app bar state for this fragment instance.
     */
    private var expanded = true
    //endregion

    //region CALLBACKFUNCTIONS
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iolTracker.sendIOLEvent("LE_Community")
        initViewPager()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Hands the ad container below the header to AdUtils on every resume, not only on first
        // creation.
        adUtils.onResumeFavoritesFragment(binding.favoritesFrameLayoutAdBelowHeader)
    }
    //endregion



    private fun initViewPager() {
        (lifecycleActivity as? MainActivity)?.let {
            val favoritesAllRecipesFragment = it.favoritesAllRecipesFragment
            val favoritesCookbooksFragment = it.favoritesCookbooksFragment

            // Position 0 is tracked as favorites and every other position as cookbook. The adapter
            // calls this from createFragment, so it fires when the pager creates a page, not on
            // every swipe.
            val track: ((Int) -> Unit) = { position: Int ->
                if (position == 0) {
                    leckerTracker.trackView(TRACKING_NAME_FAVORITES)
                } else {
                    leckerTracker.trackView(TRACKING_NAME_COOK_BOOK)
                }
            }

            adapter = FavoritesPagerAdapter(it,
                favoritesAllRecipesFragment, favoritesCookbooksFragment, track)
        }

        binding.favoritesPager.adapter = adapter
        binding.favoritesPager.requestDisallowInterceptTouchEvent(true);

        // The sort button is shown only on page 0 because sorting is forwarded to the all-recipes
        // page alone.
        binding.favoritesPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.btnSortFavorites.visibility =
                        if (position == 0) View.VISIBLE else View.GONE
                }
            })

        // Tab labels follow the adapter's page order; the else branch cannot be reached while
        // getItemCount returns 2.
        TabLayoutMediator(binding.favoritesTabLayout, binding.favoritesPager) {
                tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.favorites_cookbook_all_recipes)
                1 -> getString(R.string.favorites_cookbook_cook_books)
                else -> getString(R.string.favorites_cookbook_all_recipes)
            }
        }.attach()
    }

    private fun initViews() {

        binding.appBarLayout.setExpanded(expanded)
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener
        { appBarLayout, verticalOffset ->
            expanded = verticalOffset == 0
        })

        // newSort holds the radio selection until confirm, so cancelling or dismissing leaves
        // selectedSort untouched; for example, picking index 2 and then cancelling keeps 0.
        binding.btnSortFavorites.setOnClickListener {
            var newSort = selectedSort
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(resources.getString(R.string.menu_sort))
                .setSingleChoiceItems(arrayOf(getString(R.string.new_first),
                    getString(R.string.old_first),
                    getString(R.string.az),
                    getString(R.string.za)),
                    selectedSort) { _, selected ->
                    newSort = selected
                }
                .setNegativeButton(resources.getString(R.string.cancel), null)
                .setPositiveButton(resources.getString(R.string.confirm)) { _, _ ->

                    selectedSort = newSort
                    adapter.sort(selectedSort)
                }
                .show()
        }
    }

    /**
     * Notifies the pager adapter that its data changed; the adapter must already have been
     * assigned in initViewPager.
     */
    fun refresh() {
        adapter.notifyDataSetChanged()
    }
}
