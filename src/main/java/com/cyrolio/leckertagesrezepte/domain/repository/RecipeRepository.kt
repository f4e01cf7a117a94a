/*
 * Serves recipe summaries and articles by combining a local database cache with the composer
 * network service. Summary lookups read the cache through the DAO on the IO scheduler, check
 * freshness, and fall back to the network. Article and summary fetches go through
 * fetchFromComposer, which converts the article into a summary and writes ingredient names,
 * measure scales and the summary back through RecipeUpdater. Results are Maybe values, so absence
 * shows up as an empty completion rather than null. Network failures either propagate or are
 * replaced by a cached copy.
 */
package com.cyrolio.leckertagesrezepte.domain.repository

import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao
import com.cyrolio.leckertagesrezepte.database.dao.RecipeDao
import com.cyrolio.leckertagesrezepte.database.dao.RecipeUpdater
import com.cyrolio.leckertagesrezepte.domain.ArticleId
import com.cyrolio.leckertagesrezepte.domain.AssetId
import com.cyrolio.leckertagesrezepte.domain.CapiId
import com.cyrolio.leckertagesrezepte.domain.ContentId
import com.cyrolio.leckertagesrezepte.domain.ContentUrl
import com.cyrolio.leckertagesrezepte.domain.ExternalId
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.StructureTermId
import com.cyrolio.leckertagesrezepte.network.composer.ingredientMeasureScales
import com.cyrolio.leckertagesrezepte.network.composer.ingredientNames
import com.cyrolio.leckertagesrezepte.network.composer.resolve
import com.cyrolio.leckertagesrezepte.network.composer.toRecipeSummaryOrNull
import com.cyrolio.leckertagesrezepte.util.toMaybe
import com.cyrolio.leckertagesrezepte.util.toSingleOfOption
import com.cyrolio.next.client.Article
import com.cyrolio.next.client.ComposerService
import com.cyrolio.utils.Option

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.time.Duration
import java.time.Instant
import java.util.NoSuchElementException

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as a single instance and holds only its injected dependencies, so all cached data lives
 * behind the DAOs and the updater.
 */
@Singleton
class RecipeRepository @Inject constructor(
        private val mRecipeDao: RecipeDao,
        private val mCookbookDao: CookbookDao,
        private val mNextService: ComposerService,
        private val mRecipeUpdater: RecipeUpdater
) {
    /**
     * With the default 7-day maxAge, an entry loaded 8 days before now fails isAfter(now - 7d) and
     * is refetched with encacheIfNew true, so the fresh data is merged into the existing row. An
     * entry without an assetId is refetched regardless of its age. The now parameter lets callers
     * pin the reference time.
     */
    fun summary(
            id: Identifier,
            maxAge: Duration = DEFAULT_MAX_AGE,  // maximum age of a cached summary before it is refreshed
            timeout: Duration = DEFAULT_TIMEOUT,
            encacheIfNew: Boolean = false,
            now: Instant = Instant.now()
    ): Maybe<RecipeSummary> =
            cachedSummary(id).toSingleOfOption()
                .flatMapMaybe { cached ->
                    cached.getOrNull()?.let { summary ->
                        // cache entry found
                        if (summary.assetId != null && summary.loadTime.isAfter(now - maxAge))
                        // summary complete and updated recently
                            Maybe.just<RecipeSummary>(summary)
                        else
                        // summary incomplete or expired
                            (summary.assetId ?: summary.capiId!!)
                                    .let { id -> fetchSummary(id, timeout, true) }
                                    .onErrorResumeNext(Maybe.just(summary))  // ignore failure, return cached copy
                    } ?: let {
                        // not found in cache: fetch from network
                        if (id is ExternalId) {
                            // Only external ids can be fetched, and encacheIfNew decides whether a
                            // summary that is not yet cached gets inserted.
                            fetchSummary(id, timeout, encacheIfNew)
                        } else {
                            // Non-external identifiers cannot be fetched, so a cache miss
                            // completes empty without any network call.
                            Maybe.empty<RecipeSummary>()
                        }
                    }
                }

    /**
     * Passes encacheIfNew false, so an already cached recipe is still updated from the fetched
     * article but no new cache entry is created. The summary half of the pair is dropped.
     */
    fun article(id: ContentId, timeout: Duration = DEFAULT_TIMEOUT): Maybe<Article> =
            fetchFromComposer(id, timeout, false).map { it.second }

    /**
     * The order of preference is: the id itself if it is already an asset id, then the cached
     * record's asset id, then a network resolve of the cached capi id, then a network resolve of
     * the id if it is a capi id, and otherwise a NoSuchElementException error.
     */
    fun resolve(id: Identifier, timeout: Duration = DEFAULT_TIMEOUT): Maybe<ContentId> =
            if (id is AssetId) {
                Maybe.just<ContentId>(id)
            } else {
                // Option wraps the nullable DAO result because a Single cannot emit null. The
                // query runs on the IO scheduler and the decision continues on computation.
                Single.fromCallable { Option(mRecipeDao[id]) }
                        .subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                        .flatMapMaybe {
                            val assetId: AssetId? = it.flatMap { Option(it.assetId) }.getOrNull()
                            val capiId: CapiId? = it.flatMap { Option(it.capiId) }.getOrNull()
                            when {
                                assetId != null -> Maybe.just<ContentId>(assetId)
                                capiId != null -> mNextService.resolve(capiId, timeout)
                                id is CapiId -> mNextService.resolve(id, timeout)
                                else -> Maybe.error<ContentId>(NoSuchElementException("could not resolve $id"))
                            }
                        }
            }

    /**
     * Completes empty when the DAO has no row for the id.
     */
    private fun cachedSummary(id: Identifier): Maybe<RecipeSummary> =
            // return current (possibly outdated) value from db
            Single.fromCallable { Option(mRecipeDao[id]) }
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                    .flatMapMaybe { it.toMaybe() }

    /**
     * A summary returned by the cache update is preferred because it carries the stored number.
     * Otherwise the article is converted directly, and an article that yields no summary completes
     * empty.
     */
    internal fun fetchSummary(id: ExternalId, timeout: Duration, encacheIfNew: Boolean): Maybe<RecipeSummary> =
            fetchFromComposer(id as ContentId, timeout, encacheIfNew).flatMap {
                (it.first ?: it.second.toRecipeSummaryOrNull())
                        .let { if (it == null) Maybe.empty<RecipeSummary>() else Maybe.just(it) }
            }

    private fun fetchFromComposer(id: ContentId, timeout: Duration, encacheIfNew: Boolean):
            Maybe<Pair<RecipeSummary?, Article>> {
        // Each content id kind maps to one composer request, and capi ids are first resolved to an
        // article or structure term id.
        val fetch = when (id) {
            is ArticleId -> mNextService.get(id.value, ComposerService.PageType.ARTICLE, timeout)
            is StructureTermId -> mNextService.get(id.value, ComposerService.PageType.STRUCTURETERM, timeout)
            is ContentUrl -> mNextService.page(id.value, timeout)
            is CapiId -> mNextService.resolve(id, timeout).flatMap {
                when (it) {
                    is ArticleId ->
                        mNextService.get(it.value, ComposerService.PageType.ARTICLE, timeout)
                    is StructureTermId ->
                        mNextService.get(it.value, ComposerService.PageType.STRUCTURETERM, timeout)
                }
            }
        }
        // convert to summary and update cache
        return fetch
                .observeOn(Schedulers.io())
                .map {
                    // The mapping runs on the IO scheduler because the updater writes to the
                    // database. Names and scales are extracted up front but recorded only when the
                    // article converts to a summary, since the updater call sits inside the let.
                    val ingredients = it.ingredientNames()
                    val measureScales = it.ingredientMeasureScales()

                    // The program notes ingredients and scales, then either merges into an
                    // existing summary, uses the new summary when encacheIfNew is set, or yields
                    // null. Its result is the converted summary, taking its number from the stored
                    // summary when one comes back.
                    it.toRecipeSummaryOrNull()?.let { summary ->
                        mRecipeUpdater.run(
                                RecipeUpdater.Program.noteIngredientNames(ingredients.asSequence())
                                        .andThen(RecipeUpdater.Program.noteMeasureScales(measureScales.asSequence()))
                                        .andThen(
                                                RecipeUpdater.Program.modifyRecipeSummary(summary.capiId, summary.assetId) { existing ->
                                                    (if (existing != null) existing.update(summary)
                                                    else if (encacheIfNew) summary
                                                    else null) to Unit
                                                }
                                                .map { pair ->
                                                    if (pair.first == null) summary
                                                    else summary.copy(number = pair.first!!.number)
                                                }
                                        )
                        )
                    } to it
                }
    }

    companion object {
        val DEFAULT_TIMEOUT = Duration.ofSeconds(5)
        val DEFAULT_MAX_AGE = Duration.ofDays(7)
        /**
         * 73000 days is roughly two hundred years, so passing it as maxAge makes any cached
         * summary with an asset id count as fresh.
         */
        val INFINITY = Duration.ofDays(73000)
    }
}
