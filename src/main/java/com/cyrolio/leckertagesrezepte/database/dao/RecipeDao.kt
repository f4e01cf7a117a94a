/*
 * Looks up a recipe summary by any of the three identifier kinds: get picks the protected finder
 * for the identifier's runtime type and passes on its nullable result.
 */
package com.cyrolio.leckertagesrezepte.database.dao

import com.cyrolio.leckertagesrezepte.domain.AssetId
import com.cyrolio.leckertagesrezepte.domain.CapiId
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.RecordId

/**
 * The when in get is an expression with no else branch, so each Identifier kind needs its own
 * branch and finder here.
 */
abstract class RecipeDao {

    protected abstract fun findRecipeSummaryByRecordId(id: RecordId): RecipeSummary?
    protected abstract fun findRecipeSummaryByAssetId(id: AssetId): RecipeSummary?
    protected abstract fun findRecipeSummaryByCapiId(id: CapiId): RecipeSummary?
    operator fun get(id: Identifier): RecipeSummary? = when (id) {
        // Query a recipe summary depending on the identifier
        is RecordId -> findRecipeSummaryByRecordId(id)
        is AssetId -> findRecipeSummaryByAssetId(id)
        is CapiId -> findRecipeSummaryByCapiId(id)
    }
}
