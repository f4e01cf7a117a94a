/*
 * Moves the schema from version 12 to 13 by adding an integer fields column to v2_recipe; existing
 * rows get 0.
 */
package com.cyrolio.leckertagesrezepte.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object From12To13 : Migration(12, 13) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE v2_recipe ADD COLUMN fields INTEGER NOT NULL DEFAULT 0")
    }
}
