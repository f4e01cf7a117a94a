/*
 * Reports which recipes are favorites, meaning recipes with at least one cookbook entry, either as
 * a live set of all of them or as the part matching given identifiers. favoriteStatusQuery turns
 * record numbers, asset ids and capi ids into one query joining v2_recipe with v2_cookbook_entry.
 * status runs that query once through findFavorites, while liveStatus observes it through
 * liveFavoriteStatus. Every path flattens each Ids row into the record id plus whichever asset and
 * capi ids are non-null.
 */
package com.cyrolio.leckertagesrezepte.database.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.sqlite.db.SimpleSQLiteQuery
import com.cyrolio.leckertagesrezepte.domain.AssetId
import com.cyrolio.leckertagesrezepte.domain.CapiId
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.domain.RecordId
import com.cyrolio.leckertagesrezepte.util.SQLBuilder
import com.google.common.collect.ImmutableSet

abstract class Favorites {

    protected abstract fun liveAllInternal(): LiveData<List<Ids>>
    protected abstract fun findFavorites(query: SimpleSQLiteQuery): List<Ids>

    /**
     * Builds a new immutable set on each change of liveAllInternal. A recipe with both optional
     * ids adds three identifiers, and duplicate rows from several cookbook entries collapse in the
     * set.
     */
    fun liveFavorites(): LiveData<Set<Identifier>> {
        return Transformations.map(liveAllInternal()) {
            val favorites = ImmutableSet.builder<Identifier>()
            for (ids in it) {
                favorites.add(ids.recordId)
                ids.assetId?.let { id -> favorites.add(id) }
                ids.capiId?.let { id -> favorites.add(id) }
            }
            favorites.build()
        }
    }

    /**
     * The column aliases match the Ids fields. Example: numbers {5} and capiIds {"x"} give "...
     * WHERE r.number IN (...) OR r.capi_id IN (...)", so a recipe qualifies when any one set
     * matches. At least one set must be non-empty, or no WHERE is appended and every joined row is
     * selected.
     */
    private fun favoriteStatusQuery(
        numbers: Set<Long>,
        assetIds: Set<String>,
        capiIds: Set<String>
    ): SimpleSQLiteQuery {
        val builder = SQLBuilder()
        builder.append("SELECT r.number AS record_id, r.asset_id AS asset_id, r.capi_id AS capi_id")
        builder.append(" FROM v2_recipe r INNER JOIN v2_cookbook_entry e ON e.recipe_number = r.number")
        // The first condition is introduced by WHERE, every following one by OR
        var or = { builder.append(" WHERE ") }
        // Calls the current prefix and then swaps in OR, so whichever non-empty set comes first
        // gets WHERE.
        val ormOnce = {
            or()
            or = { builder.append(" OR ") }
        }
        if (numbers.isNotEmpty()) {
            ormOnce()
            builder.append("r.number IN (").injectMany(numbers).append(")")
        }
        if (assetIds.isNotEmpty()) {
            ormOnce()
            builder.append("r.asset_id IN (").injectMany(assetIds).append(")")
        }
        if (capiIds.isNotEmpty()) {
            ormOnce()
            builder.append("r.capi_id IN (").injectMany(capiIds).append(")")
        }

        val query = builder.build()
        return query
    }

    protected abstract fun liveFavoriteStatus(query: SimpleSQLiteQuery): LiveData<List<Ids>>

    /**
     * Sorts the mixed identifiers into three sets by type, taking asset ids in their string form.
     * It returns every identifier of each matching recipe, so the result can hold ids that were
     * not asked for. Input with nothing to match returns an empty set without touching the
     * database.
     */
    fun status(ids: Iterable<Identifier>): Set<Identifier> {
        val numbers = HashSet<Long>()
        val assetIds = HashSet<String>()
        val capiIds = HashSet<String>()
        ids.forEach { id ->
            when (id) {
                is RecordId -> numbers.add(id.value)
                is AssetId -> assetIds.add(id.toString())
                is CapiId -> capiIds.add(id.value)
            }
        }
        if (numbers.isEmpty() && assetIds.isEmpty() && capiIds.isEmpty()) {
            return ImmutableSet.of()
        }
        return ImmutableSet.builder<Identifier>().also { builder ->
            findFavorites(favoriteStatusQuery(numbers, assetIds, capiIds)).forEach { rec ->
                builder.add(rec.recordId)
                rec.assetId?.let { id -> builder.add(id) }
                rec.capiId?.let { id -> builder.add(id) }
            }
        }.build()
    }

    /**
     * Groups and matches like status, but observes the query. When there is nothing to match, it
     * returns a LiveData that already holds an empty set.
     */
    fun liveStatus(ids: Iterable<Identifier>): LiveData<Set<Identifier>> {
        val numbers = HashSet<Long>()
        val assetIds = HashSet<String>()
        val capiIds = HashSet<String>()
        ids.forEach { id ->
            when (id) {
                is RecordId -> numbers.add(id.value)
                is AssetId -> assetIds.add(id.toString())
                is CapiId -> capiIds.add(id.value)
            }
        }
        if (numbers.isEmpty() && assetIds.isEmpty() && capiIds.isEmpty()) {
            return MutableLiveData(ImmutableSet.of())
        }
        return Transformations.map(liveFavoriteStatus(favoriteStatusQuery(numbers, assetIds, capiIds))) {
            val builder = ImmutableSet.builder<Identifier>()
            it.forEach { rec ->
                builder.add(rec.recordId)
                rec.assetId?.let { id -> builder.add(id) }
                rec.capiId?.let { id -> builder.add(id) }
            }
            builder.build()
        }
    }

    protected data class Ids(
        val recordId: RecordId,
        val assetId: AssetId?,
        val capiId: CapiId?
    )

}
