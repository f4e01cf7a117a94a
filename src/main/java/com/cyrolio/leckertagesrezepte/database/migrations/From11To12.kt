/*
 * Moves the schema from version 11 to 12 by dropping the five first-generation tables; without IF
 * EXISTS, each table must be present or its DROP throws.
 */
package com.cyrolio.leckertagesrezepte.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object From11To12 : Migration(11, 12) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE CookBook")
        database.execSQL("DROP TABLE CookBookName")
        database.execSQL("DROP TABLE Recipe")
        database.execSQL("DROP TABLE SearchText")
        database.execSQL("DROP TABLE IngredientRecordShopping")
    }
}
