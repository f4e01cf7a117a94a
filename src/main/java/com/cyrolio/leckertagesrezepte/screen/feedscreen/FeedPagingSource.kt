/*
 * Loads recipes of the day page by page from the composer search service and turns each teaser
 * into a RecipeOfTheDay. It marks favorites by checking the local database and wraps each recipe
 * in a FeedItem, with an ad slot on some of them when ads are shown. The base class gets the
 * database, the cookbook table name from getTables and a fixed logo header item. fetch produces
 * the raw page and transform then decides each item's ad slot from its offset.
 */
package com.cyrolio.leckertagesrezepte.screen.feedscreen

import com.cyrolio.advertising.ixvalor.AdPlacement
import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.database.AppDatabase
import com.cyrolio.leckertagesrezepte.domain.RecipeOfTheDay
import com.cyrolio.leckertagesrezepte.network.composer.promotionDate
import com.cyrolio.leckertagesrezepte.network.composer.toRecipeSummaryOrNull
import com.cyrolio.leckertagesrezepte.screen.views.recipefeed.FeedItem
import com.cyrolio.leckertagesrezepte.util.TransformingPagingSource
import com.cyrolio.leckertagesrezepte.util.toObservable
import com.cyrolio.next.client.ComposerService
import com.cyrolio.next.client.Teaser
import com.cyrolio.utils.Option
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset

class FeedPagingSource(

    private val mToday: LocalDate,
    private val mComposer: ComposerService,
    private val mShowAds: Boolean,
    private val mDatabase: AppDatabase) :

    @Suppress("Guava")
    TransformingPagingSource<RecipeOfTheDay, FeedItem<out RecipeOfTheDay>>(
        mDatabase,
        ImmutableList.of(FeedItem.Header(R.drawable.lecker_logo_2022))
    )
{
    /**
     * Indexed by offset / 5 in transform: offsets 0, 5, 10 and 15 take these four slots in order,
     * and later offsets get no slot.
     */
    @Suppress("PrivatePropertyName") private val mAdChoices: List<AdSlotKey> =
        ImmutableList.of(
            AdSlotKey.index(AdUnits.DAILY_FEED_AD_UNIT, 1, AdPlacement.TOP),
            AdSlotKey.index(AdUnits.DAILY_FEED_AD_UNIT, 2, AdPlacement.FIRST_MIDDLE),
            AdSlotKey.index(AdUnits.DAILY_FEED_AD_UNIT, 3, AdPlacement.MIDDLE),
            AdSlotKey.index(AdUnits.DAILY_FEED_AD_UNIT, 10,AdPlacement.BOTTOM))

    @Suppress("Guava")
    override fun getTables(): ImmutableSet<String> = ImmutableSet.of("v2_cookbook_entry")

    /**
     * Puts every non-null id of all recipes into one set and asks the favorites table once, on the
     * io scheduler. A recipe is then copied with isFavorite = true when any of its three ids is in
     * the returned set; others are kept unchanged and in their original order.
     */
    fun updateFavoriteStatus(recipes: List<RecipeOfTheDay>): Single<List<RecipeOfTheDay>> = Single
        .just(recipes
            .flatMap { recipe ->
                @Suppress("Guava") listOf(
                    recipe.recordId,
                    recipe.assetId,
                    recipe.capiId).filterNotNull()
            }
            .toSet())
        .map(mDatabase.favorites()::status)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .map { favorites ->
            @Suppress("Guava")
            recipes
                .map { recipe ->
                    when {
                        // The order of the three checks only picks which branch matches; the
                        // result is the same.
                        favorites.containsUnlessNull(recipe.recordId) ->
                            recipe.copy(isFavorite = true)
                        favorites.containsUnlessNull(recipe.assetId) ->
                            recipe.copy(isFavorite = true)
                        favorites.containsUnlessNull(recipe.capiId) ->
                            recipe.copy(isFavorite = true)
                        else -> recipe
                    }
                }
                .let { ImmutableList.copyOf(it) }
        }

    /**
     * Teasers that cannot become a recipe summary give an empty Option and drop out of the page in
     * fetch. A missing difficulty text becomes an empty string, and favorite status starts false
     * until updateFavoriteStatus sets it.
     */
    private fun parseTeaser(teaser: Teaser): Option<RecipeOfTheDay> = Option(teaser.toRecipeSummaryOrNull())
        .map { recipe ->
            RecipeOfTheDay(
                date = Option(teaser.promotionDate()).getOrNull(),
                difficultyText = teaser.difficultyText?.trim()?.toString() ?: "",
                recipe = recipe,
                isFavorite = false)
        }

    /**
     * Searches for teasers tagged recipeoftheday and published between midnight 1000 days before
     * mToday and 23:59:59 on mToday, newest first. itemOffset and itemCount go to the service
     * unchanged, so offset 20 with count 10 asks for the 21st to 30th hit. The parsed page then
     * goes through updateFavoriteStatus.
     */
    override fun fetch(itemOffset: Int, itemCount: Int): Single<List<RecipeOfTheDay>> = mToday
        .minusDays(1000L)
        .let(::startOfDay)
        .let(::toTimestamp)
        .let { from ->
            "(" +
                "publicationMeta.usages.usage.publicationDate:[$from TO " +
                endOfDay(mToday).let(::toTimestamp) + "]" + " AND " +
                "publicationMeta.usages.usage.publicationTags:recipeoftheday)"
        }
        .let { query ->
            mComposer.search(
                null,
                "publicationMeta.usages.usage.publicationDate:desc",
                itemOffset,
                itemCount,
                "publicationMeta.usages",
                query)
        }
        .observeOn(Schedulers.computation())
        .flatMapObservable { it.toObservable() }
        .flatMap { parseTeaser(it).toObservable() }
        .collect(
            { ImmutableList.builder<RecipeOfTheDay>() },
            ImmutableList.Builder<RecipeOfTheDay>::add)
        .map { it.build() }
        .flatMap(::updateFavoriteStatus)

    // Every fifth item carries an ad slot as long as slots are left.
    override fun transform(datum: RecipeOfTheDay, offset: Int): FeedItem<RecipeOfTheDay> = when
    {
        // Example with ads on: offset 10 gives index 2, the MIDDLE slot; offset 7 fails the modulo
        // and gets none; offset 25 gives index 5, past the four slots, so none. With mShowAds
        // false no item gets a slot.
        mShowAds && ((offset % 5) == 0) -> ((offset / 5).let { index ->
            when {
                index < mAdChoices.size -> FeedItem.Content(datum, mAdChoices[index])
                else -> FeedItem.Content(datum)
            }
        })
        else -> FeedItem.Content(datum)
    }

    /**
     * The local date-time is read in the device's default zone and shifted to UTC before it is
     * formatted with the service's timestamp format, so the day bounds follow the device's local
     * days.
     */
    private fun toTimestamp(time: LocalDateTime) = ComposerService
        .TIMESTAMP_FORMAT
        .let(time
            .atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneOffset.UTC)::format)

    private fun startOfDay(date: LocalDate) = LocalDateTime.of(date, LocalTime.MIDNIGHT)

    private fun endOfDay(date: LocalDate) = LocalDateTime.of(date, closeToMidnight)

    companion object
    {
        // Whole seconds only, so the closing bound leaves out the final second before the next
        // midnight.
        private val closeToMidnight = LocalTime.of(23, 59, 59, 0)
    }
}
