/*
 * Builds the paged recipe-of-the-day feed for the feed screen. Content permissions and the current
 * date are combined into a (date, showAds) pair. Each new distinct pair creates a fresh Pager,
 * whose FeedPagingSource loads from the web service and database. Only the newest pager's data
 * reaches collectors, and it is cached in the ViewModel scope. The nested Factory supplies the
 * injected dependencies.
 */
package com.cyrolio.leckertagesrezepte.screen.feedscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.leckertagesrezepte.database.AppDatabase
import com.cyrolio.leckertagesrezepte.domain.RecipeOfTheDay
import com.cyrolio.leckertagesrezepte.screen.views.recipefeed.FeedItem
import com.cyrolio.leckertagesrezepte.util.Today
import com.cyrolio.next.client.ComposerService
import com.cyrolio.utils.livedata.zipping
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest

class FeedViewModel(
    private val mWebService: ComposerService,
    permissionsProvider: ContentPermissions.Provider,
    private val mDatabase: AppDatabase,
    private val mToday: Today
) : ViewModel() {

    /**
     * Returns a factory lambda, not a source, so each time the Pager asks for a new source (for
     * example after invalidation) it gets a fresh FeedPagingSource with the same date and ad flag.
     */
    private fun makeSource(date: LocalDate, showAds: Boolean): () -> FeedPagingSource {
        return { FeedPagingSource(date, mWebService, showAds, mDatabase) }
    }

    /**
     * The first load fetches 60 items (two pages), later loads fetch 30, and the next page is
     * requested once the list is within 10 items of its end; keys are Int page offsets starting at
     * 0.
     */
    private fun makePager(date: LocalDate, showAds: Boolean): Pager<Int, FeedItem<RecipeOfTheDay>> {
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = 60
            ),
            initialKey = 0,
            pagingSourceFactory = makeSource(date, showAds),

            )
    }

    val flow: Flow<PagingData<FeedItem<RecipeOfTheDay>>> = zipping(
        permissionsProvider.contentPermissions,
        mToday
    ) { permissions, date ->
        val theDate = date ?: LocalDate.now()
        // Without known permissions, ads are hidden.
        val showAds = permissions?.showAdvertisements ?: false

        theDate to showAds
    }.asFlow()
        .distinctUntilChanged()
        .mapLatest { (date, showAds) -> makePager(date, showAds) }
        .flatMapLatest { pager -> pager.flow }
        .cachedIn(viewModelScope)

    @Singleton
    class Factory @Inject constructor(
        private val mApi: ComposerService,
        private val mPermissionsProvider: ContentPermissions.Provider,
        private val mDatabase: AppDatabase,
        private val mToday: com.cyrolio.leckertagesrezepte.util.Today
    ) :
        ViewModelProvider.Factory {

        // cast throws if modelClass cannot hold a FeedViewModel.
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            modelClass.cast(
                FeedViewModel(mApi, mPermissionsProvider, mDatabase, mToday)
            )!!
    }
}
