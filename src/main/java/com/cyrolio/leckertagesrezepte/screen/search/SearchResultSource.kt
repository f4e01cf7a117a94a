/*
 * Serves paged search results for a query, fetching each page from the composer search service and
 * flagging the recipes that the local favorites table reports. Each load works out an offset and
 * size, runs the search, then emits an optional summary element followed by recipe items whose
 * favorite status is read from the database on the IO scheduler. Before its first search, the
 * source adds a weak observer on the cookbook entry table once, and invalidates itself when that
 * table changes, so paging reloads with fresh favorite flags.
 */
package com.cyrolio.leckertagesrezepte.screen.search

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import androidx.room.InvalidationTracker
import com.cyrolio.leckertagesrezepte.database.AppDatabase
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.domain.SearchRequest
import com.cyrolio.leckertagesrezepte.network.composer.search
import com.cyrolio.leckertagesrezepte.network.composer.toRecipeSummaryOrNull
import com.cyrolio.next.client.ComposerService
import com.google.common.collect.ImmutableList
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * PagingSource data source that fetches the given search results.
 */
class SearchResultSource(
        private val mQuery: SearchRequest,
        private val mComposer: ComposerService,
        private val mDatabase: AppDatabase): RxPagingSource<Int, SearchResult>() {

    /**
     * Makes sure the observer is added only once per source, even when loads run at the same time.
     */
    private val mRegistered: AtomicBoolean = AtomicBoolean(false)
    /**
     * Invalidating makes paging drop this source and reload, so favorite flags follow database
     * changes.
     */
    private val mListener: InvalidationTracker.Observer = object: InvalidationTracker.Observer("v2_cookbook_entry") {
        override fun onInvalidated(tables: MutableSet<String>) {
            invalidate()
        }
    }

    /**
     * Registers the invalidation listener unless it was already registered.
     */
    private fun ensureRegistered() {
        if (mRegistered.compareAndSet(false, true)) {
            // The tracker holds this observer weakly, so the mListener field is what keeps it
            // alive.
            mDatabase.invalidationTracker.addWeakObserver(mListener)
        }
    }

    /**
     * Computes the refresh key by centering the initial load size around the anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchResult>): Int? {
        val window: Int = state.config.initialLoadSize
        val center: Int? = state.anchorPosition

        return center?.let {
            // With initialLoadSize 60, anchor 45 gives 45 - 30 = 15, and anchor 10 is clamped to
            // 0. A null anchor returns null, so the refresh starts at key 0.
            max(0, it - (window / 2))
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, SearchResult>> {
        // A prepend key is the position its page ends at, so the prepended page is the one page
        // before it, clamped at 0.
        val key: Int = if (params is LoadParams.Prepend) max(0, params.key - PAGE_SIZE) else (params.key ?: 0)
        // Prepend key 50 gives offset 30 and size 20, while key 10 gives offset 0 and size 10.
        // Otherwise the size is rounded up past loadSize to a page multiple: 45 becomes 60 and 60
        // becomes 80.
        val size: Int = if (params is LoadParams.Prepend) params.key - key else ((params.loadSize + PAGE_SIZE) / PAGE_SIZE) * PAGE_SIZE

        // Registering before the search means table changes made while this load is in flight
        // still invalidate it.
        ensureRegistered()
        return mComposer
                .search(mQuery, key, size)
                .observeOn(Schedulers.computation())
                .flatMap { results ->
                    mapSummary(key, results).concatWith(mapItems(key, results))
                            .collect(
                                    { ImmutableList.builder() },
                                    ImmutableList.Builder<SearchResult>::add
                            )
                            .map { builder ->
                                builder.build()
                            }
                            .map<LoadResult<Int, SearchResult>> { list ->
                                val next = key + results.data.size

                                // prevKey is this page's start offset, which a prepend then treats
                                // as its end. nextKey advances by the raw result count, including
                                // entries that toRecipeSummaryOrNull drops, so offsets stay
                                // aligned with the service. Item positions are likewise index +
                                // key counted before filtering. An empty page ends appending.
                                LoadResult.Page(
                                        list,
                                        prevKey = if (key <= 0) null else key,
                                        nextKey = if (results.data.isEmpty()) null else next
                                )
                            }
                }
                .onErrorReturn { error -> LoadResult.Error(error) }
    }

    /**
     * Extracts a summary element from the given result set when starting at the first element. This extraction
     * returns no elements otherwise.
     */
    private fun mapSummary(key: Int, results: ComposerService.ResultSet): Observable<SearchResult> {
        // Only the page at offset 0 gets the total-count summary, and concatWith places it ahead
        // of the items.
        return if (key <= 0) {
            Observable.just(SearchResult.Summary(results.total))
        } else Observable.empty()
    }

    /**
     * Extracts actual recipe elements from the given result set.
     */
    private fun mapItems(key: Int, results: ComposerService.ResultSet): Observable<SearchResult> = results
                .toObservable()
                .zipWith(Observable.range(0, Int.MAX_VALUE), { item, index -> Triple(item.toRecipeSummaryOrNull(), index + key, item) })
                .filter { it.first != null }
                .map { SearchResult.Item(it.first!!, false, it.third.difficultyText?.trim() ?: "", it.second) }
                .collect(
                        { ArrayList<SearchResult.Item>(results.data.size) },
                        ArrayList<SearchResult.Item>::add
                )
                .flatMapObservable { updateFavoriteStatus(it) }

    /**
     * Updates the given recipes with their favorite status based on the database.
     */
    private fun updateFavoriteStatus(recipes: List<SearchResult.Item>): Observable<SearchResult.Item> {
        // Every record, asset and capi id on the page goes into one set, so a single favorites
        // query serves the whole page.
        val idSet: MutableSet<Identifier> = HashSet()

        recipes.forEach {
            it.recordId?.let { record -> idSet.add(record) }
            it.assetId?.let { asset -> idSet.add(asset) }
            it.capiId?.let { capi -> idSet.add(capi) }
        }

        // The lookup runs on the IO scheduler and results are mapped on computation. An item is
        // marked favorite if any of its non-null ids is in the returned set, and item order is
        // kept.
        return Single.just(idSet)
                .map(mDatabase.favorites()::status)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMapObservable { favorites ->
                    Observable.fromIterable(recipes)
                            .map { item -> if (favorites.containsUnlessNull(item.recordId)
                                    || favorites.containsUnlessNull(item.assetId)
                                    || favorites.containsUnlessNull(item.capiId)) item.copy(favorite = true) else item }
                }
    }

    companion object {
        /**
         * Step used both for prepend offsets and for rounding up load sizes.
         */
        private val PAGE_SIZE: Int = 20
    }
}

/**
 * Indicates whether this set contains the given element unless it is null.
 */
private fun <T> Set<T>.containsUnlessNull(value: T?): Boolean = value != null && contains(value)
