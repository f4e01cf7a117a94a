/*
 * Backs the shopping-list screen: it exposes the stored items sorted by name, ingredient
 * suggestions for the text being typed, and searchable groups of measuring scales, and it runs
 * item edits on the IO scheduler. Text typed into the two prefix properties flows through
 * LiveData: whitespace is normalized and the text lowercased with the German locale, repeats are
 * dropped, and the work moves to a background scheduler. The scale search uses a ScaleIndex. It is
 * rebuilt from the fixed alias table plus any custom scales the DAO reports, and it is then
 * queried with the normalized scale prefix. The colorizer is shared state that is read each time
 * suggestions are mapped, so setting it affects later results only.
 */
package com.cyrolio.leckertagesrezepte.screen.shopping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewmodel.CreationExtras
import com.cyrolio.advertising.pur.base.LiveSetting
import com.cyrolio.leckertagesrezepte.AppSettings
import com.cyrolio.leckertagesrezepte.database.dao.ShoppingItemDao
import com.cyrolio.leckertagesrezepte.domain.Measure
import com.cyrolio.leckertagesrezepte.domain.Quantity
import com.cyrolio.leckertagesrezepte.domain.ShoppingItem
import com.cyrolio.leckertagesrezepte.util.asyncMapLatest
import com.cyrolio.leckertagesrezepte.util.distinctUntilKeyChanged
import com.cyrolio.utils.StringUtils
import com.cyrolio.utils.livedata.combine
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

class ShoppingListViewModel private constructor(
    private val mDao: ShoppingItemDao,
    private val appSettings: AppSettings,
) : ViewModel() {

    @Singleton
    class Factory @Inject constructor(
        private val mDao: ShoppingItemDao,
        private val appSettings: AppSettings,
    ) : ViewModelProvider.Factory {

        /**
         * The requested class is never inspected. Class.cast throws ClassCastException if T is not
         * ShoppingListViewModel or one of its supertypes.
         */
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras,
        ): T {
            return modelClass.cast(ShoppingListViewModel(mDao, appSettings))
        }
    }

    val itemOrder: LiveSetting<ItemOrder> get() = appSettings.shoppingListItemOrder

    /**
     * Emits again when either the stored list or the order setting changes. Any order other than
     * ASCENDING sorts descending.
     */
    val items: LiveData<List<ShoppingItem>> = combine(
        mDao.liveItemList(),
        itemOrder,
    ) { items, order -> computedSortedList(items, order == ItemOrder.ASCENDING) }

    /**
     * Holds the noColor sentinel rather than null, so the suggestion mapping can call it without a
     * null check.
     */
    private var mColorizer: (String, Int) -> CharSequence = noColor

    /**
     * Compares by identity with the sentinel, so callers read null until a real colorizer is set.
     * Assigning null restores the identity function.
     */
    var colorizer: ((String, Int) -> CharSequence)?
        get() = mColorizer.takeUnless { it === noColor }
        set(value) {
            mColorizer = value ?: noColor
        }

    private val mSuggestionPrefix = MutableLiveData("")
    private val mScalePrefix = MutableLiveData("")

    /**
     * Merges the fixed scale groups with custom scales from the DAO and indexes the result off the
     * main thread.
     */
    val scaleIndex: LiveData<ScaleIndex> =
        mDao.scales().asyncMapLatest { custom ->
            Single.just(custom)
                .map { custom ->
                    val allGroups = ImmutableList.builder<ScaleGroup>()
                    // Tracks every scale already placed in a group, so that a custom scale which
                    // is already known is not added a second time.
                    val allScales = mutableSetOf<Measure.Scale>()
                    val otherScales = mutableListOf<ScaleItem>()
                    allGroups.addAll(predefinedScaleGroups)
                    allScales.addAll(predefinedScales)
                    otherScales.addAll(otherScaleGroupSeeds)
                    allScales.addAll(otherScaleGroupSeeds.map { it.scale })
                    for (scale in custom) {
                        // Set.add returns false for a scale that is already present, which skips
                        // it. A new custom scale gets its symbol as title and its lowercased
                        // symbol as its only alias.
                        if (allScales.add(scale)) {
                            val title = scale.symbol
                            val aliases = ImmutableSet.of(scale.symbol.lowercase(Locale.GERMANY))
                            otherScales.add(
                                ScaleItem(
                                    title = title,
                                    scale = scale,
                                    aliases = aliases,
                                    showAlways = false
                                )
                            )
                        }
                    }
                    // The seed items from the OTHERS alias group are always added, so the "Andere"
                    // group is missing only when there are no seeds and no new custom scales.
                    // Sorting by title mixes the seeds and the custom entries together.
                    if (otherScales.isNotEmpty()) {
                        if (otherScales.size > 1) {
                            otherScales.sortBy(ScaleItem::title)
                        }
                        allGroups.add(
                            ScaleGroup(
                                title = "Andere",
                                scales = ImmutableList.copyOf(otherScales)
                            )
                        )
                    }
                    ScaleIndex.invoke(allGroups.build())
                }
                .subscribeOn(Schedulers.computation())
        }

    /**
     * Prefixes that differ only in case or whitespace give the same key, and distinctUntilChanged
     * skips re-filtering for them.
     */
    private val normalizedScalePrefix: LiveData<String> =
        mScalePrefix.map { StringUtils.normalizeWhitespace(it).lowercase(Locale.GERMANY) }.distinctUntilChanged()

    /**
     * Re-filters whenever the key or the index changes. An empty key returns every group.
     */
    val scaleGroups: LiveData<List<ScaleGroup>> =
        normalizedScalePrefix.combine(scaleIndex).asyncMapLatest { pair ->
            Single.just(pair)
                .map { (key, index) ->
                    index.matchingGroupsUsingNormalizedKey(key)
                }
                .subscribeOn(Schedulers.computation())
        }

    // Each access builds a new suggestion stream from the current prefix.
    val suggestions: LiveData<List<CharSequence>>
        get() = mSuggestionPrefix
                .map { s ->
                    val n = StringUtils.normalizeWhitespace(s)
                    // The value keeps the user's casing and is used for display and length. The
                    // key is the lowercased form, which is used both for deduplication and for the
                    // DAO query.
                    KeyPair(n, n.lowercase(Locale.GERMANY))
                }
                .distinctUntilKeyChanged(KeyPair::key)
                .asyncMapLatest { (prefix, prefixLowercase) ->
            if (prefixLowercase.isEmpty()) {
                // An empty prefix gives an empty list without querying the DAO.
                Single.just(ImmutableList.of())
            } else mDao.suggestIngredients(prefixLowercase)
                .subscribeOn(Schedulers.io())
                .doOnSuccess { }
                .map { suggestions ->
                    val colorizer = mColorizer
                    val matchLength = prefix.length
                    val result = ImmutableList.builder<CharSequence>()
                    // When nothing matches, the typed prefix itself becomes the only entry, so the
                    // list is never empty for a non-empty prefix.
                    if (suggestions.isEmpty()) {
                        result.add(colorizer(prefix, matchLength))
                    } else for (suggestion in suggestions) {
                        result.add(colorizer(suggestion, matchLength))
                    }
                    result.build()
                }
        }

    /**
     * The backing LiveData starts as "" and is only set from this non-null String, so the !!
     * holds.
     */
    var suggestionPrefix: String
        get() = mSuggestionPrefix.value!!
        set(value) {
            mSuggestionPrefix.value = value
        }

    var scalePrefix: String
        get() = mScalePrefix.value!!
        set(value) {
            mScalePrefix.value = value
        }

    /**
     * The sort key is the name lowercased with the German locale and passed through
     * StringUtils.decomposeUmlauts. Kotlin's sortedBy and sortedByDescending are stable, so items
     * with equal keys keep their DAO order.
     */
    private fun computedSortedList(
        originalItems: List<ShoppingItem>,
        ascending: Boolean,
    ): List<ShoppingItem> {
        return ImmutableList.copyOf(
            originalItems
                .asSequence()
                .map { item ->
                    Pair(
                        StringUtils.decomposeUmlauts(item.itemName.lowercase(Locale.GERMANY)),
                        item
                    )
                }
                .sortedBy(Pair<String, ShoppingItem>::first, ascending)
                .map(Pair<String, ShoppingItem>::second)
                .asIterable()
        )
    }

    fun addOrUpdateByName(
        amount: Measure.Display,
        name: String,
    ): Completable = addOrUpdateByName(makeItemForName(amount, name))

    /**
     * Every mutation below is cold: nothing reaches the DAO until the Completable is subscribed,
     * and the work then runs on the IO scheduler.
     */
    fun addOrUpdateByName(item: ShoppingItem): Completable = Completable.fromAction {
        mDao.addOrUpdateByName(item)
    }.subscribeOn(Schedulers.io())

    fun remove(item: ShoppingItem) = Completable.fromAction {
        mDao.deleteItem(item.number)
    }.subscribeOn(Schedulers.io())

    fun removeAll() = Completable.fromAction {
        mDao.deleteAllItems()
    }.subscribeOn(Schedulers.io())

    fun removeIfCrossedOut() = Completable.fromAction {
        mDao.deleteIfCrossedOut()
    }.subscribeOn(Schedulers.io())

    fun setCrossedOut(item: ShoppingItem, value: Boolean) = Completable.fromAction {
        mDao.updateItemCrossedOut(item.number, value)
    }.subscribeOn(Schedulers.io())

    private data class KeyPair(val value: String, val key: String)

    /**
     * Stores the amount twice: as the base measure from toMeasure, and as the scalar and scale
     * that the user entered for display.
     */
    private fun makeItemForName(amount: Measure.Display, name: String): ShoppingItem {
        val baseMeasure = amount.toMeasure()
        return ShoppingItem(
            number = 0L,
            quantityValue = baseMeasure.value,
            quantityDimension = baseMeasure.dimension,
            displayQuantity = Quantity(amount.scalar),
            displayScale = amount.scale,
            itemName = StringUtils.normalizeWhitespace(name),
            crossedOut = false
        )
    }

    private fun <T, U : Comparable<U>> Sequence<T>.sortedBy(
        fn: (T) -> U,
        ascending: Boolean,
    ): Sequence<T> = if (ascending) sortedBy(fn) else sortedByDescending(fn)

    companion object {

        // Identity colorizer that ignores the length argument. It also serves as the sentinel
        // behind the colorizer property.
        @Suppress("UNUSED_PARAMETER")
        private val noColor = { s: String, max: Int -> s }

        internal val predefinedScaleGroups: List<ScaleGroup> by lazy {
            val special = ImmutableList.builder<ScaleItem>()
            val weight = ImmutableList.builder<ScaleItem>()
            val volume = ImmutableList.builder<ScaleItem>()
            // OTHERS entries are filtered out here, so the throwing branch below is unreachable.
            // Only SPECIAL items are flagged showAlways.
            for (a in Measure.fixedScaleAliases.filter { it.group != Measure.Aliases.Group.OTHERS }) {
                val e = ScaleItem(
                    title = a.name,
                    scale = a.scale,
                    aliases = a.aliases,
                    showAlways = a.group == Measure.Aliases.Group.SPECIAL
                )
                when (a.group) {
                    Measure.Aliases.Group.SPECIAL -> special
                    Measure.Aliases.Group.WEIGHT -> weight
                    Measure.Aliases.Group.VOLUME -> volume
                    Measure.Aliases.Group.OTHERS -> throw AssertionError()
                }.add(e)
            }
            // The order is fixed as special (no title), then weight, then volume. This order is
            // the display order of the groups.
            ImmutableList.of(
                ScaleGroup(
                    title = "",
                    scales = special.build()
                ),
                ScaleGroup(
                    title = "Gewicht",
                    scales = weight.build()
                ),
                ScaleGroup(
                    title = "Volumen",
                    scales = volume.build()
                )
            )
        }

        @Suppress("SpellCheckingInspection")
        internal val otherScaleGroupSeeds: List<ScaleItem> = ImmutableList.builder<ScaleItem>().run {
            for (x in Measure.fixedScaleAliases) {
                if (x.group == Measure.Aliases.Group.OTHERS) {
                    add(
                        ScaleItem(
                            title = x.name,
                            scale = x.scale,
                            aliases = x.aliases,
                            showAlways = false
                        )
                    )
                }
            }
            build()
        }

        // Every scale in the three predefined groups. scaleIndex uses it to recognise custom
        // scales that duplicate a fixed one.
        internal val predefinedScales: Set<Measure.Scale> by lazy {
            ImmutableSet.builder<Measure.Scale>().run {
                for (scale in predefinedScaleGroups.asSequence().flatMap { it.scales }.map { it.scale }) {
                    add(scale)
                }
                build()
            }
        }
    }

    data class ScaleGroup(
        val title: String,
        val scales: List<ScaleItem>
    )

    data class ScaleItem(
        val title: String,
        val scale: Measure.Scale,
        val aliases: Set<String>,
        val showAlways: Boolean = false
    )

    /**
     * Holds alias keys sorted ascending in keys, with scales[i] the scale for keys[i]. This
     * parallel sorted layout is what makes the binary searches below valid.
     */
    class ScaleIndex private constructor(
        val allGroups: List<ScaleGroup>,
        val allScales: Set<Measure.Scale>,
        val alwaysShownScales: Set<Measure.Scale>,
        private val keys: Array<String>,
        private val scales: Array<Measure.Scale>
    ) {
        /**
         * Looks up a whole alias after normalizing it. An empty or unknown name gives null.
         */
        fun exactMatch(name: String): Measure.Scale? {
            val token = StringUtils.normalizeWhitespace(name).lowercase(Locale.GERMANY)
            var result: Measure.Scale? = null
            if (token.isNotEmpty()) {
                val index = keys.binarySearch(token)
                if (index >= 0) {
                    result = scales[index]
                }
            }
            return result
        }

        fun matchingGroups(prefix: String): List<ScaleGroup> {
            val normalized = StringUtils.normalizeWhitespace(prefix)
            val key = normalized.lowercase(Locale.GERMANY)
            return matchingGroupsUsingNormalizedKey(key)
        }

        fun matchingScales(prefix: String): Set<Measure.Scale> {
            val normalized = StringUtils.normalizeWhitespace(prefix)
            val key = normalized.lowercase(Locale.GERMANY)
            return matchingScalesUsingNormalizedKey(key)
        }

        /**
         * Keeps only the items whose scale matched, and drops any group left empty, so the group
         * order is preserved.
         */
        internal fun matchingGroupsUsingNormalizedKey(key: String): List<ScaleGroup> {
            if (key.isEmpty()) {
                return allGroups
            }
            val scales = matchingScalesUsingNormalizedKey(key)
            val groups = ImmutableList.builder<ScaleGroup>()
            for (x in allGroups.asSequence().flatMap { g -> filterGroup(scales, g) }) {
                groups.add(x)
            }
            return groups.build()
        }

        /**
         * Example: keys ["el","g","kg","kilo"] with key "k". binarySearch returns -3, so i starts
         * at 2 and walks over "kg" and "kilo", then stops at the end of the array. The result
         * holds their scales plus all always-shown scales, whether or not those match.
         */
        internal fun matchingScalesUsingNormalizedKey(key: String): Set<Measure.Scale> {
            if (key.isEmpty()) {
                return allScales
            }
            val result = HashSet(alwaysShownScales)
            var i = keys.binarySearch(key)
            // Converts a miss into the insertion point. That is the first key not below the
            // prefix, so every key that starts with the prefix follows it.
            if (i < 0) i = -i - 1
            while (i < keys.size) {
                if (keys[i].startsWith(key)) {
                    result.add(scales[i])
                } else break
                ++i
            }
            return result
        }

        companion object {

            private fun filterGroup(
                scales: Set<Measure.Scale>,
                group: ScaleGroup,
            ): Sequence<ScaleGroup> {
                val filtered = ImmutableList.builder<ScaleItem>()
                for (item in group.scales) {
                    if (scales.contains(item.scale)) {
                        filtered.add(item)
                    }
                }
                val g = filtered.build()
                return if (g.isEmpty()) emptySequence() else sequenceOf(group.copy(scales = g))
            }

            /**
             * An index of the fixed groups only, without custom scales or the "Andere" group.
             */
            val predefined: ScaleIndex by lazy {
                ScaleIndex(predefinedScaleGroups)
            }

            /**
             * Flattens each item into (alias, scale) pairs, so a scale appears once for each alias
             * it has. The pairs are sorted by alias and split into the parallel arrays.
             */
            operator fun invoke(
                items: List<ScaleGroup>,
            ): ScaleIndex {
                val map = mutableListOf<Pair<String, Measure.Scale>>()
                val always = ImmutableSet.builder<Measure.Scale>()
                for (p in items.asSequence()
                    .flatMap { g -> g.scales.asSequence() }
                    .flatMap { i -> i.aliases.asSequence().map { it to i.scale }}
                ) {
                    map.add(p)
                }
                for (s in items.asSequence()
                    .flatMap { g -> g.scales.asSequence() }
                    .filter { it.showAlways }
                    .map { it.scale }
                ) {
                    always.add(s)
                }
                if (map.size > 1) {
                    map.sortBy(Pair<String, Measure.Scale>::first)
                }
                val keys = map.map { it.first }.toTypedArray()
                val scales = map.map { it.second }.toTypedArray()
                // allScales covers only scales that have at least one alias. An item with no
                // aliases is never matched by a prefix, unless it is always shown.
                return ScaleIndex(
                    allGroups = ImmutableList.copyOf(items),
                    allScales = ImmutableSet.copyOf(scales),
                    alwaysShownScales = always.build(),
                    keys = keys,
                    scales = scales
                )
            }
        }
    }
}
