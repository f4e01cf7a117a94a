package com.cyrolio.leckertagesrezepte.screen.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.rxjava2.RxPagingSource

import com.cyrolio.leckertagesrezepte.database.AppDatabase
import com.cyrolio.leckertagesrezepte.domain.SearchRequest
import com.cyrolio.next.client.ComposerService
import com.google.common.collect.ImmutableList

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * @param mDatabase The [AppDatabase] to use.
 * @param mComposer The [ComposerService] to use for communicating with the search service.
 */
class SearchResultViewModel private constructor(private val mDatabase: AppDatabase, private val mComposer: ComposerService) : ViewModel() {

    @Singleton
    class Factory @Inject constructor(
        private val mDatabase: AppDatabase,
        private val mComposer: ComposerService): ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The factory ignores modelClass and always builds this view model; cast throws
            // ClassCastException if modelClass cannot hold it.
            return modelClass.cast(SearchResultViewModel(mDatabase, mComposer))!!
        }
    }

    /** The search request to use for retrieving recipes. */
    private val mSearchRequest: MutableLiveData<SearchRequest> = MutableLiveData(SearchRequest.empty)

    /** The search request to use for retrieving recipes. */
    val liveRequest: LiveData<SearchRequest>
        get() = mSearchRequest

    /** The search request to use for retrieving recipes. */
    val request: SearchRequest
        get() = mSearchRequest.value!!

    /**
     * Issues the specified search [request] to the search service.
     * @param request The [SearchRequest] used for retrieving recipes.
     */
    fun search(request: SearchRequest) {
        // LiveData notifies observers even for an equal value; repeats are filtered by
        // distinctUntilChanged in searchResults.
        mSearchRequest.value = request.normalizeWhitespaceInPhraseForQueryString()
    }

    /**
     * Refines the current search request using the specified [action].
     * @param action Transformation to apply on the refined search request.
     */
    fun refine(action: SearchRequest.() -> SearchRequest) {
        // Never null, since the LiveData starts with SearchRequest.empty and is only set to
        // non-null requests.
        val originalRequest = mSearchRequest.value!!
        val updatedRequest = action(originalRequest).normalizeWhitespaceInPhraseForQueryString()
        // Skipping an unchanged request avoids waking observers of liveRequest for nothing.
        if (originalRequest != updatedRequest) {
            mSearchRequest.value = updatedRequest
        }
    }

    /**
     * Generates an open flow of search results for the given search request that keeps track of the
     * queried terms in the database and adjusts the number of records to retrieve with each paging
     * of the request.
     * @return The [Flow] resulting from this search.
     */
    val searchResults: Flow<PagingData<SearchResult>> = mSearchRequest.asFlow()
        .map { it.cleanUpAsPhraseForQueryString() }
        .distinctUntilChanged()
        .transformLatest { request ->
            if (request.term.isNotEmpty()) {
                // Runs only after distinctUntilChanged, so an identical cleaned request in a row
                // is not recorded twice. Blank terms are never saved.
                noteTermUsage(request.term)
            }
            // transformLatest cancels the previous pager when a new request arrives. Numbers: the
            // first load fetches 60 items (two pages), later loads 30, and at most 300 items (ten
            // pages) stay in memory. maxSize must be at least pageSize + 2 × prefetchDistance (30
            // + 20 = 50).
            emitAll(Pager(
                config = PagingConfig(
                    pageSize = 30,
                    prefetchDistance = 10,
                    initialLoadSize = 60,
                    maxSize = 300),
                initialKey = 0,
                pagingSourceFactory = makeSource(request)).flow)
        }.cachedIn(viewModelScope)

    /**
     * Notes that a search for the specified [term] was requested.
     * @param term The search term used for the search.
     */
    private fun noteTermUsage(term: String) {
        // Saved in the background; the result is not awaited.
        Completable.fromAction { mDatabase.searchTerms().save(term) }.
            subscribeOn(Schedulers.io()).
            subscribe()
    }

    /**
     * Returns a factory generator that outputs appropriate searchers for the given [query].
     * @param query A determination of the type of query we should search for.
     * @return The correct searcher for the job.
     */
    private fun makeSource(query: SearchRequest): () -> PagingSource<Int, SearchResult> {
        // An empty request never reaches the search service; it yields one empty page.
        return if (query.isEmpty()) {
            ({ EmptySource() })
        } else {
            ({ SearchResultSource(query, mComposer, mDatabase) })
        }
    }

    /** A paging source that always presents an empty list. */
    private class EmptySource(): RxPagingSource<Int, SearchResult>() {
        /**
         * Null keys in both directions end paging after this single page.
         */
        override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, SearchResult>> {
            return Single.just(
                LoadResult.Page(
                    data = ImmutableList.of(),
                    prevKey = null,
                    nextKey = null))
        }

        /**
         * Null makes a refresh restart from the pager's initial key.
         */
        override fun getRefreshKey(state: PagingState<Int, SearchResult>): Int? {
            return null
        }
    }

}
