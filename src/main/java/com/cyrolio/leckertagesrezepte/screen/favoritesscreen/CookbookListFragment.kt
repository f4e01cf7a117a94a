/*
 * Shows the user's cookbooks in a three-column grid that starts with an add-new tile and, when
 * content permissions allow advertisements, has two full-width ad rows mixed in. The permission
 * stream and the view model's cookbook list are zipped into one immutable item list for the
 * adapter. The same zip step creates or disposes the ad screen, so the adapter and the span lookup
 * see the current ad state. A jump event from the activity-scoped view model scrolls the grid back
 * to the top, and clicks lead to MainActivity navigation or a dialog.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.leckertagesrezepte.AppComponent
import com.cyrolio.leckertagesrezepte.base.BaseFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentFavoritesCookbooksBinding
import com.cyrolio.leckertagesrezepte.domain.Cookbook
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.CookbookListAdapter.Item
import com.cyrolio.leckertagesrezepte.util.DialogHelper
import com.cyrolio.utils.livedata.zipping
import com.google.common.collect.ImmutableList
import javax.inject.Inject

class CookbookListFragment : BaseFragment() {

    @Inject lateinit var permissionProvider: ContentPermissions.Provider
    @Inject lateinit var viewModelFactory: CookbookListViewModel.Factory
    /**
     * Shared with the hosting activity, so the cookbook list and jump events outlive this
     * fragment's view; viewModelFactory must be injected before this is first read in
     * onViewCreated.
     */
    private val viewModel: CookbookListViewModel by activityViewModels { viewModelFactory }

    private lateinit var binding: FragmentFavoritesCookbooksBinding
    private lateinit var cookBooksAdapter: CookbookListAdapter

    /**
     * Null means no advertisements; the adapter reads it through a lambda, so it always gets the
     * current screen rather than a copy taken at construction.
     */
    private var mAdScreen: AdManager.Screen? = null

    /**
     * Holds the last jump value handled, so the same value delivered again, as when the observer
     * is re-attached, does not scroll a second time.
     */
    private var mLastJumpEvent: Long = 0

    override fun injectSelf(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavoritesCookbooksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        mAdScreen?.run {
            // Cleared before dispose so the adapter lambda and span lookup stop reporting a live
            // ad screen.
            mAdScreen = null
            dispose()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cookBooksAdapter = CookbookListAdapter({ mAdScreen }).apply {
            onAddNewClickListener = { onSelectedNew() }
            onEntryClickListener = { cookbook -> onSelectedExisting(cookbook) }
            onEntryLongClickListener = { cookbook -> onSelectedExistingLongClick(cookbook) }
        }

        viewModel.jumpEvent.observe(viewLifecycleOwner, Observer { targetItem ->
            if (targetItem == null || targetItem != mLastJumpEvent) {
                mLastJumpEvent = targetItem!!
                binding.rvFavoritesCookbooks.scrollToPosition(0)
            }
        })

        with(binding.rvFavoritesCookbooks) {
            adapter = cookBooksAdapter
            layoutManager = GridLayoutManager(activity, 3).apply {
                // Advertisement rows take the full width of the grid
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int = when (position) {
                        // Position 0 is the add-new tile, so the ad placed before cookbook index 5
                        // sits at 1 + 5 = 6, and the ad before index 23 sits at 1 + 23 + 1 = 25;
                        // both span the full width only while ads are on.
                        6, 25 -> if (mAdScreen != null) 3 else 1
                        else -> 1
                    }
                }
            }
        }

        zipping(
            permissionProvider.contentPermissions,
            viewModel.cookbooks
        ) { permissions, cookbooks ->
            val showAdvertisement = permissions?.showAdvertisements ?: false
            val elements = ImmutableList.builder<Item>()

            // The ad screen is created or disposed before the list is built, so span sizes already
            // match the list when it reaches the adapter.
            if (!showAdvertisement) {
                mAdScreen?.run {
                    mAdScreen = null
                    dispose()
                }
            } else if (mAdScreen == null) {
                mAdScreen = getAdManager().newScreen()
            }

            elements.add(Item.ADDNEW)
            cookbooks?.forEachIndexed { i, cookbook ->
                when {
                    // Ads are only added when that cookbook index exists, so with fewer than six
                    // cookbooks no ad row appears.
                    showAdvertisement && i == 5 -> elements.add(Item.Advertisement(0))
                    showAdvertisement && i == 23 -> elements.add(Item.Advertisement(1))
                    else -> {}
                }
                elements.add(Item.Entry(cookbook))
            }

            return@zipping elements.build()
        }.observe(viewLifecycleOwner, Observer {
            cookBooksAdapter.elements = it!!
        })
    }

    override fun onPause() {
        mAdScreen?.invalidate()
        super.onPause()
    }

    fun onSelectedNew() {
        (activity as MainActivity?)?.startAddNewCookbookActivity()
    }

    fun onSelectedExisting(cookbook: Cookbook) {
        (activity as MainActivity?)?.showCookBookListFragment(cookbook)
    }

    fun onSelectedExistingLongClick(cookbook: Cookbook) {
        DialogHelper(requireActivity()).showDialog(cookbook)
    }

    companion object {
        const val TAG = "FavoritesCookbooksFragment"
    }

}
