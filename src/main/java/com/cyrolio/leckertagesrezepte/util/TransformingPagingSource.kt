/*
 * Pages a fixed header list followed by items fetched from a Room database, using integer keys
 * that count absolute positions. Subclasses supply fetch, transform and the tables to watch. The
 * first load that needs items registers a weak invalidation observer, which invalidates the source
 * between the beforeInvalidate and afterInvalidate hooks. Fetches run on the io scheduler, and
 * their results are built into pages on the computation scheduler.
 */
package com.cyrolio.leckertagesrezepte.util

import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min

abstract class TransformingPagingSource<M, T : Any>(
        private val db: RoomDatabase,
        private val header: ImmutableList<T> = ImmutableList.of()
) : RxPagingSource<Int, T>() {
    private val mRegistered = AtomicBoolean(false)

    private val mListener: InvalidationTracker.Observer by lazy {
        // The watched table names are read from getTables only when the observer is first used.
        object : InvalidationTracker.Observer(getTables().stream().toArray { size -> Array(size) { "" } }) {
            override fun onInvalidated(tables: MutableSet<String>) {
                beforeInvalidate()
                invalidate()
                afterInvalidate()
            }
        }
    }

    protected abstract fun transform(datum: M, offset: Int): T

    protected abstract fun fetch(itemOffset: Int, itemCount: Int): Single<List<M>>

    protected abstract fun getTables(): ImmutableSet<String>

    protected open fun beforeInvalidate() {}
    protected open fun afterInvalidate() {}

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        val config: PagingConfig = state.config
        // A refresh starts half an initial load before the anchor, clamped at 0, e.g. anchor 50
        // with initialLoadSize 30 gives key 35.
        return state.anchorPosition?.let { max(0, it - config.initialLoadSize / 2) }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, T>> {
        if (invalid) {
            return Single.just(LoadResult.Invalid())
        }

        // Keys are absolute positions that count header rows. A null or negative key starts at 0,
        // and a batch holds at least 10 rows. A prepend key is the position its batch ends at.
        val startPosition = if (params is LoadParams.Prepend) max(params.key - max(10, params.loadSize), 0) else max(params.key ?: 0, 0)
        // For a prepend with key 25 and loadSize 20, the batch starts at 5 with size 20. With key
        // 8 it starts at 0 with size 8.
        val batchSize = if (params is LoadParams.Prepend) params.key - startPosition else max(10, params.loadSize)

        val headerStartPosition = startPosition
        val headerCount = header.size
        val headerEndPosition = headerStartPosition + batchSize

        val insertHeader = headerStartPosition < headerCount
        val headerLoadSize = if (insertHeader) min(headerCount - headerStartPosition, batchSize) else 0

        // Header rows loaded in this batch come before the items, so the first item sits after them.
        val itemStartPosition = startPosition + headerLoadSize - headerCount
        val itemCount = batchSize - headerLoadSize

        val prevPosition: Int? = when {
            // The prepended batch ends at the current start. A null key at the top stops prepending.
            startPosition > 0 -> startPosition
            else -> null
        }

        // Items are not needed only when header rows fill the whole batch, so headerEndPosition
        // stays within the header list here.
        if (itemCount <= 0) {
            return Single.just(LoadResult.Page(
                    data = header.subList(headerStartPosition, headerEndPosition),
                    prevKey = prevPosition,
                    nextKey = headerEndPosition,
                    itemsBefore = startPosition
            ))
        }

        if (mRegistered.compareAndSet(false, true)) {
            // Register the invalidation listener lazily
            db.invalidationTracker.addWeakObserver(mListener)
        }

        return fetch(itemStartPosition, itemCount)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map<LoadResult<Int, T>> { items ->
                    if (invalid) {
                        return@map LoadResult.Invalid()
                    }
                    val list = ImmutableList.builder<T>()
                    if (insertHeader) {
                        list.addAll(header.subList(headerStartPosition, headerStartPosition + headerLoadSize))
                    }
                    items.forEachIndexed { i, datum -> list.add(transform(datum, itemStartPosition + i)) }
                    LoadResult.Page(
                            data = list.build(),
                            prevKey = prevPosition,
                            nextKey = if (items.size > 0) startPosition + headerLoadSize + items.size else null,
                            itemsBefore = startPosition)
                }
                .onErrorReturn { LoadResult.Error(it) }
    }
}
