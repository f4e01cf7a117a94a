/*
 * Keeps a history of search terms in v2_search_term, each stored with a clean form that is
 * whitespace-normalized and lowercased for matching. save derives that form and asks find for a
 * stored row carrying it. It then either inserts a new row or rewrites the found row's spelling
 * and last_used, with @Transaction keeping the lookup and the write together. liveTermCount and
 * liveTerms expose the table as Room LiveData.
 */
package com.cyrolio.leckertagesrezepte.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyrolio.leckertagesrezepte.domain.SearchTerm
import com.cyrolio.utils.StringUtils
import java.time.Instant
import java.util.Locale

@Dao
abstract class SearchTermDao {

    @Query("SELECT COUNT(*) FROM v2_search_term")
    abstract fun liveTermCount(): LiveData<Int>

    /**
     * The pattern is matched against the clean form, newest first.
     */
    @Query("SELECT * FROM v2_search_term WHERE clean LIKE :pattern ORDER BY last_used DESC, number DESC LIMIT :limit")
    abstract fun liveTerms(pattern: String, limit: Int): LiveData<List<SearchTerm>>

    /**
     * If several rows share a clean form, the lowest number wins, so save keeps updating that one
     * row.
     */
    @Query("SELECT * FROM v2_search_term WHERE clean = :clean ORDER BY number LIMIT 1")
    protected abstract fun find(clean: String): SearchTerm?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    protected abstract fun insertTerm(term: SearchTerm)

    @Query("UPDATE v2_search_term SET term = :term, last_used = :lastUsed WHERE number = :number")
    protected abstract fun updateTerm(number: Int, term: String, lastUsed: Instant)

    /**
     * A term whose clean form is already stored replaces the stored spelling and becomes the
     * newest one.
     */
    @Transaction
    open fun save(term: String) {
        val clean = StringUtils.normalizeWhitespace(term).lowercase(Locale.GERMANY)
        val now = Instant.now()
        val existing = find(clean)
        if (existing == null) {
            insertTerm(SearchTerm(0, term, clean, now))
        } else {
            updateTerm(existing.number, term, now)
        }
    }
}
