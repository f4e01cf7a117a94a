/*
 * Shows all cookbook recipes as a paged list inside the favorites pager, and supplies that
 * two-page pager adapter. The fragment injects itself when attached and shares an activity-scoped
 * view model whose paging flow feeds the adapter. It scrolls to the top when the jump event
 * carries a new value, and creates or disposes an ad screen as content permissions change. The
 * pager adapter builds this list for page 0 and the cookbook list for page 1, reporting each
 * created position through its track callback.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.leckertagesrezepte.AppComponent
import com.cyrolio.leckertagesrezepte.base.BaseFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentFavoritesAllBinding
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.showArticle
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Page 0 of the favorites tab: every recipe in any cookbook, paged from [FavoritesViewModel]. The
 * search term, order and diet filter are set by [FavoritesAndCookbooksFragment] on the same,
 * activity-scoped view model.
 */
class FavoritesListFragment : BaseFragment() {

    @Inject lateinit var permissionProvider: ContentPermissions.Provider
    @Inject lateinit var viewModelFactory: FavoritesViewModel.Factory

    /**
     * Scoped to the activity, so the parent fragment and this page see the same instance; the
     * factory is read lazily on first access, after injection in onAttach.
     */
    private val viewModel: FavoritesViewModel by activityViewModels { viewModelFactory }

    private lateinit var binding: FragmentFavoritesAllBinding
    private lateinit var favoritesAdapter: FavoritesAdapter

    private var mAdScreen: AdManager.Screen? = null

    /**
     * Compared on each emission so that the same value, delivered again when the observer is
     * registered anew, does not scroll the list a second time.
     */
    private var mLastJumpEvent: Long = 0

    override fun injectSelf(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavoritesAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the field before disposing lets the permission observer create a fresh screen
        // if the view comes back.
        mAdScreen?.run {
            mAdScreen = null
            dispose()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        favoritesAdapter = FavoritesAdapter().apply {
            onRecipeClickListener = { recipe -> showArticle(recipe, MainActivity.Tab.FAVORITE) }
        }

        with(binding.favoriteAllList) {
            layoutManager = LinearLayoutManager(activity)
            adapter = favoritesAdapter
        }

        viewModel.jumpEvent.observe(viewLifecycleOwner) { targetItem ->
            if (targetItem != mLastJumpEvent) {
                mLastJumpEvent = targetItem
                binding.favoriteAllList.scrollToPosition(0)
            }
        }

        // Ads are placed by the view model; the adapter needs a screen to fill them.
        permissionProvider.contentPermissions.observe(viewLifecycleOwner) { permissions ->
            val showAds = permissions?.showAdvertisements ?: false
            if (!showAds) {
                mAdScreen?.run {
                    mAdScreen = null
                    dispose()
                }
            } else if (mAdScreen == null) {
                // A screen is created only while none exists, so later emissions with ads allowed
                // reuse it.
                mAdScreen = getAdManager().newScreen()
            }
            favoritesAdapter.adScreen = mAdScreen
            viewModel.showAds = showAds
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a pending submitData when newer PagingData arrives, and the
            // collection ends with the view's lifecycle.
            viewModel.favorites.collectLatest { favoritesAdapter.submitData(it) }
        }
    }

    override fun onPause() {
        mAdScreen?.invalidate()
        super.onPause()
    }
}

/**
 * Adapter for the ViewPager of [FavoritesAndCookbooksFragment]: page 0 lists all favorites, page 1
 * the cookbooks. The older form that takes both pages ready-made is FavoritesPagerAdapter.kt, used
 * by [FavoritesFragment].
 */
class FavoritesPagerAdapter(
    fragmentActivity: FragmentActivity,
    val track: ((Int) -> Unit)
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // track runs each time a page fragment is created, not each time a page is shown; any
        // position other than 1 gets the favorites list.
        track(position)

        return when (position) {
            1 -> CookbookListFragment()
            else -> FavoritesListFragment()
        }
    }
}
