/*
 * Shows the recipes of the day as a paged list. The fragment feeds the view model's paging data
 * into a paging adapter and maps the adapter's load states onto the pull-to-refresh spinner and a
 * single retry snackbar. The hasError helpers fold every load state, from the mediator when there
 * is one and from the source, into one flag for that decision. The binding, adapter, ad screen and
 * snackbar exist only between onCreateView and onDestroyView, which clears all of them and
 * disposes the ad screen.
 */
@file:JvmName("FeedFragmentKt")

package com.cyrolio.leckertagesrezepte.screen.feedscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.leckertagesrezepte.AppComponent
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.base.TrackedFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentFeedBinding
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.domain.DietaryHints
import com.cyrolio.leckertagesrezepte.domain.RecipeOfTheDay
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.adManager
import com.cyrolio.leckertagesrezepte.screen.noteScreenResumed
import com.cyrolio.leckertagesrezepte.screen.showArticle
import com.cyrolio.leckertagesrezepte.screen.startCookbookActivity
import com.cyrolio.leckertagesrezepte.screen.views.recipefeed.FeedItem
import com.cyrolio.leckertagesrezepte.screen.views.recipefeed.FeedItemPagingAdapter
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import com.google.android.material.snackbar.Snackbar
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Only Error counts; Loading and NotLoading both report no error.
 */
private fun hasError(loadState: LoadState): Boolean
{
    return loadState is LoadState.Error
}

/**
 * True when any of the three load directions failed, so an append failure at the end of the list
 * counts as much as a failed refresh.
 */
private fun hasError(states: LoadStates): Boolean
{
    return hasError(states.prepend) ||
        hasError(states.append) ||
        hasError(states.refresh)
}

/**
 * The mediator is null when paging runs without a remote mediator, and then only the source states
 * decide. Example: mediator null and source.append Error gives false || true, so true.
 */
internal fun hasError(states: CombinedLoadStates): Boolean
{
    return (states.mediator?.let { hasError(it) } ?: false) ||
        hasError(states.source)
}

/**
 * The FEED tab: the recipes of the day, newest first, paged from the content service. Pull to
 * refresh reloads them; a failed load offers a retry.
 */
class FeedFragment : TrackedFragment() {
    companion object {
        /**
         * Used as the name of the ad screen created in onViewCreated.
         */
        const val TAG = "FeedFragment"
        const val TRACKING_NAME = "Tagesrezepte"
    }

    @Inject
    lateinit var viewModelFactory: FeedViewModel.Factory

    @Inject
    lateinit var iolTracker: IOLTracker

    /**
     * The lazy delegate reads viewModelFactory only on first access, so injection must be done
     * before the view model is first used.
     */
    private val viewModel: FeedViewModel by viewModels { viewModelFactory }

    /**
     * These four fields belong to the current view and are nulled in onDestroyView, so code that
     * runs later must handle null.
     */
    private var binding: FragmentFeedBinding? = null
    private var adapter: FeedItemPagingAdapter<RecipeOfTheDay>? = null
    private var adScreen: AdManager.Screen? = null
    private var errorBar: Snackbar? = null

    override fun injectSelf(component: AppComponent) {
        component.inject(this)
    }

    override fun getTrackingName(): String = TRACKING_NAME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentFeedBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to assert because onCreateView has just assigned it.
        val binding = binding!!
        // The paging source hands out ad slots only while ads are allowed, so the screen stays
        // unused otherwise.
        val screen = adManager.newScreen(TAG).also { adScreen = it }
        val adapter = FeedItemPagingAdapter(Reader, FeedItem.Differ(Reader), screen).apply {
            recipeOnClickListener = { showArticle(it.recipe, MainActivity.Tab.FEED) }
            favoriteOnClickListener = { startCookbookActivity(it.recipe) }
        }
        this.adapter = adapter

        binding.rvFeed.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFeed.adapter = adapter
        // Reloads through the paging source; the spinner is turned off by the load-state collector
        // below, not here.
        binding.refreshLayoutFeed.setOnRefreshListener { adapter.refresh() }

        // collectLatest cancels a pending submitData when the view model emits newer paging data,
        // so only the latest generation is shown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flow.collectLatest { adapter.submitData(it) }
        }
        // Repeats on every load-state change: the spinner runs only while refresh is Loading, and
        // any later state without an error dismisses the snackbar, so a successful retry clears
        // it.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collect { states ->
                binding.refreshLayoutFeed.isRefreshing = states.refresh is LoadState.Loading
                if (hasError(states)) showError() else hideError()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        iolTracker.sendIOLEvent("LE_Rezepte")
        noteScreenResumed(AdUnits.DAILY_FEED_AD_UNIT)
    }

    override fun onDestroyView() {
        // Dismissed before the binding goes, because the snackbar is attached to its root view.
        hideError()
        adapter = null
        binding = null
        // The field is cleared before dispose, so nothing reaches a disposed screen through it.
        adScreen?.let {
            adScreen = null
            it.dispose()
        }
        super.onDestroyView()
    }

    private fun showError() {
        // Load states repeat while an error persists; this guard keeps it to one snackbar instead
        // of stacking new ones.
        if (errorBar != null) return
        val root = binding?.root ?: return
        // Indefinite, so it stays until the user taps retry or hideError dismisses it.
        errorBar = Snackbar.make(root, R.string.feed_error, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.feed_retry) {
                // Cleared before retrying, so if the retry fails again showError can build a new
                // bar.
                errorBar = null
                adapter?.retry()
            }
            .also { it.show() }
    }

    private fun hideError() {
        errorBar?.let {
            errorBar = null
            it.dismiss()
        }
    }

    /**
     * Reads the card fields of a recipe of the day.
     */
    private object Reader : FeedItem.BasicReader<RecipeOfTheDay>() {
        override fun recipeId(value: RecipeOfTheDay): Identifier = value.identifier
        override fun imageId(value: RecipeOfTheDay): String? = value.imageId
        override fun title(value: RecipeOfTheDay): String = value.title
        override fun isFavorite(value: RecipeOfTheDay): Boolean = value.isFavorite
        /**
         * A null or empty video id means the card shows no video.
         */
        override fun hasVideo(value: RecipeOfTheDay): Boolean = !value.videoId.isNullOrEmpty()
        override fun promotionDate(value: RecipeOfTheDay): LocalDate? = value.date
        override fun roofline(value: RecipeOfTheDay): String = value.roofline
        override fun cookingTime(value: RecipeOfTheDay): Int = value.cookingTime
        override fun difficulty(value: RecipeOfTheDay): String = value.difficultyText
        override fun dietaryHints(value: RecipeOfTheDay): DietaryHints = value.dietaryHints
    }
}
