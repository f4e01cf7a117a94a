/*
 * Moves the schema from version 6 to 7 with two new Recipe columns; existing rows get a null
 * credit and a voting value of 0.
 */
package com.cyrolio.leckertagesrezepte.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object From06To07 : Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {

        // image credits and voting for recipes
        database.execSQL("ALTER TABLE Recipe ADD 'imageCredit' TEXT")
        database.execSQL("ALTER TABLE Recipe ADD 'voting' INTEGER DEFAULT 0 NOT NULL")
    }
}
