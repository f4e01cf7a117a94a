/*
 * Moves the schema from version 4 to 5 by copying old favorites into FavoriteRecipe and adding
 * ingredient and instruction text columns to Recipe.
 */
package com.cyrolio.leckertagesrezepte.database.migrations

import android.database.sqlite.SQLiteException
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migrate the old favorites table to the FavoriteRecipe table
 */
object From04To05 : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteRecipe` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT)")

        // A failed copy, such as when favorites no longer exists, is only logged, so the columns
        // are still added and FavoriteRecipe stays empty.
        try {
            database.execSQL("INSERT INTO FavoriteRecipe (recipeId) SELECT content_id FROM favorites")
        } catch (e: SQLiteException) {
            Log.e("DB_UPGRADE", "Failed to get old recipes: " + e.message)
        }

        // add columns for ingredients and instructions
        database.execSQL("ALTER TABLE Recipe ADD 'ingredients' TEXT")
        database.execSQL("ALTER TABLE Recipe ADD 'instructions' TEXT")
    }
}
