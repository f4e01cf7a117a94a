/*
 * Reads and writes cookbook binders and the recipes filed in them through Room. The list queries
 * for binders and entries are built as SQL text with SQLBuilder from small query data classes,
 * then passed to protected @RawQuery methods that return either LiveData or plain lists. Changes
 * that need several steps, such as adding, renaming, fixing the image or deleting an entry, run
 * inside @Transaction open methods that combine the protected single-statement queries.
 */
package com.cyrolio.leckertagesrezepte.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.cyrolio.leckertagesrezepte.domain.BinderId
import com.cyrolio.leckertagesrezepte.domain.CookbookBinder
import com.cyrolio.leckertagesrezepte.domain.CookbookEntry
import com.cyrolio.leckertagesrezepte.domain.DietaryHint
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.RecordId
import com.cyrolio.leckertagesrezepte.util.SQLBuilder
import java.time.Instant

@Dao
abstract class CookbookDao {
    /**
     * Describes a paging window in rows. The default window, everything, adds no LIMIT clause to
     * the built SQL.
     */
    data class Range(
        val offset: Int,
        val limit: Int
    ) {
        /**
         * For example, Range(0, 20) is restricted and yields "LIMIT 20 OFFSET 0", while Range(0,
         * Int.MAX_VALUE) is not restricted.
         */
        val isRestricted: Boolean
            get() = offset > 0 || limit < Int.MAX_VALUE

        companion object {
            val everything = Range(0, Int.MAX_VALUE)
        }
    }

    /**
     * An empty title means no name filter and a null member means no membership filter, so the
     * default query lists every binder, newest first.
     */
    data class BinderQuery(
        val title: String = "",
        val member: RecordId? = null,
        val order: Order = Order.DATE_NEWEST_FIRST,
        val range: Range = Range.everything
    ) {
        enum class Order {
            DATE_NEWEST_FIRST,
            DATE_OLDEST_FIRST,
            TITLE_ASCENDING,
            TITLE_DESCENDING;

            companion object {
                private val allOptions = values()

                /**
                 * Turns a stored ordinal back into an Order. For example, 2 gives TITLE_ASCENDING,
                 * and both 4 and -1 give null.
                 */
                fun fromOrdinalOrNull(value: Int): Order? =
                    if (value >= 0 && value < allOptions.size) allOptions[value] else null
            }
        }

        companion object {
            val default = BinderQuery()
        }
    }

    /**
     * Builds the binder list query. For example, title "Kuchen" with member 7 gives "SELECT * FROM
     * v2_cookbook_binder WHERE name LIKE ? AND number IN (SELECT binder_number ... recipe_number =
     * ?) ORDER BY modified_at DESC, number DESC", with both values injected rather than written
     * into the text.
     */
    private fun computeQuery(query: BinderQuery): SupportSQLiteQuery {
        val sql = SQLBuilder()
        var firstCondition = true
        // The first condition opens the WHERE clause, every later one is joined with AND
        fun whereOrAnd() = when {
            firstCondition -> {
                firstCondition = false
                sql.append(" WHERE ")
            }

            else -> sql.append(" AND ")
        }

        sql.append("SELECT * FROM v2_cookbook_binder")

        if (query.title.isNotEmpty()) {
            whereOrAnd()
            sql.append("name LIKE ").inject("%${query.title}%")
        }

        if (query.member != null) {
            whereOrAnd()
            sql.append("number IN (SELECT binder_number FROM v2_cookbook_entry WHERE recipe_number = ").inject(query.member.value)
            sql.append(")")
        }

        sql.append(" ORDER BY ")
        sql.append(
            when (query.order) {
                // The binder number breaks ties, so rows with equal timestamps or names keep a
                // fixed order between reloads.
                BinderQuery.Order.DATE_NEWEST_FIRST -> "modified_at DESC, number DESC"
                BinderQuery.Order.DATE_OLDEST_FIRST -> "modified_at ASC, number ASC"
                BinderQuery.Order.TITLE_ASCENDING -> "name ASC, number ASC"
                BinderQuery.Order.TITLE_DESCENDING -> "name DESC, number DESC"
            }
        )

        if (query.range.isRestricted) {
            // Limit and offset are Ints, so they are written into the SQL text directly instead of
            // being injected.
            sql.append(" LIMIT ${query.range.limit} OFFSET ${query.range.offset}")
        }

        return sql.build() as SupportSQLiteQuery
    }

    /**
     * Returns null when no binder has this number.
     */
    @Query("SELECT * FROM v2_cookbook_binder WHERE number = ?")
    abstract fun findBinder(number: BinderId): CookbookBinder?

    @Query("SELECT * FROM v2_cookbook_binder WHERE name = ? LIMIT 2")
    abstract fun findBinder(name: String): List<CookbookBinder>

    /**
     * Room keeps the LiveData current, so it emits null after the binder is deleted.
     */
    @Query("SELECT * FROM v2_cookbook_binder WHERE number = :number LIMIT 1")
    abstract fun liveBinder(number: Long): LiveData<CookbookBinder?>

    /**
     * observedEntities makes the returned LiveData run the query again whenever the binder table
     * changes.
     */
    @RawQuery(observedEntities = [CookbookBinder::class])
    protected abstract fun liveBinderList(query: SupportSQLiteQuery): LiveData<List<CookbookBinder>>

    fun liveBinderList() = liveBinderList(computeQuery(BinderQuery.default))

    fun liveBinderList(number: RecordId) = liveBinderList(computeQuery(BinderQuery(member = number)))

    fun liveBinderList(query: BinderQuery) = liveBinderList(computeQuery(query))

    @Insert(onConflict = OnConflictStrategy.ABORT)
    protected abstract fun insertBinder(binder: CookbookBinder): Long

    /**
     * Returns the first binder that already has this name, paired with false, and creates nothing.
     * Otherwise it inserts a binder with key 0 and returns a copy whose first property is set to
     * the new row id, paired with true. The transaction keeps the name check and the insert
     * together.
     */
    @Transaction
    open fun addNewBinder(name: String, image: String? = null): Pair<CookbookBinder, Boolean> {
        val existing = findBinder(name)
        if (existing.isNotEmpty()) {
            return existing[0] to false
        }

        val now = Instant.now()
        val newBinder = CookbookBinder(0, name, image, now, now)
        return newBinder.copy(insertBinder(newBinder)) to true
    }

    @Query("DELETE FROM v2_cookbook_binder WHERE number = ?")
    abstract fun deleteBinder(number: BinderId)

    @Query("UPDATE v2_cookbook_binder SET image_id = ? WHERE number = ?")
    protected abstract fun setBinderImage(binder: BinderId, image: String)

    /**
     * Walks the binder's recipes in title order and stores the first non-empty imageId as the
     * binder image. When no recipe has an image, it returns null and leaves the stored image as it
     * was.
     */
    @Transaction
    open fun fixBinderImage(binder: BinderId): String? {
        for (recipe in this.listEntries(binder)) {
            if (recipe.imageId.isNullOrEmpty()) {
                continue
            }

            setBinderImage(binder, recipe.imageId)
            return recipe.imageId
        }

        return null
    }

    /**
     * Same meaning of defaults as BinderQuery. A null binder lists recipes from all binders.
     */
    data class EntriesQuery(
        val title: String = "",
        val binder: BinderId? = null,
        val diet: Diet = Diet.ANY,
        val order: Order = Order.DATE_NEWEST_FIRST,
        val range: Range = Range.everything
    ) {
        enum class Diet { ANY, VEGETARIAN, VEGAN }

        enum class Order {
            DATE_NEWEST_FIRST,
            DATE_OLDEST_FIRST,
            TITLE_ASCENDING,
            TITLE_DESCENDING;
        }

        companion object {
            val default = EntriesQuery()
        }
    }

    private fun computeQuery(query: EntriesQuery): SupportSQLiteQuery {
        val sql = SQLBuilder()
        // Unlike the binder builder, this flag starts false and means that a condition has already
        // been written.
        var firstCondition = false
        fun whereOrAnd() = when {
            firstCondition -> sql.append(" AND ")
            else -> {
                firstCondition = true
                sql.append(" WHERE ")
            }
        }

        // Across all binders a recipe appears once, dated by its oldest or newest entry
        val subquery = when (query.order) {
            EntriesQuery.Order.DATE_NEWEST_FIRST,
            EntriesQuery.Order.TITLE_ASCENDING,
            EntriesQuery.Order.TITLE_DESCENDING -> "MAX"

            EntriesQuery.Order.DATE_OLDEST_FIRST -> "MIN"
        }

        sql.append("SELECT r.* FROM v2_recipe r")
        // Without a binder, the grouped subquery reduces every recipe to one row, even if it sits
        // in several binders. With a binder, the plain join gives one row for each entry in that
        // binder.
        if (query.binder == null) {
            sql.append(" INNER JOIN (SELECT recipe_number AS recipe_number, $subquery(added_at) AS added_at FROM v2_cookbook_entry GROUP BY 1) e ON e.recipe_number = r.number")
        } else {
            sql.append(" INNER JOIN v2_cookbook_entry e ON e.recipe_number = r.number")
        }

        if (query.binder != null) {
            whereOrAnd()
            sql.append("e.binder_number = ").inject(query.binder.value)
        }

        if (query.title.isNotEmpty()) {
            whereOrAnd()
            sql.append("r.title LIKE ").inject("%${query.title}%")
        }

        when (query.diet) {
            EntriesQuery.Diet.ANY -> {
            }

            EntriesQuery.Diet.VEGETARIAN -> {
                whereOrAnd()
                // Vegetarian also accepts vegan recipes, because both bits are ORed into the mask.
                // A recipe with only the VEGAN bit still passes.
                sql.append("(r.dietary_hints & ${DietaryHint.VEGAN.bit or DietaryHint.VEGETARIAN.bit}) <> 0")
            }

            EntriesQuery.Diet.VEGAN -> {
                whereOrAnd()
                sql.append("(r.dietary_hints & ${DietaryHint.VEGAN.bit}) <> 0")
            }
        }

        sql.append(
            when (query.order) {
                // The recipe number breaks ties between entries added at the same instant.
                EntriesQuery.Order.DATE_NEWEST_FIRST -> " ORDER BY e.added_at DESC, e.recipe_number DESC"
                EntriesQuery.Order.DATE_OLDEST_FIRST -> " ORDER BY e.added_at ASC, e.recipe_number ASC"
                EntriesQuery.Order.TITLE_DESCENDING -> " ORDER BY r.title DESC, e.added_at DESC, e.recipe_number DESC"
                EntriesQuery.Order.TITLE_ASCENDING -> " ORDER BY r.title ASC, e.added_at ASC, e.recipe_number ASC"
            }
        )

        if (query.range.isRestricted) {
            sql.append(" LIMIT ${query.range.limit} OFFSET ${query.range.offset}")
        }

        return sql.build() as SupportSQLiteQuery
    }

    /**
     * Observing both tables makes the list refresh when entries or recipe rows change.
     */
    @RawQuery(observedEntities = [CookbookEntry::class, RecipeSummary::class])
    protected abstract fun liveListEntries(query: SupportSQLiteQuery): LiveData<List<RecipeSummary>>

    fun liveListEntries(query: EntriesQuery): LiveData<List<RecipeSummary>> = liveListEntries(computeQuery(query))

    /**
     * Runs synchronously and observes nothing, so it must not be called on the main thread.
     */
    @RawQuery
    protected abstract fun listEntries(query: SupportSQLiteQuery): List<RecipeSummary>

    fun listEntries(query: EntriesQuery): List<RecipeSummary> = listEntries(computeQuery(query))

    @Query(
        """
        SELECT r.* FROM v2_recipe r
        INNER JOIN (SELECT recipe_number AS recipe_number, MAX(added_at) AS added_at FROM v2_cookbook_entry WHERE binder_number = :binder GROUP BY 1) e
        ON e.recipe_number = r.number
        ORDER BY r.title ASC, e.added_at ASC
    """
    )
    /**
     * Gives each recipe in the binder only once, dated by its latest entry there, and sorts by
     * title and then by that date. fixBinderImage relies on this order.
     */
    abstract fun listEntries(binder: BinderId): List<RecipeSummary>

    /**
     * Returns one row for each entry of the recipe, with the most recently modified binders first.
     */
    @Query("SELECT b.* FROM v2_cookbook_binder b INNER JOIN v2_cookbook_entry e ON e.binder_number = b.number WHERE recipe_number = :number ORDER BY b.modified_at DESC, b.number DESC")
    abstract fun findBindersForRecipe(number: RecordId): List<CookbookBinder>

    @Query("UPDATE v2_cookbook_binder SET modified_at = ? WHERE number = ?")
    protected abstract fun setBinderModifiedTimestamp(binder: BinderId, timestamp: Instant)

    @Transaction
    @Query("DELETE FROM v2_cookbook_entry WHERE binder_number = ? AND recipe_number = ?")
    protected abstract fun doDeleteEntry(binder: BinderId, recipe: RecordId)

    /**
     * Touching modified_at after the delete makes the binder sort as recently changed under
     * DATE_NEWEST_FIRST.
     */
    @Transaction
    open fun deleteEntry(binder: BinderId, recipe: RecordId) {
        doDeleteEntry(binder, recipe)
        setBinderModifiedTimestamp(binder, Instant.now())
    }

    @Query("UPDATE v2_cookbook_binder SET name = ?, modified_at = ? WHERE number = ?")
    protected abstract fun setBinderName(number: BinderId, name: String, modifiedAt: Instant)

    /**
     * Reports the outcome of renameBinder. Only RENAMED means a row was changed.
     */
    enum class RenameResult {
        NOT_FOUND,
        SAME_NAME,
        NAME_IN_USE,
        RENAMED
    }

    /**
     * SAME_NAME is checked before the name lookup, because that lookup would otherwise find this
     * same binder and report NAME_IN_USE. A successful rename also updates modified_at.
     */
    @Transaction
    open fun renameBinder(number: BinderId, name: String): RenameResult {
        val current = findBinder(number) ?: return RenameResult.NOT_FOUND
        if (current.name == name) {
            return RenameResult.SAME_NAME
        } else if (findBinder(name).isNotEmpty()) {
            return RenameResult.NAME_IN_USE
        } else {
            setBinderName(number, name, Instant.now())
            return RenameResult.RENAMED
        }
    }
}
