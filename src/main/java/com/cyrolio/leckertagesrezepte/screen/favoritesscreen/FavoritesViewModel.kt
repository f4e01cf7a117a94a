/*
 * Serves a favourites screen with a paged, filtered and sorted list of cookbook entries, each
 * paired with an optional ad slot. Display options and the ad switch live in two state flows. The
 * property setters change them, and each change of the combined pair starts a fresh Pager whose
 * PagingSource queries the cookbook DAO with those options. While pages load, entries not seen
 * before have their recipe summary requested once. The stored sort order is read and written
 * separately through loadPreferences and savePreferences.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.room.RoomDatabase

import com.cyrolio.advertising.ixvalor.AdPlacement
import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.leckertagesrezepte.AppSettings
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.database.AppDatabase
import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.RecordId
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository
import com.cyrolio.leckertagesrezepte.util.TransformingPagingSource
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class FavoritesViewModel private constructor(
    private val mDatabase: RoomDatabase,
    private val mCookbookDao: CookbookDao,
    private val mSettings: AppSettings,
    private val mRecipeRepository: RecipeRepository
) : ViewModel() {

    /** Entries whose summary was handed to [RecipeRepository.summary] once, to be completed or refreshed */
    private val mRefreshed = ConcurrentHashMap.newKeySet<RecordId>()

    /** Pages the cookbook entries and attaches ad slots to every tenth item */
    private inner class PagingSource(
        val options: FavoriteDisplayOptions,
        val showAds: Boolean,
    ) : TransformingPagingSource<RecipeSummary, Favorite>(mDatabase) {

        // Both tables are listed, so a change to either one concerns this source, including a
        // summary written to the recipe table.
        override fun getTables(): ImmutableSet<String> = ImmutableSet.of("v2_cookbook_entry", "v2_recipe")

        override fun fetch(itemOffset: Int, itemCount: Int): Single<List<RecipeSummary>> {
            // Vegan wins over vegetarian when both flags are set, so veganOnly=true with
            // vegetarianOnly=true queries VEGAN. The range takes the pager's offset and count as
            // given.
            val query = CookbookDao.EntriesQuery(
                title = options.filter.searchTerm,
                diet = if (options.filter.veganOnly) {
                    CookbookDao.EntriesQuery.Diet.VEGAN
                } else if (options.filter.vegetarianOnly) {
                    CookbookDao.EntriesQuery.Diet.VEGETARIAN
                } else {
                    CookbookDao.EntriesQuery.Diet.ANY
                },
                order = when (options.order) {
                    FavoriteOrder.DATE_NEWEST_FIRST -> CookbookDao.EntriesQuery.Order.DATE_NEWEST_FIRST
                    FavoriteOrder.DATE_OLDEST_FIRST -> CookbookDao.EntriesQuery.Order.DATE_OLDEST_FIRST
                    FavoriteOrder.TITLE_ACSCENDING -> CookbookDao.EntriesQuery.Order.TITLE_ASCENDING
                    FavoriteOrder.TITLE_DESCENDING -> CookbookDao.EntriesQuery.Order.TITLE_DESCENDING
                },
                range = CookbookDao.Range(itemOffset, itemCount)
            )
            // The DAO call runs on the io scheduler. After it succeeds, only entries whose id is
            // newly added to mRefreshed are passed to summary, so each record is requested at most
            // once per view model. The empty handlers drop each summary result and error. A null
            // recordId throws here.
            return Single.fromCallable {
                mCookbookDao.listEntries(query)
            }.doOnSuccess { entries ->
                // a summary that is missing or stale (as older versions leave them) is fetched
                // again; the stored update reloads the list
                entries.filter { mRefreshed.add(it.recordId!!) }
                    .forEach { mRecipeRepository.summary(it.recordId!!).subscribe({}, {}) }
            }.subscribeOn(Schedulers.io())
        }

        // Only offsets that are multiples of ten get a slot, looked up at offset/10. Offset 0 gets
        // TOP, 10 gets FIRST_MIDDLE, 20 gets MIDDLE and 30 gets BOTTOM. Offset 40 gives index 4,
        // which is past the list, so it gets null, as does every other offset or any offset when
        // showAds is false.
        override fun transform(datum: RecipeSummary, offset: Int): Favorite {
            return Favorite(
                datum,
                if (showAds && offset % 10 == 0) {
                    (offset / 10).let { index ->
                        if (index < adChoices.size) {
                            adChoices[index]
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
            )
        }
    }

    /**
     * The order matters because transform indexes this list by offset/10, which allows at most
     * four ad slots per list.
     */
    private val adChoices = ImmutableList.of(
        AdSlotKey.index(AdUnits.FAVORITES_AD_UNIT, 1, AdPlacement.TOP),
        AdSlotKey.index(
            AdUnits.FAVORITES_AD_UNIT,
            10,
            AdPlacement.FIRST_MIDDLE
        ),
        AdSlotKey.index(AdUnits.FAVORITES_AD_UNIT, 2, AdPlacement.MIDDLE),
        AdSlotKey.index(AdUnits.FAVORITES_AD_UNIT, 3, AdPlacement.BOTTOM),
    )

    private val mShowAds = MutableStateFlow(false)
    private val mDisplayOptions = MutableStateFlow(FavoriteDisplayOptions.default)
    /**
     * Counter used as a one-shot signal. It starts at 0 and each jump raises it, so observers
     * always see a new value.
     */
    private val mLastJumpEvent = MutableLiveData(0L)

    /**
     * distinctUntilChanged skips rebuilds when a setter stores an equal value. transformLatest
     * cancels the previous pager once options change. cachedIn shares the loaded pages among
     * collectors for the lifetime of viewModelScope. Paging loads 60 items first, then pages of
     * 30, fetching again 10 items from an edge and keeping at most 300.
     */
    val favorites: Flow<PagingData<Favorite>> = combine(
        mDisplayOptions, mShowAds, ::Pair
    ).distinctUntilChanged().transformLatest { (options, showAds) ->
        emitAll(
            // ads are only shown while no search term is set
            Pager(
                config = PagingConfig(
                    pageSize = 30,
                    prefetchDistance = 10,
                    initialLoadSize = 60,
                    maxSize = 300
                ),
                initialKey = 0,
            ) {
                // The Pager calls this factory again for each new source, so a new PagingSource is
                // built every time with the options captured here.
                PagingSource(options, showAds && options.filter.searchTerm.isEmpty())
            }.flow
        )
    }.cachedIn(viewModelScope)

    val jumpEvent: LiveData<Long>
        get() = mLastJumpEvent

    fun jumpToTop() {
        // The value is non-null because it was initialised with 0.
        mLastJumpEvent.value = mLastJumpEvent.value!! + 1L
    }

    private fun modifyDisplayOptions(
        fn: (FavoriteDisplayOptions) -> FavoriteDisplayOptions
    ) {
        // Reads the current options, applies fn and stores the result, so the other fields stay
        // unchanged.
        mDisplayOptions.value = fn(mDisplayOptions.value)
    }

    var searchTerm
        get() = mDisplayOptions.value.filter.searchTerm
        set(value) {
            // The term is trimmed, so "  soup " is stored as "soup", and a blank term becomes
            // empty, which lets ads show again.
            modifyDisplayOptions { it.copy(filter = it.filter.copy(searchTerm = value.trim())) }
        }

    var displayOptions
        get() = mDisplayOptions.value
        set(value) {
            // Replacing every option at once triggers one rebuild instead of one per field.
            mDisplayOptions.value = value
        }

    var ordering
        get() = mDisplayOptions.value.order
        set(value) {
            modifyDisplayOptions { it.copy(order = value) }
        }

    var veganOnly
        get() = mDisplayOptions.value.filter.veganOnly
        set(value) {
            modifyDisplayOptions {
                it.copy(filter = it.filter.copy(veganOnly = value))
            }
        }

    var vegetarianOnly
        get() = mDisplayOptions.value.filter.vegetarianOnly
        set(value) {
            modifyDisplayOptions {
                it.copy(filter = it.filter.copy(vegetarianOnly = value))
            }
        }

    var showAds
        get() = mShowAds.value
        set(value) {
            mShowAds.value = value
        }

    fun loadPreferences(): Completable {
        // Applies the stored order to the display options and drops the value. The Completable
        // finishes only after the order is set.
        return mSettings.favoriteOrder.read()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { order ->
                modifyDisplayOptions { it.copy(order = order) }
            }.ignoreElement()
    }

    fun savePreferences(): Completable {
        // Writes whatever ordering holds at call time.
        return mSettings.favoriteOrder.write(ordering)
            .subscribeOn(Schedulers.io())
    }

    @Singleton
    class Factory @Inject constructor(
        private val mDatabase: AppDatabase,
        private val mSettings: AppSettings,
        private val mRecipeRepository: RecipeRepository
    ) : ViewModelProvider.Factory {
        /**
         * Each call builds a new model from the shared database and its cookbook DAO. cast throws
         * if modelClass is not a supertype of FavoritesViewModel.
         */
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T = FavoritesViewModel(
            mDatabase,
            mDatabase.cookbooks(),
            mSettings,
            mRecipeRepository,
        ).let {
            modelClass.cast(it)!!
        }
    }
}
