/*
 * Loads an article by id, turns it into an ordered list of blocks, and expands those blocks into
 * the presentations the UI renders, together with LiveData for load state, favorite status,
 * summary, share URL, tracking and advertising info. Control runs load → refresh → fetch/resolve;
 * on the main thread the result is stored in mArticle, then updateEverything → updateWorld
 * (rebuild blocks) → updateDisplay (rebuild presentations). Blocks share mStateCache, whose recipe
 * selection state survives block rebuilds, and draw ad slots from an iterator that is only filled
 * while updateDisplay runs. Top-level helpers pick an article's first image and build a filename
 * for its print version.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewmodel.CreationExtras
import com.cyrolio.advertising.ixvalor.AdPlacement
import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.leckertagesrezepte.advertising.ARTICLE_AD_UNIT
import com.cyrolio.leckertagesrezepte.database.AppDatabase
import com.cyrolio.leckertagesrezepte.domain.ArticleId
import com.cyrolio.leckertagesrezepte.domain.AssetId
import com.cyrolio.leckertagesrezepte.domain.CapiId
import com.cyrolio.leckertagesrezepte.domain.ContentId
import com.cyrolio.leckertagesrezepte.domain.ContentUrl
import com.cyrolio.leckertagesrezepte.domain.ExternalId
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.ShoppingItem
import com.cyrolio.leckertagesrezepte.domain.StructureTermId
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository
import com.cyrolio.leckertagesrezepte.network.composer.VgWortService
import com.cyrolio.leckertagesrezepte.network.composer.externalIds
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Crossbar
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Interline
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.SeriesSliderControl
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.AdSlotProvider
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.AdvertisementBlock
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.Block
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.BlockCollector
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.DefaultBlockParser
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.RecipeBlock
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.SearchBlock
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.TaboolaBlock
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.SeriesSliderControlPresenter
import com.cyrolio.leckertagesrezepte.util.BringSupport
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.StateCache
import com.cyrolio.leckertagesrezepte.util.fetchBitmap
import com.cyrolio.next.client.Article
import com.cyrolio.next.client.HotOrNotService
import com.cyrolio.next.client.NativeCrossbarItem
import com.cyrolio.next.client.Paragraph
import com.cyrolio.next.client.PollService
import com.cyrolio.next.client.Teaser
import com.cyrolio.utils.Either
import com.cyrolio.utils.Option
import com.cyrolio.utils.getOrDefault
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.NoSuchElementException
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass
import kotlin.reflect.cast

/**
 * The constructor is private, so instances come only from Factory; the setters and load methods
 * write LiveData values and are meant to be called on the main thread.
 */
class ArticleViewModel private constructor(
    private val mRepository: RecipeRepository,
    private val mDatabase: AppDatabase,
    private val mHotOrNotService: HotOrNotService,
    private val mPollService: PollService,
    internal val mBringSupport: BringSupport,
    private val mVgWortService: VgWortService
) : ViewModel() {

    /**
     * Injected singleton that passes the same six dependencies to every ArticleViewModel it
     * creates.
     */
    @Singleton
    class Factory @Inject constructor(
        private val mRepository: RecipeRepository,
        private val mDatabase: AppDatabase,
        private val mHotOrNotService: HotOrNotService,
        private val mPollService: PollService,
        private val mBringSupport: BringSupport,
        private val mVgWortService: VgWortService
    ) : ViewModelProvider.Factory {

        /**
         * Always builds a new ArticleViewModel; Class.cast throws ClassCastException if modelClass
         * cannot hold it, and the !! only unwraps the platform type of the Java cast result.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return modelClass.cast(
                ArticleViewModel(
                    mRepository,
                    mDatabase,
                    mHotOrNotService,
                    mPollService,
                    mBringSupport,
                    mVgWortService
                )
            )!!
        }
    }

    private val mLoadState = MutableLiveData<LoadState>()
    private val mExternalIds = MutableLiveData<Set<ExternalId>>(ImmutableSet.of())
    /**
     * Re-queries the favorites table whenever the external ids change; true as soon as any id has
     * a favorite status, false for the initial empty set.
     */
    val favorite: LiveData<Boolean> = mExternalIds.switchMap { ids ->
        mDatabase.favorites()
            .liveStatus(ids)
            .map { status -> status.isNotEmpty() }
    }
    private val mSummary = MutableLiveData<Option<RecipeSummary>>(Option.empty)

    private val mSelectionSize = MutableLiveData(0)
    private val mPresentations = MutableLiveData<List<Presentation<*>>>(ImmutableList.of()) // derived from blocks
    private val mShareUrl = MutableLiveData<Option<String>>(Option.empty)

    // includeSearch, root, chunks et.al.
    private var mIncludeSearch = false
    /**
     * Setters of includeSearch and isRoot only act on a real change and then rebuild all blocks,
     * because both decide which blocks generateChunks creates.
     */
    var includeSearch: Boolean
        get() = mIncludeSearch
        set(value) {
            if (value != mIncludeSearch) {
                mIncludeSearch = value
                updateWorld()
            }
        }
    private var mRoot = false
    var isRoot: Boolean
        get() = mRoot
        set(value) {
            if (value != mRoot) {
                mRoot = value
                updateWorld()
            }
        }
    /**
     * Blocks produced by generateChunks; presentations, recipe count, shopping-list copies, print
     * version and Bring sharing all read from this list.
     */
    private var mChunks: List<Block> = ImmutableList.of()
    private var mArticle: Option<Article> = Option.empty

    private var mContentPermissions = ContentPermissions.empty
    /**
     * Changing permissions or advertising id only re-renders the existing blocks through
     * updateDisplay; blocks read both values live through blockEnvironment.
     */
    var contentPermissions: ContentPermissions
        get() = mContentPermissions
        set(value) {
            if (value != mContentPermissions) {
                mContentPermissions = value
                updateDisplay()
            }
        }

    private var mAdvertisingId = ""
    var advertisingId: String
        get() = mAdvertisingId
        set(value) {
            if (value != mAdvertisingId) {
                mAdvertisingId = value
                updateDisplay()
            }
        }

    // recipe view
    private val mRecipeCount = MutableLiveData(0)

    // registry
    private val mStateCache = StateCache()

    // ad/tracking
    data class AdvertisementInfo(
        val url: String,
        val isIndex: Boolean,
    ) {
        // Independent of url and isIndex; every instance reports the same unit.
        val unit get() = ARTICLE_AD_UNIT
    }

    private val mTrackingInfo = MutableLiveData<TrackingInfo>(TrackingInfo.EMPTY)
    private val mAdvertisementInfo = MutableLiveData<AdvertisementInfo>()
    private var mAdSlotKeys: List<AdSlotKey> = ImmutableList.of()
    /**
     * Empty except during updateDisplay, where it iterates mAdSlotKeys; adSlotProvider reads from
     * whatever iterator is current.
     */
    private var mAdSlotKeysIter: Iterator<AdSlotKey> = ImmutableList.of<AdSlotKey>().iterator()

    // data exposed to fragment for use by UI layer
    val loadState get() = mLoadState as LiveData<LoadState>
    val presentations get() = mPresentations as LiveData<List<Presentation<*>>>
    val summary get() = mSummary as LiveData<Option<RecipeSummary>>
    val shareUrl get() = mShareUrl as LiveData<Option<String>>
    val selectionSize get() = mSelectionSize as LiveData<Int>
    val recipeCount get() = mRecipeCount as LiveData<Int>

    // initial ID
    private var mInitialId = ""
    val initialId
        get() = mInitialId

    /**
     * Id whose article is shown or being fetched; empty means refresh has nothing to reload.
     */
    private var mLoadedId = ""

    private var mTask: Disposable? = null

    /**
     * Safe to unwrap because mPresentations starts with an empty list and is only ever set to
     * non-null lists.
     */
    val initialPresentations: List<Presentation<*>>
        get() = mPresentations.value!!

    /**
     * Incremented by every refresh; its current value is given to BlockCollector when blocks are
     * generated.
     */
    private val mGeneration = AtomicInteger(0)

    // tracking
    interface TrackingInfo {

        object EMPTY : TrackingInfo

        data class Content(
            val assetId: String,
            val nodeId: String,
            val pagePath: String,
            val contentTitle: String,
            val isArticle: Boolean,
            val isCoCoContent: Boolean,
            val hasAffiliateLinks: Boolean,
        ) : TrackingInfo
    }

    val trackingInfo: LiveData<TrackingInfo> get() = mTrackingInfo.distinctUntilChanged()

    val advertisementInfo: LiveData<AdvertisementInfo> get() = mAdvertisementInfo.distinctUntilChanged()

    // slot providers
    private val adSlotProvider = object : AdSlotProvider {
        // Hands out the next slot key in order, or null once the keys run out or when called
        // outside updateDisplay.
        override fun next(): AdSlotKey? {
            val iter = mAdSlotKeysIter
            return if (iter.hasNext()) iter.next() else null
        }
    }

    private val blockEnvironment: Block.Environment = object : Block.Environment {

        override val contentPermissions get() = mContentPermissions
        override val advertisingId get() = mAdvertisingId

        override fun <T : Any> cached(key: KClass<T>) = mStateCache.query(key)
        override fun <T : Any> cache(key: KClass<T>, factory: () -> T) = mStateCache.cache(key, factory)
        override val article get() = mArticle.get()

        // Only the two services are reachable from blocks; any other key yields null.
        override fun <T : Any> service(key: KClass<T>): T? {
            return when (key) {
                HotOrNotService::class -> key.cast(mHotOrNotService)
                PollService::class -> key.cast(mPollService)
                else -> null
            }
        }

        override fun updateDisplay() {
            this@ArticleViewModel.updateDisplay()
        }
    }

    /**
     * Created on first use and kept in the state cache; updateWorld carries it over, but
     * updateEverything clears the cache, so a newly loaded article starts with a fresh instance.
     */
    private val sharedRecipeState
        get() = mStateCache.cache(RecipeBlock.SharedState::class) {
            RecipeBlock.SharedState()
        }

    /**
     * Trims the page URL and passes it through NonEmptyUrl, ToUriOption, FullUrlResolver and
     * ToAsciiString; if any step yields an empty Option, the result is null.
     */
    private fun fullUrl(article: Article) = Option(article.pageMeta?.url?.trim())
        .filter(NonEmptyUrl)
        .flatMap(ToUriOption)
        .flatMap(FullUrlResolver(article))
        .map(ToAsciiString)
        .getOrNull()

    /**
     * isIndex is false only when the trimmed, lowercased page type is "article"; for example "
     * Article " gives isIndex false, a missing page type gives true, and no article gives ("",
     * true).
     */
    private fun updateTrackingInfo() {
        mAdvertisementInfo.value = mArticle
            .map {
                val url = fullUrl(it) ?: ""
                val isIndex = "article" != it.pageMeta?.pageType?.trim()?.lowercase()
                AdvertisementInfo(url, isIndex)
            }
            .getOrDefault(AdvertisementInfo("", true))
        mTrackingInfo.value = mArticle
            .map(ArticleTrackingContent)
            .getOrDefault(TrackingInfo.EMPTY)
    }

    /**
     * A fold with early exit over the current presentations: each Left becomes the state for the
     * next presentation, the first Right ends the scan with its value, and running out of
     * presentations yields an empty Option.
     */
    fun <S : Any, R : Any> scanPresentations(seed: S, advance: (S, Presentation<*>)->Either<S,R>): Option<R> {
        var state = seed
        for (presentation in mPresentations.value!!) {
            when (val either = advance(state, presentation)) {
                is Either.Right -> return Option((either as Either.Right).value)
                is Either.Left -> state = (either as Either.Left).value
            }
        }
        return Option.empty
    }

    /**
     * n counts matches from zero, and the result is the position in the full list; with matches at
     * positions 1, 4 and 7, n = 1 returns 4 and n = 3 returns null.
     */
    fun findNthMatchingPresentation(n: Int, test: (Presentation<*>)->Boolean): Int? {
        var index = 0
        for ((i, it) in mPresentations.value!!.withIndex()) {
            if (test(it)) {
                val next = index+1
                if (n == index) return i
                index = next
            }
        }
        return null
    }

    /**
     * Only presentations whose datum is an Interline take part; indexOfFirst's -1 becomes null.
     */
    fun getPresentationIndexByAnchor(anchor: String): Int? {
        return mPresentations.value!!.indexOfFirst { (it.datum as? Interline)?.anchor == anchor }.takeIf { it >= 0 }
    }

    /**
     * Regenerates presentations from the existing blocks without rebuilding them; restarting the
     * iterator on every call means each pass hands out slots again from the first key, in the same
     * order.
     */
    fun updateDisplay() {
        // ad slots are only handed out while the presentations are generated
        mAdSlotKeysIter = if (mContentPermissions.showAdvertisements) mAdSlotKeys.iterator() else Collections.emptyIterator()
        // Published before the presentations so the selection count matches the state the blocks
        // render from.
        mSelectionSize.value = sharedRecipeState.selectedIngredients.size
        mPresentations.value = ImmutableList.copyOf(
            mChunks.asSequence()
                .flatMap { block ->
                    block.presentations()
                }
                .toList()
        )
        // Resetting afterwards makes any slot request outside this method return null.
        mAdSlotKeysIter = Collections.emptyIterator()
    }

    /**
     * Drops all cached block state except the recipe selection, then registers the slot provider
     * again, because clear removed it and the new blocks and presentations are built right after.
     */
    private fun updateWorld() {
        val state = mStateCache.query(RecipeBlock.SharedState::class)
        mStateCache.clear()
        if (state != null) mStateCache.set(RecipeBlock.SharedState::class, state)
        mStateCache.set(AdSlotProvider::class, adSlotProvider)
        mChunks = ImmutableList.copyOf(generateChunks(mArticle))
        // Counts recipe blocks, so an article with two recipe blocks publishes 2.
        mRecipeCount.value = mChunks.count { it is RecipeBlock }
        updateDisplay()
    }

    /**
     * Called after mArticle changes; clearing the whole cache first means updateWorld finds no
     * selection state to carry over.
     */
    private fun updateEverything() {
        mStateCache.clear()
        // No article gives an empty id set, so favorite turns false.
        mExternalIds.value = mArticle.fold({ ImmutableSet.of<ExternalId>() }) { article -> article.externalIds() }
        mSummary.value = mArticle.flatMap(ArticleRecipeSummaryOption)
        mShareUrl.value = mArticle.flatMap { article ->
            Option(article.pageMeta?.url?.trim())
        }
        // Article slots only for page type "article"; any other type, a missing type or no article
        // at all uses the index slots.
        mAdSlotKeys = mArticle
            .map { it.pageMeta?.pageType?.trim()?.lowercase() ?: "" }
            .filter { it == "article" }
            .map { articleAdSlots }
            .getOrDefault(indexAdSlots)
        updateTrackingInfo()
        updateWorld()
    }

    override fun onCleared() {
        mTask?.dispose()
        mTask = null
        mStateCache.clear()
        super.onCleared()
    }

    /**
     * Lazy sequence over the current blocks; it is evaluated each time it is iterated.
     */
    private fun allRecipes() = mChunks.asSequence()
        .filter { it is RecipeBlock }
        .map { it as RecipeBlock }

    /**
     * Re-renders only when something was actually selected.
     */
    fun deselectAllIngredients() {
        sharedRecipeState.let {
            if (it.selectedIngredients.isNotEmpty()) {
                it.selectedIngredients.clear()
                updateDisplay()
            }
        }
    }

    /**
     * The item list is collected when the method is called; an empty list completes the Maybe
     * without a value and leaves the database untouched, otherwise the write runs on the io
     * scheduler and the number of collected items is emitted on the main thread.
     */
    private fun copyIngredientsToShoppingList(fromChunk: (RecipeBlock)->Sequence<ShoppingItem>): Maybe<Int>
        = Maybe.just(allRecipes().flatMap { fromChunk(it) }.toList())
        .filter(List<ShoppingItem>::isNotEmpty)
        .flatMap { items ->
            Completable.fromCallable { mDatabase.shoppingItems().addOrUpdateAllByName(items) }
                .subscribeOn(Schedulers.io())
                .andThen(Maybe.just(items.size))
        }
        .observeOn(AndroidSchedulers.mainThread())

    fun copySelectedIngredientsToShoppingList(): Maybe<Int> =
        copyIngredientsToShoppingList { chunk ->
            chunk.listSelectedIngredients()
        }

    fun copyAllIngredientsToShoppingList(): Maybe<Int> =
        copyIngredientsToShoppingList { chunk ->
            chunk.listAllIngredients()
        }

    /**
     * Resets to an empty, failed state; because mLoadedId is cleared, a later load with the same
     * id fetches again.
     */
    fun fail() {
        mLoadedId = ""
        mTask?.dispose()
        mTask = null
        sharedRecipeState.selectedIngredients.clear()
        mChunks = ImmutableList.of()
        mArticle = Option.empty
        mLoadState.value = LoadState.Failed(RuntimeException("An unexpected error occurred"))
        updateEverything()
    }

    /**
     * Does nothing until an id is loaded; disposing the previous task first keeps an older fetch
     * from overwriting the newer result.
     */
    fun refresh() {
        fun done() {
            mTask?.dispose()
            mTask = null
        }

        if (mLoadedId.isNotEmpty()) {
            done()
            mGeneration.incrementAndGet()
            mLoadState.value = LoadState.LOADING
            // toSingle turns an empty Maybe into a NoSuchElementException, which ends in the
            // Failed state; the first doOnSuccess updates state before the second starts VG Wort
            // tracking, and both subscribe callbacks only clear mTask, so errors are handled by
            // doOnError.
            mTask = fetch(mLoadedId)
                .observeOn(Schedulers.computation())
                .toSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { article ->
                    sharedRecipeState.selectedIngredients.clear()
                    mArticle = Option(article)
                    mLoadState.value = LoadState.READY
                    updateEverything()
                }
                .doOnError { error ->
                    sharedRecipeState.selectedIngredients.clear()
                    mArticle = Option.empty
                    mLoadState.value = LoadState.Failed(error)
                    updateEverything()
                }
                .doOnSuccess { article ->
                    article.pageMeta?.vgWortTrackingId?.trim()?.let { trackingId ->
                        if (trackingId.isNotEmpty()) {
                            // The tracking subscription is not stored, so disposing mTask or
                            // clearing the view model does not cancel it.
                            mVgWortService.track(trackingId)
                                .subscribe({
                                    Log.d("articlevm", "successfully got VG Wort tracking pixel")
                                }, { error ->
                                    Log.w("articlevm", "failed to get VG Wort tracking pixel", error)
                                })
                                .fireAndForget()
                        }
                    }
                }
                .subscribe(
                    { done() },
                    { done() }
                )
        }
    }

    /**
     * Ignores empty ids and the id already loaded; initialId keeps the first id ever given, so
     * load("a") then load("b") leaves it at "a".
     */
    fun load(id: String) {
        if (id.isNotEmpty() && id != mLoadedId) {
            if (mInitialId.isEmpty()) mInitialId = id
            mLoadedId = id
            refresh()
        }
    }

    /**
     * After resolve, a CapiId here means the repository returned another CAPI id instead of a
     * loadable one, which becomes an error.
     */
    private fun fetch(id: String): Maybe<Article> = resolve(id).flatMap { possibleId ->
        when (possibleId) {
            is CapiId -> Maybe.error(IllegalStateException("should have been resolved into an asset ID"))
            else -> mRepository.article(possibleId)
        }
    }

    /**
     * Asset ids and content URLs are used as they are; CAPI ids and strings that only
     * Identifier.parse accepts go through the repository, and anything else fails with
     * IllegalArgumentException.
     */
    private fun resolve(str: String): Maybe<ContentId> = when (val id = ContentId.parse(str)) {
        is AssetId -> Maybe.just(id)
        is ContentUrl -> Maybe.just(id)
        is CapiId -> resolve(id)
        null -> {
            val capiId = Identifier.parse(str)
            when (capiId) {
                null -> Maybe.error(IllegalArgumentException("not a supported article designator: $str"))
                else -> resolve(capiId)
            }
        }
    }

    private fun resolve(id: Identifier): Maybe<ContentId> = mRepository.resolve(id)

    /**
     * Keeps only items with non-blank image id, label and URL; the label prefers the trimmed short
     * title unless it is blank, so titleShort "  " with titleLong "Pasta" gives "Pasta"; no
     * surviving item means no crossbar.
     */
    private fun compileCrossbar(model: List<NativeCrossbarItem>, size: Crossbar.Size): Crossbar? {
        return ImmutableList.builder<Crossbar.Item>().run {
            for (item in model) {
                val imageId = item.imageId?.trim() ?: ""
                val label = item.titleShort?.trimEmptyToNull() ?: item.titleLong?.trimEmptyToNull() ?: ""
                val url = item.url?.trim() ?: ""
                if (imageId.isNotEmpty() && label.isNotEmpty() && url.isNotEmpty()) {
                    add(Crossbar.Item(label, imageId, url))
                }
            }
            build()
        }.takeIf(ImmutableList<*>::isNotEmpty)?.run { Crossbar(this, size) }
    }

    /**
     * Block order: header blocks, paragraphs with an ad and/or top crossbar after the third one,
     * pagination, the top crossbar if not yet placed, Taboola and bottom ad for non-root pages,
     * then the bottom crossbar.
     */
    private fun generateChunks(article: Option<Article>): List<Block> {
        val isStructure = article.map { it.pageMeta?.pageType?.trim()?.lowercase() }.exists { it == "structureterm" }
        val isArticle = article.map { it.pageMeta?.pageType?.trim()?.lowercase() }.exists { it == "article" }
        // common
        val collector = BlockCollector(blockEnvironment, mGeneration.get().toString())
        val topCrossbar = article.flatMap { Option(it.metaData?.nativeCrossbarTop) }.flatMap { Option(compileCrossbar(it, Crossbar.Size.BIG)) }
        val bottomCrossbar = article.flatMap { Option(it.metaData?.nativeCrossbarBottom) }.flatMap { Option(compileCrossbar(it, Crossbar.Size.SMALL)) }
        // HasRecipes decides whether the in-text ad after the third paragraph is left out.
        val hasRecipes = article.exists(HasRecipes)
        var didTopCrossbar = false
        // The first teaser flag is set only for structure pages shown as root.
        val parse = DefaultBlockParser(
            collector,
            DefaultBlockParser.TeaserMode(
                isRoot && isStructure,
                isStructure,
                isArticle
            )
        )
        // A root page without search gets no header blocks, only its paragraphs.
        if (mRoot) { // root
            if (mIncludeSearch) {
                collector.add(SearchBlock(blockEnvironment, "search"))
                article.forEach(ArticleChunker(collector))
            }
        } else { // non-root
            article.forEach(ArticleContentChunk(collector, this))
        }
        article
            .flatMap { Option(it.body?.paragraphs) }
            .flatMap { Option(it.filterNotNull()) }
            .getOrDefault(ImmutableList.of())
            .forEachIndexed { index, it: Paragraph ->
                parse(it)
                // With fewer than three paragraphs this branch never runs, so no in-text ad is
                // added and the top crossbar falls through to the placement after pagination.
                if (index == 2 && !hasRecipes && !mRoot) collector.add(
                    AdvertisementBlock(collector.newId(), null, collector.environment)
                )
                // structure pages show the top crossbar after the third paragraph
                if (index == 2 && isStructure) {
                    topCrossbar.forEach(CrossbarBlock(collector))
                    didTopCrossbar = true
                }
            }
        // multi-page articles get page navigation below their paragraphs
        article
            .flatMap { Option(it.pageMeta) }
            .flatMap(PageMetaPagination)
            .filter(PaginationInRange)
            .forEach(PaginationBlock(collector, this))
        // Non-structure pages, and structure pages with fewer than three paragraphs, get the top
        // crossbar here.
        if (!didTopCrossbar) topCrossbar.forEach(CrossbarBlock(collector))
        if (!mRoot) {
            collector.add(TaboolaBlock(blockEnvironment, collector.newId()))
            // The bottom slot key is passed directly instead of coming from adSlotProvider, chosen
            // by whether the page type is "article".
            collector.add(AdvertisementBlock(collector.newId(), if (isArticle) articleBottomAdSlot else indexBottomAdSlot, collector.environment))
        }
        bottomCrossbar.forEach(CrossbarBlock(collector))
        return collector.build()
    }

    /**
     * seriesIndex is zero-based and shown one-based; with three entries and index 0 there is no
     * previous, next is entry 1, and the control reads 1 of 3. The title uses the first entry's
     * short title and falls back to the long title only when the short one is null.
     */
    internal fun addSeriesControl(article: Article, collector: BlockCollector) {
        val isSeries = article.pageMeta?.isSeriesMaster == true
                || article.pageMeta?.isSeriesMember == true
        val currentIndex = article.pageMeta?.seriesIndex ?: 0

        if (isSeries) {
            val series = article.body?.series

            if (series != null) {
                val seriesCount = series.size

                if (seriesCount > 0) {
                    val title = series[0].titleShort?.trim() ?: series[0].titleLong?.trim() ?: ""
                    val prevArticle =
                        if (currentIndex in 1 until seriesCount) contentIdOf(series[currentIndex - 1]) else null
                    val nextArticle =
                        if (currentIndex >= 0 && currentIndex < seriesCount - 1) contentIdOf(series[currentIndex + 1]) else null

                    collector.add(
                        SeriesSliderControl(
                            title,
                            prevArticle, nextArticle,
                            currentIndex+1, seriesCount
                        ),
                        SeriesSliderControlPresenter.Companion
                    )
                }
            }
        }
    }

    /**
     * A known asset type maps the asset id; an unknown type or a missing asset id falls back to
     * the teaser URL, and null if that is missing too.
     */
    private fun contentIdOf(teaser: Teaser): ContentId? =
        teaser.assetId
            ?.let { assetId ->
                when (teaser.assetType?.lowercase()) {
                    "article" -> ArticleId.fromValue(assetId)
                    "structureterm" -> StructureTermId.fromValue(assetId)
                    else -> null
                }
            }
            ?: teaser.url?.let(ContentUrl.Companion::fromValue)

    internal fun makePageOnClickHandler(url: String): (Int, Presenter.RunTimeEnvironment) -> Unit {
        return PageOnClickHandler(url)
    }

    /**
     * Fails when there is no article or no recipe block; recipes are labelled "Rezept 1", "Rezept
     * 2" and so on, the first one is primary, and the file is written on the io scheduler after
     * the image fetch, which emits an empty Option instead of failing.
     */
    fun generatePrintVersion(context: Context): Single<File> {
        return mArticle
            .fold({ Single.error<Article>(NoSuchElementException("no article")) }) { Single.just(it) }
            .flatMap { article ->
                val allRecipes = mChunks
                    .filter { it is RecipeBlock }
                    .mapIndexed { i, it -> (it as RecipeBlock).toPdfRecipe("Rezept ${i + 1}") }
                if (allRecipes.isNotEmpty()) {
                    val title = article.body?.headline?.trim() ?: ""
                    val primaryRecipe = allRecipes[0]
                    val auxRecipes = allRecipes.subList(1, allRecipes.size)
                    article.fetchFirstImageAsBitmap(context, 1080, 512)
                        .observeOn(Schedulers.io())
                        .map(PrintVersionWriter(article, context, primaryRecipe, title, auxRecipes))
                } else {
                    Single.error<File>(NoSuchElementException("no recipes in article"))
                }
            }
    }

    /**
     * Fails when there is no share URL or no recipe block. Only the first recipe is passed on,
     * with its base and its scaled person count.
     */
    fun shareWithBring(context: Context): Completable {
        return mArticle
            .flatMap(ArticleShareUrlOption)
            .fold(NoShareUrlError) { url ->
                Option(
                    mChunks.asSequence()
                        .filter(IsRecipeBlock)
                        .map(AsRecipeBlock)
                        .firstOrNull()
                )
                    .fold(NoRecipeBlockError, BringRecipeShare(this, url, context))
            }
    }

    companion object {

        /**
         * Handed out by adSlotProvider in list order TOP, FIRST_MIDDLE, MIDDLE, so only the first
         * three blocks that ask during a display pass receive a slot.
         */
        internal val articleAdSlots = ImmutableList.of(
            AdSlotKey.content(ARTICLE_AD_UNIT, 1, AdPlacement.TOP),
            AdSlotKey.content(ARTICLE_AD_UNIT, 2, AdPlacement.FIRST_MIDDLE),
            AdSlotKey.content(ARTICLE_AD_UNIT, 3, AdPlacement.MIDDLE),
        )

        private val articleBottomAdSlot = AdSlotKey.content(ARTICLE_AD_UNIT, 10, AdPlacement.BOTTOM)

        private val indexAdSlots = ImmutableList.of(
            AdSlotKey.index(ARTICLE_AD_UNIT, 1, AdPlacement.TOP),
            AdSlotKey.index(ARTICLE_AD_UNIT, 2, AdPlacement.FIRST_MIDDLE),
            AdSlotKey.index(ARTICLE_AD_UNIT, 3, AdPlacement.MIDDLE),
        )

        private val indexBottomAdSlot = AdSlotKey.index(ARTICLE_AD_UNIT, 10, AdPlacement.BOTTOM)

        /**
         * The greedy prefix makes the group the digits after the last hyphen, before an optional
         * .htm or .html suffix; "/pasta-12345.html" gives "12345", and "/pasta-x" does not match.
         */
        private val nodeIdPattern = Pattern.compile(".*-([1-9]?[0-9]*)(?:[.]html?)?\$")

        internal fun extractNodeId(path: String): String? {
            val matcher = nodeIdPattern.matcher(path)
            return if (matcher.matches()) matcher.group(1) else null
        }

        /**
         * Lets the ?: chains in compileCrossbar skip blank titles as well as null ones.
         */
        private fun String.trimEmptyToNull(): String? {
            val trimmed = trim()
            return if (trimmed.isEmpty()) null else trimmed
        }
    }

}

/**
 * Prefers the teaser image when its trimmed id is non-blank, otherwise uses the first image
 * paragraph with an id; credits default to "". No candidate or a failed fetch yields an empty
 * Option, so the Single does not fail.
 */
fun Article.fetchFirstImageAsBitmap(
    context: Context,
    width: Int = 512,
    height: Int = 512,
): Single<Option<Pair<Bitmap,String>>> {
    val potentialImage = this
        // try teaser image first - if an image is found - return
        .metaData?.teaser?.let {
            val image = it.imageId?.trim()
            if (image.isNullOrEmpty()) null
            else image to (it.imageCredit?.trim() ?: "")
        }

        // fallback: try all other images - return first found
        ?: this.body?.paragraphs?.asSequence()
            ?.filter { it.paragraphType == "image" }
            ?.mapNotNull { it.image }
            ?.filter { it.id != null }
            ?.map { (it.id ?: throw NullPointerException()) to (it.credit?.trim() ?: "") }
            ?.firstOrNull()
    if (potentialImage == null)
        return Single.just(Option.empty)

    return ImageReference(potentialImage.first).size(width, height).fetchBitmap(context)
        .map { Option(it).map {bm -> bm to potentialImage.second} }
        .onErrorReturnItem(Option.empty)
}

/**
 * Joins cleaned headline and id with an underscore, for example "Käse Spätzle!" and "123" give
 * "kaese_spaetzle_123"; names shorter than six characters, such as "_42", get another underscore
 * and a random int appended, which may be negative.
 */
fun Article.derivePrintFileName(): String {
    val headline = this.body?.headline?.cleanUpForUseInFilename() ?: ""
    val id = this.pageMeta?.id?.cleanUpForUseInFilename() ?: ""
    val provisionalName = "${headline}_$id"

    return if (provisionalName.length < 6) {
        "${provisionalName}_${Random().nextInt()}"
    } else provisionalName
}

/**
 * Keeps a–z and digits, lowercases A–Z, spells out umlauts and ß, and turns every run of other
 * characters into one underscore placed only between emitted text, never at the start or end;
 * letters such as é count as separators.
 */
private fun String.cleanUpForUseInFilename(): String {
    return buildString {
        var separatorNeeded = false
        fun emit(c: Char) {
            if (separatorNeeded && length > 0) append('_')
            append(c)
            separatorNeeded = false
        }
        fun emit(s: String) {
            if (separatorNeeded && length > 0) append('_')
            append(s)
            separatorNeeded = false
        }

        this@cleanUpForUseInFilename.forEach { char ->
            when (char) {
                in 'a'..'z' -> emit(char)
                in '0'..'9' -> emit(char)
                'ä' -> emit("ae")
                'ö' -> emit("oe")
                'ü' -> emit("ue")
                'ß' -> emit("ss")
                'Ä' -> emit("ae")
                'Ö' -> emit("oe")
                'Ü' -> emit("ue")
                in 'A'..'Z' -> emit(char.lowercase(Locale.GERMANY))
                else -> separatorNeeded = true
            }
        }
    }
}

// Deliberately ignores the disposable.
fun Disposable.fireAndForget() {}
