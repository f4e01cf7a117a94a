/*
 * Derives the on-screen cookbook list from the repository's live list in two stages: first sorted
 * by the chosen order, then narrowed to names containing the search term. Each stage is a
 * MediatorLiveData that emits only once all its inputs have arrived, so nothing appears before an
 * order is set. Callers drive the pipeline through the order and searchTerm properties, and
 * jumpToTop bumps a counter observed through jumpEvent.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewmodel.CreationExtras
import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao
import com.cyrolio.leckertagesrezepte.domain.Cookbook
import com.cyrolio.leckertagesrezepte.domain.repository.CookbookRepository
import com.cyrolio.leckertagesrezepte.util.cookbookComparator
import com.google.common.collect.ImmutableList
import java.util.Comparator
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * ViewModel which holds the state of the cookbook-list-screen.
 * Live data is exposed by read-only properties.
 * Sorting and filtering are controlled by the order and searchTerm properties.
 */
class CookbookListViewModel private constructor(
    private val mCookbookRepository: CookbookRepository
) : ViewModel() {
    /**
     * A counter rather than a flag, so every jumpToTop call produces a new value that observers
     * receive.
     */
    private val mLastJumpEvent = MutableLiveData(0L)
    private var mSearchTerm = MutableLiveData("")
    /**
     * Starts without a value; until order is assigned, cookbooks emits nothing and reading order
     * fails on the non-null assertion.
     */
    private var mOrdering = MutableLiveData<CookbookDao.BinderQuery.Order>()

    val cookbooks: LiveData<List<Cookbook>> by lazy {
        // The latest value of every source is kept locally, so a result is only
        // emitted once all inputs of a stage are known

        val ordered = MediatorLiveData<List<Cookbook>>()
        val out = MediatorLiveData<List<Cookbook>>()
        var cookbooks: List<Cookbook>? = null
        var ordering: CookbookDao.BinderQuery.Order? = null
        var orderedCookbooks: List<Cookbook>? = null
        var searchTerm: String? = null

        fun doOrder(){
            // Returns early while either input is missing, leaving ordered without a value so the
            // filter stage waits too.
            if (cookbooks == null || ordering == null) return
            val builder = ImmutableList.builder<Cookbook>()
            cookbooks!!.asSequence()
                .sortedWith(ordering!!.cookbookComparator())
                .forEach { builder.add(it) }
            ordered.value = builder.build()
        }
        fun doFilter() {
            if (searchTerm == null || orderedCookbooks == null) return
            val builder = ImmutableList.builder<Cookbook>()
            // Case-insensitive substring test with German lowercasing; an empty term matches every
            // cookbook, and "kuchen" keeps "Apfelkuchen".
            orderedCookbooks!!.asSequence()
                .filter { cookbook ->
                    cookbook.name
                        .lowercase(Locale.GERMANY)
                        .contains(searchTerm!!.lowercase(Locale.GERMANY))
                }
                .forEach { builder.add(it) }
            out.value = builder.build()
        }

        ordered.addSource(mCookbookRepository.liveListAll()) {
            cookbooks = it
            doOrder()
            // Don't call doFilter(), because that already fires when ordered has been set
        }
        // distinctUntilChanged skips re-sorting when the same order is assigned again, and
        // likewise re-filtering for a repeated search term below.
        ordered.addSource(mOrdering.distinctUntilChanged()){
            ordering = it
            doOrder()
        }

        out.addSource(mSearchTerm.distinctUntilChanged()){
            searchTerm = it
            doFilter()
        }
        out.addSource(ordered){
            orderedCookbooks = it
            doFilter()
        }

        out
    }

    val jumpEvent get() = mLastJumpEvent as LiveData<Long>

    /**
     * The setter trims, so "  Torte " filters as "Torte".
     */
    var searchTerm
        get() = mSearchTerm.value!!
        set(value) { mSearchTerm.value = value.trim() }

    var order
        get() = mOrdering.value!!
        set(value) {
            mOrdering.value = value
        }

    fun jumpToTop(){
        // The non-null assertion holds because the counter starts at 0.
        mLastJumpEvent.value = mLastJumpEvent.value!! + 1
    }

    @Singleton
    class Factory @Inject constructor(
        private val mCookbookRepository: CookbookRepository
    ): ViewModelProvider.Factory {
        /**
         * Builds a fresh instance for any requested class; the cast fails unless modelClass is
         * CookbookListViewModel or a supertype.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return modelClass.cast(
                CookbookListViewModel(mCookbookRepository)
            )!!
        }
    }

    companion object {
        /**
         * Ties in the primary comparison fall back to the id, giving a total order: two cookbooks
         * whose primary result is 0 are ordered by id.
         */
        private fun comparator(primary: (Cookbook, Cookbook) -> Int): Comparator<Cookbook> = Comparator { o1, o2 ->
            primary(o1, o2).let { result ->
                if (result == 0) o1.id.compareTo(o2.id)
                else result
            }
        }

        private fun <T : Comparable<T>> compareBy(getter: (Cookbook) -> T): Comparator<Cookbook> {
            return comparator { o1: Cookbook, o2: Cookbook -> getter(o1).compareTo(getter(o2)) }
        }

        /**
         * For property types that are not Comparable, compared with comp and the same id
         * tie-break.
         */
        private fun <T> compareBy(comp: Comparator<T>, getter: (Cookbook) -> T): Comparator<Cookbook> {
            return comparator { o1: Cookbook, o2: Cookbook ->
                comp.compare(
                    getter(o1),
                    getter(o2)
                )
            }
        }
    }
}
