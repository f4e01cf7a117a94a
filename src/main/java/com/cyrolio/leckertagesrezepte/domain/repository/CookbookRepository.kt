/*
 * Wraps the cookbook DAO so callers get Cookbook objects and Rx or LiveData results instead of raw
 * binder rows. Each read turns a CookbookBinder into the private CookbookImpl. That object keeps
 * the binder id and uses the repository's DAO and recipe updater for its own refresh, listing,
 * membership, deletion and rename calls. Blocking DAO calls are wrapped in fromCallable or
 * fromAction and subscribed on the io scheduler, so nothing touches the database until
 * subscription. LiveData results are mapped with Transformations.map, so the conversion is applied
 * to each value the DAO's live query emits.
 */
package com.cyrolio.leckertagesrezepte.domain.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao
import com.cyrolio.leckertagesrezepte.database.dao.RecipeUpdater
import com.cyrolio.leckertagesrezepte.domain.BinderId
import com.cyrolio.leckertagesrezepte.domain.Cookbook
import com.cyrolio.leckertagesrezepte.domain.CookbookBinder
import com.cyrolio.leckertagesrezepte.domain.RecipeDesignator
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.util.toMaybe
import com.cyrolio.utils.Option

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.time.Instant

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CookbookRepository @Inject constructor(
        private val mCookbookDao: CookbookDao,
        private val mRecipeUpdater: RecipeUpdater) {

    /**
     * Only works for stored binders: binderId is forced non-null, so a binder without an id throws
     * a NullPointerException.
     */
    fun adopt(binder: CookbookBinder): Cookbook {
        return CookbookImpl(
                id = binder.binderId!!,
                name = binder.name,
                imageId = binder.imageId,
                modified = binder.modifiedAt
        )
    }

    /**
     * The cookbook of exactly that name; completes without a value when there is none.
     */
    fun find(name: String): Maybe<Cookbook> {
        // Wrapping in Option lets a missing row pass through Single, which cannot carry null;
        // toMaybe then turns an empty Option into an empty completion. If several binders are
        // returned, only the first is used.
        return Single.fromCallable { Option(mCookbookDao.findBinder(name).firstOrNull()) }
                .subscribeOn(Schedulers.io())
                .flatMapMaybe { it.map { this.adopt(it) }.toMaybe() }
    }

    fun liveGet(number: Long): LiveData<Option<Cookbook>> {
        // A null binder from the live query is emitted as an empty Option rather than being
        // dropped.
        return Transformations.map(mCookbookDao.liveBinder(number)) { Option(it).map { this.adopt(it) } }
    }

    fun liveListAll(): LiveData<List<Cookbook>> {
        return liveListAll(CookbookDao.BinderQuery.default)
    }

    fun liveListAll(query: CookbookDao.BinderQuery): LiveData<List<Cookbook>> {
        return Transformations.map(mCookbookDao.liveBinderList(query)) {
            // Builds CookbookImpl the same way adopt does, so the two conversions must be changed
            // together when fields are added.
            it.map { binder: CookbookBinder ->
                CookbookImpl(
                        id = binder.binderId!!,
                        name = binder.name,
                        imageId = binder.imageId,
                        modified = binder.modifiedAt
                )
            }
        }
    }

    fun liveListAllContaining(recipe: RecipeDesignator): LiveData<List<Cookbook>> {
        // Passes the recipe's recordId as the query's member value, so the live list is built from
        // the DAO's filtered query instead of the default one.
        return liveListAll(CookbookDao.BinderQuery(member = recipe.recordId))
    }

    /**
     * Add a new record. Return record and the flag reported by the DAO.
     */
    fun add(name: String, imageId: String? = null): Single<Pair<Cookbook, Boolean>> {
        // The DAO returns a pair of the new binder and a flag; the binder is converted and the
        // flag is passed through unchanged.
        return Single.fromCallable { mCookbookDao.addNewBinder(name, imageId) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map {
                    Pair(CookbookImpl(
                            id = it.first.binderId!!,
                            name = it.first.name,
                            imageId = it.first.imageId,
                            modified = it.first.modifiedAt
                    ), it.second)
                }
    }

    private inner class CookbookImpl constructor(
            override val id: BinderId,
            override val name: String,
            override val imageId: String?,
            override val modified: Instant
    ) : Cookbook {

        override fun refresh(): Maybe<Cookbook> {
            // Rereads the binder by id; if the row is gone, the Maybe completes empty.
            return Single.fromCallable { Option(mCookbookDao.findBinder(id)) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .flatMapMaybe {
                        it.map {
                            when {
                                // Only name and imageId are compared, so a change in the modified
                                // time alone still returns this same instance.
                                name == it.name && imageId == it.imageId -> this
                                else -> CookbookImpl(it.binderId!!, it.name, it.imageId, it.modifiedAt)
                            }
                        }.toMaybe()
                    }
        }

        override fun entries(): Single<List<RecipeSummary>> = Single
                .fromCallable { mCookbookDao.listEntries(id) }
                .subscribeOn(Schedulers.io())

        override fun add(recipe: RecipeSummary): Completable {
            return Completable
                    .fromAction {
                        // Both steps run as one RecipeUpdater program: the summary is saved first,
                        // and its resulting recordId and imageId feed addToCookbook. The recordId
                        // is forced non-null.
                        mRecipeUpdater.run(RecipeUpdater.Program.run {
                            updateRecipeSummary(recipe).flatMap { addToCookbook(id, it.recordId!!, it.imageId) }
                        })
                    }
                    .subscribeOn(Schedulers.io())
        }

        override fun remove(recipe: RecipeDesignator): Completable {
            return Completable
                    .fromAction { mCookbookDao.deleteEntry(id, recipe.recordId!!) }
                    .subscribeOn(Schedulers.io())
                    .andThen(
                            Completable
                                    .fromAction { mCookbookDao.fixBinderImage(id) }
                                    .subscribeOn(Schedulers.io()))
        }

        override fun delete(): Completable {
            return Completable
                    .fromAction { mCookbookDao.deleteBinder(id) }
                    .subscribeOn(Schedulers.io())
        }

        override fun rename(value: String): Single<Boolean> {
            return Single.fromCallable { mCookbookDao.renameBinder(id, value) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .map {
                        when (it) {
                            CookbookDao.RenameResult.RENAMED -> true
                            // Renaming to the current name counts as success; every other result
                            // maps to false.
                            CookbookDao.RenameResult.SAME_NAME -> true
                            else -> false
                        }
                    }
        }
    }
}
