package com.cyrolio.leckertagesrezepte.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object From07To08 : Migration(7, 8) {

    /**
     * Rows in both tables are discarded, not copied. Both tables must exist, since DROP TABLE has
     * no IF EXISTS.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        // removing IngredientRecord and InstructionRecord; ingredients and instructions
        // are kept in the Recipe table
        database.execSQL("DROP TABLE IngredientRecord")
        database.execSQL("DROP TABLE InstructionRecord")

    }
}
