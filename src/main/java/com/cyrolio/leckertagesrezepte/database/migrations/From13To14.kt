/*
 * Moves the schema from version 13 to 14 by giving each cookbook binder a modified_at time. It
 * reads every binder's added_at into a map, raises each value to the newest added_at among that
 * binder's entries, and then writes the map back with one UPDATE per binder.
 */
package com.cyrolio.leckertagesrezepte.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.math.max

object From13To14 : Migration(13, 14) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Maps binder number to modified time; LinkedHashMap keeps the binder query order for the
        // updates.
        val dates = LinkedHashMap<Long, Long>()

        // DEFAULT 0 fills existing rows until the updates below overwrite them.
        database.execSQL("ALTER TABLE v2_cookbook_binder ADD COLUMN modified_at INTEGER NOT NULL DEFAULT 0")

        database.query("SELECT number, added_at FROM v2_cookbook_binder").use { state ->
            while (state.moveToNext()) {
                val number = state.getLong(0)
                val addedAt = state.getLong(1)
                dates[number] = addedAt
            }
        }
        // a binder counts as modified when its latest entry was added
        database.query("SELECT binder_number, MAX(added_at) FROM v2_cookbook_entry GROUP BY 1").use { state ->
            while (state.moveToNext()) {
                val number = state.getLong(0)
                val addedAt = state.getLong(1)
                // Example: binder 5, added at 100, with entries at 80 and 250 gets max(100, 250) =
                // 250; a binder with no entries keeps its added_at.
                dates.compute(number) { _, old -> if (old == null) addedAt else max(old, addedAt) }
            }
        }
        database.compileStatement("UPDATE v2_cookbook_binder SET modified_at = ? WHERE number = ?").use { upsert ->
            dates.forEach { (number, addedAt) ->
                upsert.bindLong(1, addedAt)
                upsert.bindLong(2, number)
                upsert.execute()
                upsert.clearBindings()
            }
        }
    }
}
