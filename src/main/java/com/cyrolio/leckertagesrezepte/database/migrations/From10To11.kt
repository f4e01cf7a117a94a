package com.cyrolio.leckertagesrezepte.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cyrolio.utils.StringUtils
import java.util.Locale

/**
 * Copies the content of the old tables into the v2 tables that From09To10 created, before
 * From11To12 drops the old tables. FavoriteRecipe is read here for the last time and dropped.
 */
object From10To11 : Migration(10, 11) {

    /**
     * A favourite is a recipe in any cookbook from v2 on, so the old favourites go into a binder
     * of this name.
     */
    private const val FAVORITES_BINDER = "Favoriten"

    // Only lowercase hex ids are capi ids. Other ids could not be looked up again.
    private fun isCapiId(column: String) = "$column <> '' AND $column NOT GLOB '*[^0-9a-f]*'"

    override fun migrate(database: SupportSQLiteDatabase) {
        val now = System.currentTimeMillis()
        val hasFavoriteRecipe = database.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'FavoriteRecipe'").use { it.moveToFirst() }
        val oldFavoriteIds = if (hasFavoriteRecipe) "SELECT recipeId FROM FavoriteRecipe WHERE recipeId IS NOT NULL" else "SELECT NULL AS recipeId WHERE 0"

        // Recipes that are favourites or cookbook entries become summaries keyed by capi id. Times 0
        // and the field mask 0 (From12To13) mark every field as unknown, so the next load replaces
        // them.
        database.execSQL("""
            INSERT INTO v2_recipe (capi_id, publication_time, load_time, title, image_id, video_id, dish_type, cooking_time, dietary_hints)
            SELECT id, 0, 0, COALESCE(title, ''), imageId, videoId, COALESCE(dishType, ''), cookingTime, 0 FROM Recipe
            WHERE ${isCapiId("id")}
              AND (isFavorite <> 0 OR id IN (SELECT recipeId FROM CookBook) OR id IN ($oldFavoriteIds))
        """)
        // Favourites that the old app had not yet loaded into Recipe keep only their id.
        database.execSQL("""
            INSERT INTO v2_recipe (capi_id, publication_time, load_time, title, image_id, video_id, dish_type, cooking_time, dietary_hints)
            SELECT DISTINCT recipeId, 0, 0, '', NULL, NULL, '', 0, 0 FROM ($oldFavoriteIds)
            WHERE ${isCapiId("recipeId")}
              AND recipeId NOT IN (SELECT capi_id FROM v2_recipe WHERE capi_id IS NOT NULL)
        """)

        // One binder per cookbook name. The oldest row of a name gives its image and date.
        database.execSQL("""
            INSERT INTO v2_cookbook_binder (name, image_id, added_at)
            SELECT title, imageId, MIN(dateAddedToFavorites) FROM CookBookName
            WHERE title IS NOT NULL AND title <> '' GROUP BY title
        """)
        database.execSQL("""
            INSERT OR IGNORE INTO v2_cookbook_entry (binder_number, recipe_number, added_at)
            SELECT b.number, r.number, b.added_at FROM CookBook c
            INNER JOIN v2_cookbook_binder b ON b.name = c.cookbook_name
            INNER JOIN v2_recipe r ON r.capi_id = c.recipeId
        """)

        val favorites = """
            SELECT r.number AS recipe_number, COALESCE(NULLIF(o.dateAddedToFavorites, 0), ?) AS added_at FROM v2_recipe r
            LEFT JOIN Recipe o ON o.id = r.capi_id
            WHERE o.isFavorite <> 0 OR r.capi_id IN ($oldFavoriteIds)
        """
        database.execSQL("""
            INSERT INTO v2_cookbook_binder (name, image_id, added_at)
            SELECT ?, NULL, ? WHERE EXISTS ($favorites)
              AND NOT EXISTS (SELECT 1 FROM v2_cookbook_binder WHERE name = ?)
        """, arrayOf<Any>(FAVORITES_BINDER, now, now, FAVORITES_BINDER))
        database.execSQL("""
            INSERT OR IGNORE INTO v2_cookbook_entry (binder_number, recipe_number, added_at)
            SELECT b.number, f.recipe_number, f.added_at FROM ($favorites) f
            INNER JOIN v2_cookbook_binder b ON b.name = ?
        """, arrayOf<Any>(now, FAVORITES_BINDER))

        // Search texts that differ only in spacing or case become one term, the latest one used.
        val terms = LinkedHashMap<String, Pair<String, Long>>()
        database.query("SELECT searchedText, dateLastDateUsed FROM SearchText WHERE searchedText IS NOT NULL ORDER BY dateLastDateUsed, id").use { cr ->
            while (cr.moveToNext()) {
                val term = StringUtils.normalizeWhitespace(cr.getString(0))
                if (term.isNotEmpty()) {
                    terms[term.lowercase(Locale.GERMANY)] = term to cr.getLong(1)
                }
            }
        }
        database.compileStatement("INSERT INTO v2_search_term (term, clean, last_used) VALUES (?, ?, ?)").use { insert ->
            terms.forEach { (clean, value) ->
                insert.bindString(1, value.first)
                insert.bindString(2, clean)
                insert.bindLong(3, value.second)
                insert.executeInsert()
                insert.clearBindings()
            }
        }

        // The v2 shopping columns are NOT NULL, so missing parts become empty strings.
        database.execSQL("""
            INSERT INTO v2_shopping_item (quantity_prefix, quantity, unit, unit_suffix, item_prefix, item_name, item_suffix, crossed_out)
            SELECT COALESCE(quantityPrefix, ''), COALESCE(quantity, ''), COALESCE(unit, ''), COALESCE(unitPostfix, ''),
                   COALESCE(ingredientPrefix, ''), COALESCE(ingredientName, ''), COALESCE(ingredientPostfix, ''), isCrossedOut
            FROM IngredientRecordShopping ORDER BY id
        """)

        database.execSQL("DROP TABLE IF EXISTS FavoriteRecipe")
    }
}
