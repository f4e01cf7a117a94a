/*
 * Moves the schema from version 8 to 9; IF EXISTS lets the drop succeed even when the holding
 * table is absent.
 */
package com.cyrolio.leckertagesrezepte.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object From08To09 : Migration(8, 9) {

    override fun migrate(database: SupportSQLiteDatabase) {

        // removing old FavoritesMigration db
        database.execSQL("DROP TABLE IF EXISTS `FavoritesMigration`")
    }
}
