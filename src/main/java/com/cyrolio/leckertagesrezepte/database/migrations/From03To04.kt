/*
 * Moves the database from schema version 3 to 4 by creating the recipe, ingredient, instruction,
 * search, cookbook and shopping tables, then copying the old favorites into a holding table.
 * Ingredient, instruction and cookbook rows point at Recipe through its text id, so Recipe is
 * created first. The last step writes a fixed identity hash into room_master_table, which is where
 * Room keeps the hash it compares against the compiled schema.
 */
package com.cyrolio.leckertagesrezepte.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object From03To04 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Recipe is keyed by a text id, and its INTEGER NOT NULL columns have no default, so every
        // insert must give each of them a value.
        database.execSQL("CREATE TABLE Recipe (id TEXT NOT NULL,servingUnit TEXT, dateAddedToFavorites INTEGER NOT NULL, imageId TEXT, servingQuantity INTEGER NOT NULL,isLastSearch INTEGER NOT NULL, calories INTEGER NOT NULL, isStaticJsonRecipe INTEGER NOT NULL, title TEXT, cookingTime INTEGER NOT NULL, carbohydrate INTEGER NOT NULL, difficulty INTEGER NOT NULL, productionDate TEXT, isSearchedRecipe INTEGER NOT NULL, dishType TEXT, protein INTEGER NOT NULL, fat INTEGER NOT NULL, shareUrl TEXT, nutritionPortion TEXT, isFavorite INTEGER NOT NULL, teaser TEXT, PRIMARY KEY(id))")
        // With SQLite foreign key enforcement on, deleting a Recipe row also deletes its
        // ingredient rows through ON DELETE CASCADE.
        database.execSQL("CREATE TABLE IF NOT EXISTS `IngredientRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quantityPrefix` TEXT, `quantity` TEXT, `unit` TEXT, `unitPostfix` TEXT, `ingredientPrefix` TEXT, `ingredientName` TEXT, `ingredientPostfix` TEXT, `recipeId` TEXT, FOREIGN KEY(`recipeId`) REFERENCES `Recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexing recipeId means lookups and cascading deletes by recipe need not scan the whole
        // table.
        database.execSQL("CREATE  INDEX `index_IngredientRecord_recipeId` ON `IngredientRecord` (`recipeId`)")
        // This copy of ingredients has no recipeId, so its rows outlive the recipes they came
        // from.
        database.execSQL("CREATE TABLE IF NOT EXISTS IngredientRecordShopping (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, quantityPrefix TEXT, quantity TEXT, unit TEXT, unitPostfix TEXT, ingredientPrefix TEXT, ingredientName TEXT, ingredientPostfix TEXT, isCrossedOut INTEGER NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `InstructionRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `step` TEXT, `recipeId` TEXT, FOREIGN KEY(`recipeId`) REFERENCES `Recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE  INDEX `index_InstructionRecord_recipeId` ON `InstructionRecord` (`recipeId`)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `SearchText` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchedText` TEXT, `dateLastDateUsed` INTEGER NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `CookBook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cookbook_name` TEXT, `recipeId` TEXT, `imageId` TEXT, FOREIGN KEY(`recipeId`) REFERENCES `Recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE  INDEX `index_CookBook_recipeId` ON `CookBook` (`recipeId`)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `CookBookName` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `imageId` TEXT, `dateAddedToFavorites` INTEGER NOT NULL)")

        // Transfer previous favorites table to next databases favorites (FavoritesMigration)
        database.execSQL("CREATE TABLE IF NOT EXISTS `FavoritesMigration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT)")
        // Each content_id becomes a new row with its own autoincrement id; if favorites does not
        // exist, this call throws.
        database.execSQL("INSERT INTO FavoritesMigration (recipeId) SELECT content_id FROM favorites")

        // create room_master_table if needed and insert the new identity_hash
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites any row with the same id, so only one hash row is kept.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"92174050e779dccded246037194d684a\")")
    }
}
