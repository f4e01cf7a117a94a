/*
 * Shows a paged, swipe-refreshable list of daily recipes backed by an activity-scoped
 * RecipesViewModel. onCreate starts the first fetch, and initViews binds the adapter to the view
 * model's recipesOfTheDay LiveData. Later fetches come from pull-to-refresh, which resets the
 * offset to 0, or from the adapter's last-item callback, which moves the offset to the current
 * item count. A broadcast receiver, registered only between onResume and onPause, stops the
 * refresh spinner when its broadcast arrives. Ad requests wait until consent is true, and back or
 * toolbar navigation either scrolls to the top or finishes the activity.
 */
package com.cyrolio.leckertagesrezepte.screen.feedscreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.base.TrackedFragment
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper
import com.cyrolio.leckertagesrezepte.database.Recipe
import com.cyrolio.leckertagesrezepte.databinding.FragmentFeedBinding
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import com.cyrolio.leckertagesrezepte.util.AdUtils
import com.cyrolio.leckertagesrezepte.util.ConsentUtils
import com.cyrolio.leckertagesrezepte.viewmodel.RecipesViewModel
import javax.inject.Inject

class FeedFragment : TrackedFragment(), RecipesAdapter.RecipeListener, SwipeRefreshLayout.OnRefreshListener {
    companion object {
        const val TAG = "FeedFragment"
        const val TRACKING_NAME = "Tagesrezepte"
    }

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var iolTracker: IOLTracker

    @JvmField
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null

    @JvmField
    @Inject
    var adUtils: AdUtils? = null

    private lateinit var binding: FragmentFeedBinding

    private var mRecipesAdapter: RecipesAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    private var recipesViewModel: RecipesViewModel? = null

    /**
     * Start index passed to fetchRecipesOfTheDay; 0 means the first page.
     */
    private var offset = 0
    /**
     * Guards the initial fetch; as an instance field it starts false again for every new fragment
     * instance.
     */
    private var screenAlreadyInitialized = false
    /**
     * Lets the top banner be requested once per fragment instance, while the interstitial is
     * requested on every consented resume.
     */
    private var isFirstTimeRequest = true

    override fun injectSelf() {
        LeckerApplication.get(getLifecycleActivity()).component.injectFeedFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the loaded recipes outlive this fragment's recreation. If no
        // factory was injected, this stays null and every later recipesViewModel?. call is skipped
        // silently.
        recipesViewModel = viewModelFactory?.let { ViewModelProvider(requireActivity(), it).get(RecipesViewModel::class.java) }
        if (!screenAlreadyInitialized) {
            screenAlreadyInitialized = true
            recipesViewModel?.fetchRecipesOfTheDay(offset)
        } else {
            Log.d(TAG, "fetchRecipesOfTheDay not called because screen was already initialized")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        iolTracker.sendIOLEvent("LE_Rezepte")
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so the receiver only touches binding while the
        // fragment is resumed.
        context?.registerReceiver(controllerContentReceiver, IntentFilter("com.cyrolio.leckertagesrezepte.common.CONTROLLER_CONTENT.BROADCAST"))
        adUtils?.onResumeRecipeListFragment()

        // If consent is already true, ads are requested at once; otherwise a one-shot observer
        // requests them on the next emitted value and then removes itself so it runs only once.
        if (ConsentUtils.hasConsented().value == true) {
            requestAds()
        } else {
            ConsentUtils.hasConsented().observe(this, object : Observer<Boolean> {
                override fun onChanged(aBoolean: Boolean) {
                    requestAds()
                    ConsentUtils.hasConsented().removeObserver(this)
                }
            })
        }
    }

    private fun requestAds() {
        if (isFirstTimeRequest) {
            isFirstTimeRequest = false
            adUtils?.requestBannerTop("https://www.recipes.example/tagesrezept")
        }
        adUtils?.requestInterstitial("https://www.recipes.example/tagesrezept")
    }

    override fun onPause() {
        super.onPause()
        context?.unregisterReceiver(controllerContentReceiver)
    }

    private val controllerContentReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only stops the spinner; the list contents stay as they were.
            binding.refreshLayoutFeed.isRefreshing = false
            Log.d(TAG, "Controller content failed")
        }
    }

    private fun initViews() {
        val context = requireContext()
        val lActivity = getLifecycleActivity()

        mRecipesAdapter = RecipesAdapter(context, this, this)
        layoutManager = LinearLayoutManager(lActivity)

        binding.rvFeed.layoutManager = layoutManager
        binding.rvFeed.adapter = mRecipesAdapter

        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // and re-added on the next onViewCreated without stacking duplicates. Each emission
        // replaces the adapter data and ends any running refresh.
        recipesViewModel?.recipesOfTheDay?.observe(viewLifecycleOwner, { recipes ->
            Log.d(TAG, "DB Observe Changed")
            binding.refreshLayoutFeed.isRefreshing = false
            mRecipesAdapter?.setData(recipes)
        })

        binding.refreshLayoutFeed.setOnRefreshListener(this)
        // The pull must travel 600 pixels before onRefresh fires.
        binding.refreshLayoutFeed.setDistanceToTriggerSync(600)
    }

    /**
     * Calls from swipe to refresh
     */
    override fun onRefresh() {
        // Reset so the fetch reloads from the first item instead of continuing from the last page.
        offset = 0
        recipesViewModel?.fetchRecipesOfTheDay(offset)
    }

    override fun getTrackingName(): String = TRACKING_NAME

    /**
     * Calls from RecipesAdapter when the last feed item appears
     */
    override fun onLastFeedItemAppeared() {
        // The next page starts at the current item count, e.g. 20 loaded items gives offset 20;
        // only if the adapter is null does it fall back to the previous offset plus 10.
        offset = mRecipesAdapter?.itemCount ?: (offset + 10)
        recipesViewModel?.fetchRecipesOfTheDay(offset)
    }

    /**
     * Calls from RecipesAdapter when a recipe is selected; opens its detail screen
     */
    override fun onRecipeSelected(recipeId: String, recipe: Recipe) {
        (getLifecycleActivity() as MainActivity?)?.showRecipeDetailFragment(recipeId, recipe, "tab_feed")
    }

    /**
     * Calls from RecipesAdapter when a recipe is toggled; opens the cookbook
     */
    override fun onRecipeToggled(recipeId: String) {
        (getLifecycleActivity() as MainActivity?)?.startCookbookActivity(recipeId)
    }

    fun resolveNavigationForBack() {
        Log.d(TAG, "resolveNavigationForBack")
        layoutManager?.let {
            // A back press while scrolled down jumps to the top; a back press while the first item
            // is already visible finishes the activity.
            if (it.findFirstVisibleItemPosition() == 0) {
                getLifecycleActivity()?.finish()
            } else {
                it.scrollToPositionWithOffset(0, 0)
            }
        } ?: return
    }

    fun resolveNavigationForIcon() {
        Log.d(TAG, "resolveNavigationForIcon")
        layoutManager?.let {
            it.scrollToPositionWithOffset(0, 0)
            // Halts any ongoing fling so it does not carry the list away from the top right after
            // the jump.
            binding.rvFeed.stopScroll()
        } ?: return
    }
}
