/*
 * Turns composer client objects (teasers, articles, foreign-id lists and recipe paragraphs) into
 * domain values such as CAPI ids, asset ids, dietary hints and RecipeSummary records. Each
 * toRecipeSummaryOrNull first looks for a CAPI id and an asset id and gives up unless at least one
 * exists. It then gathers title, image, video, dish type, cooking time and hints through the
 * private extractors. The field mask it builds records which values were actually found, so a
 * stored 0, "" or empty hint set can be told apart from real data. No state is shared; every
 * function reads only its receiver.
 */
package com.cyrolio.leckertagesrezepte.network.composer

import com.cyrolio.leckertagesrezepte.domain.ArticleId
import com.cyrolio.leckertagesrezepte.domain.AssetId
import com.cyrolio.leckertagesrezepte.domain.CapiId
import com.cyrolio.leckertagesrezepte.domain.DietaryHint
import com.cyrolio.leckertagesrezepte.domain.DietaryHints
import com.cyrolio.leckertagesrezepte.domain.ExternalId
import com.cyrolio.leckertagesrezepte.domain.Measure
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.StructureTermId
import com.cyrolio.next.client.Article
import com.cyrolio.next.client.ForeignId
import com.cyrolio.next.client.Paragraph
import com.cyrolio.next.client.RecipeParagraph
import com.cyrolio.next.client.Teaser
import com.cyrolio.next.client.Usage
import com.cyrolio.next.client.getTotal
import com.cyrolio.utils.Option
import com.cyrolio.utils.getOrDefault
import com.cyrolio.utils.orElse
import com.google.common.collect.ImmutableSet
import java.time.Instant
import java.time.LocalDate

/**
 * Matches the kind "Recipe-CAPI-ID" ignoring case and drops null values; duplicate values collapse
 * because the result is a set.
 */
fun Iterable<ForeignId>?.capiIds(): Set<CapiId> {
    if (this == null) {
        return emptySet()
    }

    return asSequence()
        .filter { fid ->
            fid.kind.equals("Recipe-CAPI-ID", true)
        }
        .map { fid -> fid.value }
        .map { value -> value?.let { CapiId(it) } }
        .filterNotNull()
        .toSet()
}

/**
 * Uses the same case-insensitive kind test as capiIds, but the value must match exactly; a null
 * list yields false.
 */
fun Iterable<ForeignId>?.containsCapiId(id: CapiId): Boolean {
    if (this == null) return false

    return this.any { fid ->
        fid.kind.equals("Recipe-CAPI-ID", true) && id.value == fid.value
    }
}

fun Teaser.refersToCapiId(id: CapiId) = foreignIds.containsCapiId(id)

/**
 * Kotlin's toSet keeps encounter order, so this is the first matching foreign id in list order.
 */
private fun Iterable<ForeignId>?.extractCapiId() = capiIds().firstOrNull()

private fun Teaser.extractCapiId() = foreignIds?.extractCapiId()

private fun Article.extractCapiId() = pageMeta?.foreignIds?.extractCapiId()

/**
 * Walks pageMeta, then sharedHeadlines, then the facebook headline, down to its link.
 */
fun Article.extractShareUrl(): String? = Option(pageMeta)
    .flatMap { pageMeta -> Option(pageMeta.sharedHeadlines) }
    .flatMap { sharedHeadlines -> Option(sharedHeadlines.facebook) }
    .map { headline -> headline.link }
    .getOrNull()

/**
 * Takes the first trimmed, non-blank value of category, then course, then the first non-blank meal
 * entry; "" if none. For example, category "  " and course " Dessert " give "Dessert".
 */
private fun RecipeParagraph.extractDishType() = Option(category)
    .map { category -> category.trim() }
    .filter { category -> category.isNotEmpty() }
    .orElse {
        Option(course)
            .map { course -> course.trim() }
            .filter { course -> course.isNotEmpty() }
    }.orElse {
        meal
            ?.map { meal -> meal.trim() }
            ?.filter { meal -> meal.isNotEmpty() }
            ?.firstOrNull()
            .let { Option(it) }
    }.getOrDefault("")

/**
 * Unrecognised strings are skipped, so an input with no known value yields DietaryHints.empty.
 */
fun Iterable<String>.toDietaryHints(): DietaryHints {
    var hints = DietaryHints.empty

    asSequence().map { value -> value.toDietaryHintOrNull() }.filterNotNull()
        .forEach { hint -> hints += hint }

    return hints
}

/**
 * Only the case is folded, not surrounding spaces: "Vegan" maps to VEGAN, while " vegan" maps to
 * null.
 */
fun String?.toDietaryHintOrNull(): DietaryHint? = when (this?.lowercase()) {
    "glutenfrei" -> DietaryHint.GLUTEN_FREE
    "vegan" -> DietaryHint.VEGAN
    "lowcarb" -> DietaryHint.LOW_CARB
    "laktosefrei" -> DietaryHint.LACTOSE_FREE
    "zuckerfrei" -> DietaryHint.SUGAR_FREE
    "vegetarisch" -> DietaryHint.VEGETARIAN
    else -> null
}

fun RecipeParagraph.extractDietaryHints(): DietaryHints = dietaryConsiderations
    ?.toDietaryHints()
    ?: DietaryHints.empty

/**
 * The trimmed id can be "" (from "  "); the summary's VIDEO_ID flag then treats it as absent.
 */
private fun Article.extractVideoId(): String? {
    val paragraphs = body?.paragraphs ?: return null

    return paragraphs.asSequence()
        .filter { p -> "video" == p.paragraphType }
        .mapNotNull { p -> p.video?.capiId?.trim() }
        .firstOrNull()
}

/**
 * Any type other than article or structureterm (after trimming and lowercasing), or a missing
 * type, gives null even when assetId is set.
 */
fun Teaser.extractAssetId(): AssetId? {
    val id = assetId ?: return null

    return when (assetType?.trim()?.lowercase()) {
        "article" -> ArticleId.fromValue(id)
        "structureterm" -> StructureTermId(id)
        else -> null
    }
}

fun Teaser.toRecipeSummaryOrNull(): RecipeSummary? {
    val capiId = extractCapiId()
    val assetId = extractAssetId()

    // At least one identifier is required; without both ids the teaser cannot be turned into a
    // summary.
    if (capiId == null && assetId == null) return null

    val considerations = dietaryConsiderations

    // The title falls back from the long title to the short one to "". The mask flags only
    // IMAGE_ID and DIETARY_HINTS, and DIETARY_HINTS is set whenever a considerations list exists,
    // even if none of its strings is recognised.
    return RecipeSummary(
        0L,
        capiId,
        assetId,
        Instant.EPOCH,
        Instant.now(),
        titleLong?.trimOrNull() ?: titleShort?.trimOrNull() ?: "",
        imageId,
        null,
        roofline ?: "",
        cookingTime ?: 0,
        considerations?.toDietaryHints() ?: DietaryHints.empty,
        RecipeSummary.Field.IMAGE_ID.includeIf(!imageId.isNullOrEmpty()) or
            RecipeSummary.Field.DIETARY_HINTS.includeIf(considerations != null),
    )
}

/**
 * "  " becomes null, so a blank long title falls through to the short title.
 */
private fun String?.trimOrNull(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

/**
 * The latest promotion date among "recipeoftheday" usages, as a date in the composer's time zone.
 * Null if there are no usages or no dates.
 */
fun Teaser.promotionDate(): LocalDate? = usages
    ?.asSequence()
    ?.mapNotNull(EnvelopeUsage)
    ?.filter(HasRecipeOfTheDayTag)
    ?.mapNotNull(UsagePublicationDate)
    ?.flatMap(PromotionDates)
    ?.maxOrNull()

fun Article.extractAssetId(): AssetId? {
    val meta = pageMeta ?: return null
    val id = meta.id ?: return null

    return when (meta.pageType?.trim()?.lowercase()) {
        "article" -> ArticleId.fromValue(id)
        "structureterm" -> StructureTermId.fromValue(id)
        else -> null
    }
}

/**
 * The asset id is added before the CAPI id, and ImmutableSet keeps insertion order. The result is
 * empty when neither id is found.
 */
fun Article.externalIds(): Set<ExternalId> {
    val builder = ImmutableSet.builder<ExternalId>()
    extractAssetId()?.let(builder::add)
    extractCapiId()?.let(builder::add)
    return builder.build()
}

/**
 * Prefers the trimmed metaData teaser imageId. Otherwise it uses the first image paragraph whose
 * id is non-null; if that id is blank, later image paragraphs are not tried.
 */
fun Article.extractImageId(): String? {
    return Option(metaData)
        .flatMap { metaData ->
            Option(metaData.teaser).flatMap { teaser ->
                Option(teaser.imageId).ensureNonEmpty()
            }
        }.orElse {
            Option(
                body?.paragraphs
                    ?.firstOrNull { p -> "image" == p.paragraphType && p.image?.id != null }
                    ?.image?.id
            ).ensureNonEmpty()
        }
        .getOrNull()
}

/**
 * now can be passed in to fix the timestamp, for instance in tests.
 */
fun Article.toRecipeSummaryOrNull(now: Instant = Instant.now()): RecipeSummary? {
    val assetId = extractAssetId()
    val capiId = extractCapiId()

    if (assetId == null && capiId == null) return null

    // Only the first recipe paragraph feeds cooking time, dish type and hints.
    val recipe = body?.paragraphs
        ?.firstOrNull { paragraph -> "recipe" == paragraph.paragraphType && paragraph.recipe != null }
        ?.recipe

    val imageId = extractImageId()
    val title = body?.headline ?: ""
    val videoId = extractVideoId()
    val cookingTime = recipe?.cookingTime?.getTotal() ?: 0
    val roofline = recipe?.extractDishType() ?: ""
    val dietaryHints = recipe?.extractDietaryHints()

    // Each flag is set only for a usable value. A title of "" and a cookingTime of 0 leave TITLE
    // and COOKING_TIME out. DIETARY_HINTS is set exactly when a recipe paragraph exists, because
    // extractDietaryHints never returns null.
    return RecipeSummary(
        0L,
        capiId,
        assetId,
        Instant.EPOCH,
        now,
        title,
        imageId,
        videoId,
        roofline,
        cookingTime,
        dietaryHints ?: DietaryHints.empty,
        RecipeSummary.Field.TITLE.includeIf(title.isNotEmpty()) or
            RecipeSummary.Field.ROOFLINE.includeIf(roofline.isNotEmpty()) or
            RecipeSummary.Field.IMAGE_ID.includeIf(!imageId.isNullOrEmpty()) or
            RecipeSummary.Field.VIDEO_ID.includeIf(!videoId.isNullOrEmpty()) or
            RecipeSummary.Field.COOKING_TIME.includeIf(cookingTime > 0) or
            RecipeSummary.Field.DIETARY_HINTS.includeIf(dietaryHints != null),
    )
}

/**
 * The kept value is the trimmed string; a blank one becomes empty.
 */
private fun Option<String>.ensureNonEmpty() = this
    .map { imageId -> imageId.trim() }
    .filter { imageId -> imageId.isNotEmpty() }

/**
 * Collects names across every recipe paragraph and ingredient group, skipping null or empty names.
 * ImmutableSet drops exact duplicates and keeps first-seen order, but "Salz" and "Salz " stay
 * distinct.
 */
fun Article.ingredientNames(): Set<String> {
    val builder = ImmutableSet.builder<String>()

    (body?.paragraphs?.asSequence() ?: emptySequence<Paragraph>())
        .filter { paragraph -> "recipe" == paragraph.paragraphType }
        .map { paragraph -> paragraph.recipe }
        .flatMap { recipe -> recipe?.ingredientGroups.orEmpty().asSequence() }
        .flatMap { ingredientType -> ingredientType.ingredients.orEmpty().asSequence() }
        .mapNotNull { ingredient -> ingredient.name }
        .filter { name -> !name.isNullOrEmpty() }
        .forEach(builder::add)

    return builder.build()
}

/**
 * Only ingredients with a quantity and a non-blank trimmed unit count; each unit string is turned
 * into a Measure.Scale.
 */
fun Article.ingredientMeasureScales(): Set<Measure.Scale> {
    val builder = ImmutableSet.builder<Measure.Scale>()

    (body?.paragraphs?.asSequence() ?: emptySequence<Paragraph>())
        .filter { paragraph -> "recipe" == paragraph.paragraphType }
        .map { paragraph -> paragraph.recipe }
        .flatMap { recipe -> recipe?.ingredientGroups.orEmpty().asSequence() }
        .flatMap { ingredientType -> ingredientType.ingredients.orEmpty().asSequence() }
        .filter { ingredient -> ingredient.quantity != null }
        .map { ingredient -> ingredient.unit?.trim().orEmpty() }
        .filter { unit -> unit.isNotEmpty() }
        .map(Measure.Scale.Companion::invoke)
        .forEach(builder::add)

    return builder.build()
}
