/*
 * Holds a recipe search form as one LiveData request and derives autocomplete suggestions from it.
 * All edits pass through modify or the request setter, which normalize whitespace in the term and
 * emit only when the request really changes. Suggestions come from stored past terms once any
 * exist, otherwise from a fixed list matched by prefix. Submitting a non-empty request saves its
 * term on an IO thread and hands the request to the caller.
 */
package com.cyrolio.leckertagesrezepte.screen.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewmodel.CreationExtras
import com.cyrolio.leckertagesrezepte.database.AppDatabase
import com.cyrolio.leckertagesrezepte.domain.DietaryHints
import com.cyrolio.leckertagesrezepte.domain.SearchRequest
import com.cyrolio.leckertagesrezepte.util.ElasticSearch
import com.cyrolio.utils.livedata.zipping
import com.google.common.collect.ImmutableList
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.text.Collator
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

class SearchViewModel(
    private val mDb: AppDatabase
) : ViewModel() {

    /**
     * Each entry pairs the cleaned-up query form (first) with the display text (second). The
     * German collator at primary strength ignores case and accent differences, orders by the
     * cleaned form and breaks ties by display text.
     */
    private val predefinedSearchTerms = listOf(
        "Kuchen", "Salat", "Nudelauflauf", "Smoothie",
        "Suppe", "Blumenkohl", "Bowl", "Gnocchi", "Waffeln", "Vegetarisch",
        "Lachs", "Porridge", "Süßkartoffeln", "Schnell", "Low Carb"
    )
        .map { ElasticSearch.cleanUpAsPhraseForQueryString(it) to it }
        .sortedWith(
            Collator.getInstance(Locale.GERMANY).apply {
                strength = Collator.PRIMARY
            }.let { stringComparison ->
                compareBy<Pair<String, String>, String>(stringComparison) { it.first }
                    .thenBy(stringComparison) { it.second }
            }
        )
        .let { ImmutableList.copyOf(it) }

    /**
     * The filter is matched as a prefix of the cleaned form, so callers must clean it the same
     * way, as pastTerms does; an empty filter yields every term in sorted order.
     */
    private fun computeSearchTermsFromPredefined(filter: String): List<String> =
        predefinedSearchTerms
            .asSequence()
            .filter { it.first.startsWith(filter) }
            .map { it.second }
            .let { ImmutableList.builder<String>().apply { it.forEach { term -> add(term) } } }
            .build()

    /**
     * Starts non-null, which the !! accesses in modify and the request getter rely on.
     */
    private val mRequest = MutableLiveData(SearchRequest.empty)

    /**
     * True once at least one past term is stored; this decides which suggestion source pastTerms
     * uses.
     */
    private val mHavePastTerms = mDb.searchTerms().liveTermCount().map { it > 0 }

    /**
     * present suggestions in a regularized form.
     */
    val pastTerms =
        zipping(mRequest, mHavePastTerms) { request, havePastTerms ->
            (request?.term?.let { ElasticSearch.cleanUpAsPhraseForQueryString(it) } ?: "") to (havePastTerms ?: false)
        }.switchMap { (filter, havePastTerms) ->
            if (!havePastTerms) {
                // Until any term has been saved, the fixed list is filtered again on every
                // emission.
                MutableLiveData<List<String>>(computeSearchTermsFromPredefined(filter))
            } else {
                // The trailing % turns the cleaned filter into a prefix pattern, and at most 50
                // terms are requested.
                mDb.searchTerms().liveTerms("$filter%", 50).map { suggestions ->
                    suggestions.map { it.term }
                }
            }
        }

    @Singleton
    class Factory @Inject constructor(
        private val mDb: AppDatabase
        ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // cast throws if modelClass is not assignable from SearchViewModel.
            return modelClass.cast(
                SearchViewModel(mDb))!!
        }

    }

    val liveRequest: LiveData<SearchRequest> get() = mRequest

    val isReady: LiveData<Boolean> get() = mRequest.map { !it.isEmpty() }

    /**
     * fn gets the current request, and the term is normalized afterwards. The result is emitted
     * only if it differs, so no-op edits do not retrigger observers or the suggestion query.
     */
    fun modify(fn: (SearchRequest) -> SearchRequest) {
        (liveRequest.value!!
            .let(fn)
            .let {
                it.copy(term = ElasticSearch.normalizeWhitespaceInPhraseForQueryString(it.term))
            }
            .takeIf { it != liveRequest.value}
                ?.let { mRequest.value = it }
                )
    }

    var request: SearchRequest
        get() = mRequest.value!!
        set(value) {
            // Same normalization as modify, copying the request only when the term actually
            // changed.
            val term = ElasticSearch.normalizeWhitespaceInPhraseForQueryString(value.term)
            (if (term != value.term) value.copy(term = term) else value)
                .let {
                    if (it != mRequest.value) {
                        mRequest.value = it
                    }
                }
        }

    var term: String
        get() = request.term
        set(value) { modify { it.copy(term = value) }}

    var dietaryHints: DietaryHints
        get() = request.dietaryHints
        set(value)  = modify { it.copy(dietaryHints = value)  }

    var category: SearchRequest.Category?
        get() = request.category
        set(value) = modify { it.copy(category = value) }

    var maxCookingTime: Int?
        get() = request.maxCookingTime
        set(value) = modify { it.copy(maxCookingTime = value) }

    var maxCalories: Int?
        get() = request.maxCalories
        set(value) = modify { it.copy(maxCalories = value) }

    /**
     * Empty requests are ignored. The action runs at once on the calling thread without waiting
     * for the save, and a request with filters but an empty term is passed on without storing a
     * term.
     */
    fun submit(action: (SearchRequest)->Unit) {
        val request = this.request
        if (!request.isEmpty())  {
            if (request.term.isNotEmpty()) {
                Completable.fromAction {
                    mDb.searchTerms().save(request.term)
                }.subscribeOn(Schedulers.io())
                    .subscribe()
            }
            action(request)
        }
    }

}
