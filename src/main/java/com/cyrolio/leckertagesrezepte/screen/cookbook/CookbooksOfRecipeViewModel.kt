/*
 * Backs a screen for assigning one recipe to cookbooks: it loads that recipe's summary, the ids of
 * the cookbooks already holding it, and a filtered, sorted list of all cookbooks. The sort order
 * and the ids of cookbooks created here feed a MediatorLiveData that builds one comparator, and
 * availableCookbooks rebuilds its pipeline whenever that comparator or the normalized filter
 * changes. A recipe id passed to select() flows through mRecipeId into LiveRecipe, which is
 * observed forever from init but starts an RxJava load only while it has active observers.
 * onCleared detaches that observer and disposes any pending load.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewmodel.CreationExtras
import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao
import com.cyrolio.leckertagesrezepte.domain.BinderId
import com.cyrolio.leckertagesrezepte.domain.Cookbook
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.repository.CookbookRepository
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository
import com.cyrolio.leckertagesrezepte.util.CookbookOrder
import com.cyrolio.leckertagesrezepte.util.cookbookComparator
import com.cyrolio.leckertagesrezepte.util.toSingleOfOption
import com.cyrolio.utils.Option
import com.cyrolio.utils.Try
import com.cyrolio.utils.livedata.combine
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

class CookbooksOfRecipeViewModel private constructor(
        private val mCookbookRepository: CookbookRepository,
        private val mRecipeRepository: RecipeRepository
) : ViewModel() {
    /**
     * factory that provides this view model
     */
    @Singleton
    class Factory @Inject constructor(
            private val mCookbookRepository: CookbookRepository,
            private val mRecipeRepository: RecipeRepository
    ) : ViewModelProvider.Factory {
        /**
         * Class.cast throws ClassCastException if modelClass is not a supertype of this view
         * model, so the factory serves only this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return modelClass
                    .cast(CookbooksOfRecipeViewModel(mCookbookRepository, mRecipeRepository))!!
        }
    }

    /**
     * all cookbooks, queried from the repository on first access
     */
    private val mAllCookbooks: LiveData<List<Cookbook>> by lazy {
        mCookbookRepository.liveListAll()
    }

    /**
     * whether there is at least one cookbook
     */
    val haveCookbooks: LiveData<Boolean> by lazy {
        mAllCookbooks.map { it.isNotEmpty() }
    }

    /**
     * to change the order of displayed items
     */
    private val mOrder = MutableLiveData<CookbookDao.BinderQuery.Order>()

    /**
     * to remember order of cookbooks that were created using the current dialog
     */
    private val mCreated = MutableLiveData<List<BinderId>>(ImmutableList.of())

    /**
     * sorts cookbooks created in the current dialog first, the rest by the current order
     */
    private val mComparator: LiveData<Comparator<Cookbook>>

    /**
     * current order of the cookbooks, newest first if none was set
     */
    var order: CookbookDao.BinderQuery.Order
        get() = mOrder.value ?: CookbookOrder.DATE_NEWEST_FIRST
        set(value) {
            // mOrder starts without a value, so the comparator, and with it availableCookbooks,
            // emits nothing until this setter has run at least once; the getter's default is not
            // pushed into the stream.
            mOrder.value = value
        }

    /**
     * empty selection used while no recipe is loaded
     */
    private val mNoSelection = MutableLiveData<Set<BinderId>>(ImmutableSet.of())

    /**
     * contains recipe to check for selected cookbooks
     */
    private val mRecipeId = MutableLiveData<Option<Identifier>>(Option.empty)

    /**
     * contains filter query for cookbooks
     */
    private val mFilter = MutableLiveData("")

    /**
     * load the recipe that is added to cookbooks
     */
    private val mRawRecipe =
            LiveRecipe()

    /**
     * Flattens the loaded Try through Try.toOption; loadError below folds the same value the other
     * way and keeps only the throwable of a failure.
     */
    val rawRecipe: LiveData<Option<RecipeSummary>> = mRawRecipe.map { option ->
        option.flatMap { Try.toOption(it) }
    }


    val loadError: LiveData<Option<Throwable>> = mRawRecipe.map { option ->
        option.flatMap { it.fold({ t -> Option(t) }, { Option.empty }) }
    }

    /**
     * provides a changing view of available Cookbooks depending on cookbook
     * order and filter of the view model
     */
    val availableCookbooks: LiveData<List<Cookbook>> by lazy {
        // filter query for cookbooks, only passed on if the query string changed
        val liveFilter = mFilter.map { it.trim().lowercase(Locale.GERMANY) }
                .distinctUntilChanged()
        // The values are destructured as a pair below; switchMap drops the previous derived chain
        // each time either side emits and derives a fresh one from mAllCookbooks.
        val filterOption = combine(mComparator, liveFilter)
        filterOption.switchMap { option ->
            val (comparator, filter) = option
            mAllCookbooks
                    .let { cookbooks ->
                        if (filter.isNotEmpty()) {
                            // Case-insensitive substring match on the name, e.g. filter "  Pasta "
                            // becomes "pasta" and keeps a cookbook named "Schnelle Pasta".
                            cookbooks.map {
                                it.filter { cookbook ->
                                    cookbook.name.lowercase(Locale.GERMANY).contains(filter)
                                }
                            }
                        } else {
                            cookbooks
                        }
                    }
                    .map { it.sortedWith(comparator) }
                    .map { ImmutableList.copyOf(it) }
        }
    }


    /**
     * The two locals are captured by the source callbacks and hold the last value from each
     * source; a comparator is built only once both have emitted.
     */
    init {
        // start listening for order and new items
        var mMinorFilter: CookbookDao.BinderQuery.Order? = null
        var mMinorCreated: List<BinderId>? = null

        // Extension on the mediator so the callbacks can rebuild the comparator whenever either
        // input changes.
        fun MediatorLiveData<Comparator<Cookbook>>.updateComparator() {

            val filter = mMinorFilter
            val created = mMinorCreated

            if (filter != null && created != null) {
                val tailOrder = filter.cookbookComparator()
                assignComparator(this, tailOrder, created)
            }
        }

        val combine = MediatorLiveData<Comparator<Cookbook>>()
                .apply {
                    addSource(mOrder.distinctUntilChanged()) {
                        mMinorFilter = it
                        updateComparator()
                    }

                    // mCreated has an initial empty list, so this source emits as soon as the
                    // mediator becomes active.
                    addSource(mCreated.distinctUntilChanged()) {
                        mMinorCreated = it
                        updateComparator()
                    }
                }
        mComparator = combine
    }

    private fun assignComparator(
            mediator: MediatorLiveData<Comparator<Cookbook>>,
            tailOrder: Comparator<Cookbook>,
            created: List<BinderId>
    ) {
        // Cookbooks created in this dialog are ranked by their position in created, and all others
        // get Int.MAX_VALUE so they follow every created one. With created = [B, A], B sorts
        // before A, both precede the rest, and any two uncreated cookbooks fall back to tailOrder.
        val order = Comparator<Cookbook> { left, right ->
            val leftIndex = created.indexOf(left.id).let { if (it < 0) 0x7FFF_FFFF else it }
            val rightIndex = created.indexOf(right.id).let { if (it < 0) 0x7FFF_FFFF else it }

            if (leftIndex < rightIndex) {
                -1
            } else if (leftIndex > rightIndex) {
                1
            } else {
                tailOrder.compare(left, right)
            }
        }

        // Runs inside mediator source callbacks, which LiveData delivers on the main thread, as
        // setValue requires.
        mediator.value = order
    }

    /**
     * The returned Maybe is cold: nothing is added until the caller subscribes. It completes empty
     * when the pair's second flag is false, so only an emitted cookbook is recorded in mCreated.
     */
    fun addNewCookbook(name: String, imageId: String? = null): Maybe<Cookbook> {
        return mCookbookRepository
                .add(name, imageId)
                .flatMapMaybe {
                    if (it.second) {
                        Maybe.just(it.first)
                    } else {
                        Maybe.empty()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // Switching to the main thread first is required for setValue. The new id is
                    // prepended, so the most recently created cookbook gets index 0 and sorts at
                    // the top; mCreated starts as an empty list and is only replaced by built
                    // lists, so the !! does not see null.
                    mCreated.value = ImmutableList.builder<BinderId>()
                            .add(it.id)
                            .addAll(mCreated.value!!)
                            .build()
                }
    }

    /**
     * ids of the cookbooks that contain the current recipe, only bound if a recipe is set
     */
    val selectedCookbooks: LiveData<Set<BinderId>> = rawRecipe.switchMap { option ->
        option.fold(
                { mNoSelection },
                { recipe ->
                    mCookbookRepository
                            .liveListAllContaining(recipe)
                            .map { cbs ->
                                ImmutableSet.builder<BinderId>().run {
                                    // Collected into an ImmutableSet, so repeated ids collapse to
                                    // one entry.
                                    cbs.map { it.id }.forEach { add(it) }
                                    build()
                                }
                            }
                })
    }

    init {
        // observeForever keeps LiveRecipe informed of id changes even while nothing observes it,
        // so the pending id is known when it becomes active; onCleared removes this observer.
        mRecipeId.observeForever(mRawRecipe)
    }

    /**
     * mFilter is created with an empty string and only set from here, so the getter's value is
     * non-null.
     */
    var filter: String
        get() = mFilter.value!!
        set(value) {
            mFilter.value = value
        }

    /**
     * set recipe for live list query
     */
    fun select(id: Identifier) {
        mRecipeId.value = Option(id)
    }

    override fun onCleared() {
        // The observer is removed before clearing, so a later id change cannot start a new load on
        // the cleared object.
        mRecipeId.removeObserver(mRawRecipe)
        mRawRecipe.clear()
        super.onCleared()
    }

    /**
     * recipe that is bind to change of recipe id
     */
    private inner class LiveRecipe
        : LiveData<Option<Try<RecipeSummary>>>(Option.empty)
        , Observer<Option<Identifier>> {

        // mRequestedId is the latest id received and mLoadedId is the id whose load was last
        // started; a mismatch means a load is still owed.
        private var mRequestedId: Identifier? = null
        private var mLoadedId: Identifier? = null
        private var mTask: Disposable? = null

        fun clear() {
            mTask?.dispose()
            mTask = null
            mLoadedId = null
            mRequestedId = null
            value = Option.empty
        }

        // mLoadedId is set when the request starts, not when it finishes, so onActive does not
        // start the same request a second time. Disposing the previous task stops an older
        // response from overwriting the value for the new id.
        fun load() {
            val requestedId = mRequestedId
            mLoadedId = requestedId
            if (requestedId == null) {
                value = Option.empty
            } else {
                mTask?.dispose()

                // A recipe in no cookbook is stored here, so its record can be matched against
                // the cookbooks' entries; add then updates the same record.
                mTask = mRecipeRepository
                        .summary(requestedId, encacheIfNew = true)
                        .doOnError { e ->
                            Log.e("cookbooks", "could not find summary for recipe", e)
                        }
                        .toSingleOfOption()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { option ->
                            value = option.map { Try.Success(it) }
                        }
                        .doOnError { e ->
                            value = Option(Try.Failure(e))
                        }
                        .subscribe({
                            // The task reference is cleared on both outcomes so that onActive can
                            // start a load again.
                            mTask = null
                        }, {
                            mTask = null
                        })
            }
        }

        override fun onActive() {
            super.onActive()

            // No load starts while a task is running, even if the requested id has changed since
            // that task began.
            if (mTask == null) {
                if (mRequestedId != mLoadedId) {
                    load()
                }
            }
        }

        override fun onChanged(value: Option<Identifier>) {
            // An empty Option maps to null, and load() then resets the value to empty instead of
            // querying.
            value.getOrNull().let {
                mRequestedId = it
                // While there are no active observers the id is only stored, and onActive loads it
                // later.
                if (hasActiveObservers() && mRequestedId != mLoadedId) {
                    load()
                }
            }
        }

    }
}
