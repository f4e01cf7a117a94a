/*
 * Moves the schema from version 14 to 15 by replacing v2_shopping_item with v3_shopping_item,
 * which stores one item_name in place of separate prefix, name and suffix columns. One compiled
 * INSERT is reused for every row read from the old table. The old table is dropped only after all
 * rows are copied, and row numbers and crossed-out flags carry over unchanged.
 */
package com.cyrolio.leckertagesrezepte.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.cyrolio.leckertagesrezepte.util.StringUtils

object From14To15 : Migration(14, 15) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""
            CREATE TABLE v3_shopping_item (
              number INTEGER NOT NULL,
              quantity_prefix TEXT NOT NULL,
              quantity TEXT NOT NULL,
              unit TEXT NOT NULL,
              unit_suffix TEXT NOT NULL,
              item_name TEXT NOT NULL,
              crossed_out INTEGER NOT NULL,
              PRIMARY KEY (number)
            )
        """)
        database.compileStatement("INSERT INTO v3_shopping_item (number, quantity_prefix, quantity, unit, unit_suffix, item_name, crossed_out) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?)").use { insert ->
            database.query("SELECT number, quantity_prefix, quantity, unit, unit_suffix, item_prefix, item_name, item_suffix, crossed_out " +
                    "FROM v2_shopping_item").use { query ->
                while (query.moveToNext()) {
                    // bind++ uses the value before incrementing it, so the seven binds fill
                    // placeholders 1 to 7 in column order.
                    var bind = 1
                    insert.bindLong(bind++, query.getLong(0))
                    // The copied text columns are NOT NULL in v2_shopping_item, so getString gives
                    // bindString non-null values.
                    insert.bindString(bind++, query.getString(1))
                    insert.bindString(bind++, query.getString(2))
                    insert.bindString(bind++, query.getString(3))
                    insert.bindString(bind++, query.getString(4))
                    // item prefix, name and suffix are merged into a single item name
                    val itemName = StringUtils.concatenate(query.getString(5), query.getString(6), query.getString(7))
                    // The fully qualified name tells this StringUtils apart from the imported one
                    // used on the line above.
                    insert.bindString(bind++, com.cyrolio.utils.StringUtils.normalizeWhitespace(itemName))
                    insert.bindLong(bind++, query.getLong(8))
                    insert.execute()
                    // Clearing the bindings resets the reused statement before the next row.
                    insert.clearBindings()
                }
            }
        }
        database.execSQL("DROP TABLE v2_shopping_item")
    }
}
