package com.cyrolio.leckertagesrezepte.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object From05To06 : Migration(5, 6) {

    /**
     * The new columns are nullable TEXT, so existing Recipe rows get NULL and need no default.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        // considerations, recipe of the day and video id added as columns
        database.execSQL("ALTER TABLE Recipe ADD 'considerations' TEXT")
        database.execSQL("ALTER TABLE Recipe ADD 'recipeOfTheDay' TEXT")
        database.execSQL("ALTER TABLE Recipe ADD 'videoId' TEXT")
    }
}
