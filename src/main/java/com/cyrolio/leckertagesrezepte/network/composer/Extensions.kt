package com.cyrolio.leckertagesrezepte.network.composer

import com.cyrolio.leckertagesrezepte.domain.ArticleId
import com.cyrolio.leckertagesrezepte.domain.AssetId
import com.cyrolio.leckertagesrezepte.domain.CapiId
import com.cyrolio.leckertagesrezepte.domain.ContentUrl
import com.cyrolio.leckertagesrezepte.domain.DietaryHint
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.domain.RecordId
import com.cyrolio.leckertagesrezepte.domain.SearchRequest
import com.cyrolio.leckertagesrezepte.domain.StructureTermId
import com.cyrolio.leckertagesrezepte.util.ElasticSearch
import com.cyrolio.next.client.Article
import com.cyrolio.next.client.ComposerService
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Duration

/**
 * Resolves a legacy CAPI identifier into a modern Composer asset id.
 *
 * @param id CAPI identifier
 * @param timeout Timeout for the search
 *
 * @return Composer asset id
 */
fun ComposerService.resolve(id: CapiId, timeout: Duration = ComposerService.DEFAULT_TIMEOUT): Maybe<AssetId> = this
    // Ask the index for the relevant document
    .search(
        "documentMeta.foreignIds.fName:Recipe\\-CAPI\\-ID AND documentMeta.foreignIds.fId:" + id.value,
        timeout = timeout
    )
    .observeOn(Schedulers.computation())
    // Project full list to individual teasers
    .flatMapObservable { it.toObservable() }
    // Pick the one with a matching CAPI ID
    .flatMap {
        val assetId = it.extractAssetId()
        // A teaser is dropped without an asset id or when its foreign ids don't refer to this CAPI
        // id, so the first matching teaser wins and no match completes empty.
        if ((assetId == null) || !it.refersToCapiId(id)) return@flatMap Observable.empty<AssetId>()
        Observable.just(assetId)
    }
    // Return the ID or complete empty
    .firstElement()!!

/**
 * Resolves an identifier into the corresponding article.
 *
 * @param id Identifier
 * @param timeout Timeout for the search (if required)
 *
 * @return Article (if any)
 */
fun ComposerService.get(id: Identifier, timeout: Duration = ComposerService.DEFAULT_TIMEOUT): Maybe<Article> = when (id) {
    // Internal IDs are unsupported
    is RecordId -> Maybe.error(UnsupportedOperationException("cannot load articles using the internal ID: $id"))
    // Use GET using the given ID with the correct page type
    is ArticleId -> get(id.value, ComposerService.PageType.ARTICLE, timeout)
    is StructureTermId -> get(id.value, ComposerService.PageType.STRUCTURETERM, timeout)

    // CAPI ID needs to be resolved into an asset ID first
    is CapiId -> resolve(id, timeout).flatMap {
        // The resolved id is loaded with the page type matching its kind.
        when(it){
            is ArticleId -> get(it.value, ComposerService.PageType.ARTICLE, timeout)
            is StructureTermId -> get(it.value, ComposerService.PageType.STRUCTURETERM, timeout)
        }
    }
}

/**
 * Retrieves a document using its content URL.
 *
 * @param id Content URL
 * @param timeout Timeout for the search (if required)
 *
 * @return Article (if any)
 */
fun ComposerService.get(id: ContentUrl, timeout: Duration = ComposerService.DEFAULT_TIMEOUT): Maybe<Article> = this
    .page(id.value, timeout)

/**
 * Convenience method for translating [SearchRequest]s to list sort orders.
 */
fun SearchRequest.toComposeSortOrder(): String? = when (order) {
    // Null passes no sort order to the search.
    SearchRequest.Order.SCORE -> null
    SearchRequest.Order.PUBLICATION -> "documentMeta.displayDate:desc"
    SearchRequest.Order.RATINGS -> "documentMeta.rating.value:desc"
}

/**
 * Convenience method for translating [SearchRequest]s to query strings.
 */
fun SearchRequest.toComposerQueryString(): String {
    // The term is cleaned, then escaped so it can be embedded in the query string. An empty result
    // omits the term clause.
    val clean = ElasticSearch.escapeAsPhraseForQueryString(ElasticSearch.cleanUpAsPhraseForQueryString(term))
    // Category value as used in the index
    val categoryValue = when (category) {
        // The backslashes escape query-string reserved characters ("&", "/") inside the category
        // values.
        SearchRequest.Category.PASTRY -> "Kuchen \\& Geb\u00e4ck"
        SearchRequest.Category.MAIN_DISH -> "Hauptgericht"
        SearchRequest.Category.DESSERT -> "Dessert"
        SearchRequest.Category.BEVERAGE -> "Getr\u00e4nke"
        SearchRequest.Category.APPETISER -> "Vorspeise"
        SearchRequest.Category.SNACKS -> "Snacks\\/Party"
        else -> null
    }
    // Remaining dietary constraints, each rendered as its own mandatory condition
    val dietaryConditions = dietaryHints.map { when (it) { DietaryHint.VEGETARIAN, DietaryHint.VEGAN -> ""
        // Vegetarian and vegan map to empty strings so the filter drops them here. The combined
        // clause below handles them.
        DietaryHint.LACTOSE_FREE -> "laktosefrei"
        DietaryHint.SUGAR_FREE -> "zuckerfrei"
        DietaryHint.GLUTEN_FREE -> "glutenfrei"
        DietaryHint.LOW_CARB -> "lowcarb" } }
        .filter { it.isNotEmpty() }.map { "(documentData.paragraphs.recipe.dietaryConsiderations:$it)" }

    // Each unused clause becomes an empty string and is filtered out before joining, so no
    // dangling AND remains. If every clause is empty, the result is an empty query. Example: term
    // "Apfel" with DESSERT gives "((documentData.headline:Apfel) OR (…ingredientName:Apfel)) AND
    // (documentData.paragraphs.recipe.category:Dessert)".
    return (listOf(
        // Issued search term
        if (clean.isEmpty()) "" else "((documentData.headline:" + clean + ") OR (documentData.paragraphs.recipe.ingredientGroups.ingredients.ingredientName:" + clean + "))",
        // Selected category
        if (categoryValue == null) "" else "(documentData.paragraphs.recipe.category:" + categoryValue + ")",
        // Only the magazin
        if (!onlyMagazin) "" else "(publicationMeta.usages.usage.brand:LECKER)",
        // Aggregate vegetarian and vegan filters
        dietaryHints.run {
            val vegan = contains(DietaryHint.VEGAN); val vegetarian = contains(DietaryHint.VEGETARIAN)
            // Vegan is the stricter hint, so it wins when both are selected. Vegetarian alone also
            // accepts vegan recipes.
            if (!vegan && !vegetarian) "" else if (vegan) {
                "(documentData.paragraphs.recipe.dietaryConsiderations:vegan)"
            } else {
                "(documentData.paragraphs.recipe.dietaryConsiderations:vegetarisch OR documentData.paragraphs.recipe.dietaryConsiderations:vegan)"
            }
        }
    ) + dietaryConditions + listOf(
        // Check if below the cooking time specified by the user
        if (maxCookingTime == null) "" else "(documentData.paragraphs.recipe.cookingTime.cookingTotal:[* TO $maxCookingTime])",
        // Check if below the calories specified by the user
        if (maxCalories == null) "" else "(documentData.paragraphs.recipe.nutritionFacts.calories:[* TO $maxCalories])"
    )).filter { it.isNotEmpty() }.joinToString(" AND ")
}

/**
 * Convenience method for translating [SearchRequest]s into searches.
 *
 * @param query The search request to translate
 * @param from Inclusive, starting index
 * @param size Preferred maximum size of the result set
 * @param timeout Timeout of the search
 *
 * @return Result set (or error)
 */
fun ComposerService.search(query: SearchRequest, from: Int = 0, size: Int = 250, timeout: Duration = ComposerService.DEFAULT_TIMEOUT): Single<ComposerService.ResultSet> = this
    .search(query.toComposerQueryString(), query.toComposeSortOrder(), from, size, timeout = timeout)
