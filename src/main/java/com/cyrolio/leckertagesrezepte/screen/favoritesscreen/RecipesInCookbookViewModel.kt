/*
 * Drives a screen that lists the recipes of one selected cookbook, filtered and sorted by display
 * options, with ad slots attached to some rows. A cookbook number set by select switch-maps to a
 * live cookbook from the repository. That cookbook, the display options and the ad flag are zipped
 * into an optional query. Each new query switches the recipe list to a live DAO listing whose rows
 * get positions and ad slots, so changing any of the three inputs rebuilds the list. The sort
 * order is persisted through app settings by loadPreferences and savePreferences, whose
 * Completables only act once subscribed.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.cyrolio.advertising.ixvalor.AdPlacement
import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.leckertagesrezepte.AppSettings
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao
import com.cyrolio.leckertagesrezepte.domain.BinderId
import com.cyrolio.leckertagesrezepte.domain.Cookbook
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.repository.CookbookRepository
import com.cyrolio.utils.Option
import com.cyrolio.utils.flatten
import com.cyrolio.utils.livedata.zipping
import com.google.common.collect.ImmutableList

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

class RecipesInCookbookViewModel private constructor(
    private val mCookbookRepository: CookbookRepository,
    internal val mCookbookDao: CookbookDao,
    private val mSettings: AppSettings,
): ViewModel() {
    /**
     * decorateRecipe looks slots up by list position (offset / 5), so the order of these four
     * entries decides which rows get which placement.
     */
    private val adChoices = ImmutableList.of(
        AdSlotKey.index(AdUnits.FAVORITES_AD_UNIT, 1, AdPlacement.TOP),
        AdSlotKey.index(AdUnits.FAVORITES_AD_UNIT, 2, AdPlacement.FIRST_MIDDLE),
        AdSlotKey.index(AdUnits.FAVORITES_AD_UNIT, 3, AdPlacement.MIDDLE),
        AdSlotKey.index(AdUnits.FAVORITES_AD_UNIT, 10, AdPlacement.BOTTOM))

    /**
     * A fixed empty cookbook, served whenever the selected number is not positive.
     */
    private val mNoCookbook: LiveData<Option<Cookbook>> = MutableLiveData<Option<Cookbook>>(Option.empty)
    /**
     * An empty list, served while no query can be built because no cookbook is present.
     */
    internal val mNoRecipes: LiveData<List<RecipeInCookbook>> = MutableLiveData(ImmutableList.of())
    /**
     * Starts at -1, so nothing is selected until select is called with a positive number.
     */
    private val mCookbookNumber = MutableLiveData(-1L)

    enum class OrderBy {
        DATE_NEWEST_FIRST,
        DATE_OLDEST_FIRST,
        TITLE_ASCENDING,
        TITLE_DESCENDING;

        // The persisted value is the ordinal, so reordering these constants changes what stored
        // settings mean; fromInt must keep matching the declaration order.
        fun toInt() = ordinal

        companion object {
            fun fromInt(i: Int): OrderBy? = when(i) {
                0 -> DATE_NEWEST_FIRST
                1 -> DATE_OLDEST_FIRST
                2 -> TITLE_ASCENDING
                3 -> TITLE_DESCENDING
                else -> null
            }
        }
    }

    data class DisplayOptions(
        val veganOnly: Boolean,
        val vegetarianOnly: Boolean,
        val titlePattern: String,
        val orderBy: OrderBy) {
        companion object {
            val default = DisplayOptions(
                veganOnly = false,
                vegetarianOnly = false,
                titlePattern = "",
                orderBy = OrderBy.DATE_NEWEST_FIRST
            )
        }
    }

    /**
     * Starts non-null and within this class is only ever assigned non-null DisplayOptions, which
     * the !! in displayOptions and modifyDisplayOptions rely on.
     */
    private val mDisplayOptions = MutableLiveData(DisplayOptions(
        veganOnly = false,
        vegetarianOnly = false,
        titlePattern = "",
        orderBy = OrderBy.DATE_NEWEST_FIRST))

    private val mShowAds = MutableLiveData(false)

    val displayOptions: DisplayOptions
        get() = mDisplayOptions.value!!

    val orderBy: OrderBy
        get() = displayOptions.orderBy

    var showAds: Boolean
        get() = mShowAds.value!!
        set(showAds) { mShowAds.value = showAds }

    /**
     * A read-modify-write through LiveData.setValue, so it must run on the main thread;
     * loadPreferences switches to the main thread before calling it.
     */
    private fun modifyDisplayOptions(fn: (DisplayOptions)->DisplayOptions) {
        mDisplayOptions.value = fn(mDisplayOptions.value!!)
    }

    /**
     * Zero or negative numbers map to the empty cookbook, and selecting another number drops the
     * previous repository source.
     */
    val cookbook = Transformations.switchMap(mCookbookNumber) { cookbookNumber ->
        when {
            cookbookNumber <= 0 -> mNoCookbook
            else -> mCookbookRepository.liveGet(cookbookNumber)
        }
    }

    /**
     * Each input may be null before it emits; the missing cookbook yields an empty Option, and
     * null options or ad flag fall back to the defaults. The result pairs the query with the ad
     * flag, so toggling ads also re-queries the DAO.
     */
    val recipes = Transformations.switchMap(
        zipping(cookbook, mDisplayOptions, mShowAds) { cookbook, displayOptions, showAds ->
            Option(cookbook)
                .flatten()
                .map { it.id }
                .map { cookbookId ->
                    Pair(makeQuery(cookbookId, displayOptions ?: DisplayOptions.default),
                        showAds ?: false)
                }
        }) { maybeQuery ->
        maybeQuery
            .fold ({
                // No cookbook, so the list switches to the empty list.
                mNoRecipes
            }) { tuple ->
                Transformations.map(
                    mCookbookDao.liveListEntries(tuple.first)) { recipes -> recipes.mapIndexed { i, rs -> decorateRecipe(i, rs, tuple.second) } }
            }
    }

    /**
     * Passing 0 or a negative number clears the selection, and the recipe list becomes empty.
     */
    fun select(cookbookNumber: Long) {
        mCookbookNumber.value = cookbookNumber
    }

    fun apply(options: DisplayOptions) {
        mDisplayOptions.value = options
    }

    /**
     * Null arguments keep the current values; for example, apply(orderBy = TITLE_ASCENDING)
     * changes only the sort and leaves the diet filters and title pattern as they were.
     */
    fun apply(veganOnly: Boolean? = null, vegetarianOnly: Boolean? = null,
              titlePattern: String? = null, orderBy: OrderBy? = null) {
        modifyDisplayOptions { oldOptions ->
            oldOptions.copy(
                veganOnly = veganOnly ?: oldOptions.veganOnly,
                vegetarianOnly = vegetarianOnly ?: oldOptions.vegetarianOnly,
                titlePattern = titlePattern ?: oldOptions.titlePattern,
                orderBy = orderBy ?: oldOptions.orderBy)
        }
    }

    /**
     * Reads the stored order on the io scheduler and maps it by ordinal; an ordinal with no
     * OrderBy falls back to newest first. Only the sort order is changed, and that happens on the
     * main thread.
     */
    fun loadPreferences(): Completable =
        mSettings.favoriteOrder.read()
            .subscribeOn(Schedulers.io())
            .map { OrderBy.fromInt(it.ordinal) ?: OrderBy.DATE_NEWEST_FIRST }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { orderBy ->
                modifyDisplayOptions {
                    it.copy(orderBy = orderBy)
                }
            }
            .ignoreElement()

    /**
     * The current options are read when this method is called, not when it is subscribed, so later
     * changes are not saved. The order goes through its ordinal into FavoriteOrder, with newest
     * first as the fallback, and the write runs on io.
     */
    fun savePreferences(): Completable =
        Single.just(mDisplayOptions.value!!)
            .map(DisplayOptions::orderBy)
            .map(OrderBy::toInt)
            .map { i -> FavoriteOrder.fromIntOrNull(i) ?: FavoriteOrder.DATE_NEWEST_FIRST }
            .flatMapCompletable(mSettings.favoriteOrder::write)
            .subscribeOn(Schedulers.io())

    internal fun decorateRecipe(offset: Int, recipe: RecipeSummary, showAds: Boolean): RecipeInCookbook {
        val adSlot =
            when {
                // Ads go only on rows whose offset is a multiple of 5, and offset / 5 picks the
                // slot: offset 0 gets slot 0 (TOP), offset 5 slot 1 (FIRST_MIDDLE), offset 10
                // slot 2 (MIDDLE), offset 15 slot 3 (BOTTOM), and offset 20 gives index 4, past
                // the four slots, so it gets none.
                !showAds || offset % 5 != 0 ->
                    null
                // Guards the index so positions past the last slot get no ad.
                offset / 5 < adChoices.size ->
                    adChoices[offset / 5]
                else ->
                    null
            }

        return RecipeInCookbook(
            position = offset,
            recipe = recipe,
            adSlot = adSlot)
    }

    /**
     * The title pattern is passed through unchanged. When both diet flags are set, vegan takes
     * precedence, so that query equals the one for veganOnly alone.
     */
    internal fun makeQuery(cookbookId: BinderId, displayOptions: DisplayOptions): CookbookDao.EntriesQuery =
        CookbookDao.EntriesQuery(
            binder = cookbookId,
            title = displayOptions.titlePattern,
            diet = when {
                displayOptions.veganOnly && displayOptions.vegetarianOnly -> CookbookDao.EntriesQuery.Diet.VEGAN
                displayOptions.veganOnly -> CookbookDao.EntriesQuery.Diet.VEGAN
                displayOptions.vegetarianOnly -> CookbookDao.EntriesQuery.Diet.VEGETARIAN
                else -> CookbookDao.EntriesQuery.Diet.ANY
            },
            order = when(displayOptions.orderBy) {
                OrderBy.DATE_NEWEST_FIRST -> CookbookDao.EntriesQuery.Order.DATE_NEWEST_FIRST
                OrderBy.DATE_OLDEST_FIRST -> CookbookDao.EntriesQuery.Order.DATE_OLDEST_FIRST
                OrderBy.TITLE_ASCENDING -> CookbookDao.EntriesQuery.Order.TITLE_ASCENDING
                OrderBy.TITLE_DESCENDING -> CookbookDao.EntriesQuery.Order.TITLE_DESCENDING
            })

    /**
     * Builds the view model from injected dependencies. Asking it for any other ViewModel class
     * makes Class.cast throw ClassCastException.
     */
    @Singleton
    class Factory @Inject constructor(
        private val mCookbookRepository: CookbookRepository,
        private val mCookbookDao: CookbookDao,
        private val mSettings: AppSettings):
        ViewModelProvider.Factory {
        override fun <T: ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T = modelClass.cast(RecipesInCookbookViewModel(
            mCookbookRepository,
            mCookbookDao,
            mSettings))!!
    }
}
