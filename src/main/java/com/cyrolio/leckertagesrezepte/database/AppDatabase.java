/*
 * Declares the Room database at schema version 17 and hands out DAOs for two groups of tables,
 * plus hand-written migrations for early versions. MIGRATION_3_4 builds the older table set and
 * copies favorite ids out of a legacy favorites table. MIGRATION_4_5 then adds a FavoriteRecipe
 * table and two text columns to Recipe, so it expects the Recipe table that MIGRATION_3_4 creates.
 * Each migration runs raw SQL on the SupportSQLiteDatabase Room passes in. Its table, column and
 * index names must match the entity annotations, or Room's schema check rejects the upgraded
 * database.
 */
package com.cyrolio.leckertagesrezepte.database;

import android.database.sqlite.SQLiteException;
import android.util.Log;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao;
import com.cyrolio.leckertagesrezepte.database.dao.Favorites;
import com.cyrolio.leckertagesrezepte.database.dao.RecipeUpdater;
import com.cyrolio.leckertagesrezepte.database.dao.SearchTermDao;
import com.cyrolio.leckertagesrezepte.database.dao.ShoppingItemDao;
import com.cyrolio.leckertagesrezepte.domain.CookbookBinder;
import com.cyrolio.leckertagesrezepte.domain.CookbookEntry;
import com.cyrolio.leckertagesrezepte.domain.IngredientNameSuggestion;
import com.cyrolio.leckertagesrezepte.domain.MeasureScaleSuggestion;
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary;
import com.cyrolio.leckertagesrezepte.domain.SearchTerm;
import com.cyrolio.leckertagesrezepte.domain.ShoppingItem;

/**
 * Room checks the schema it finds after migrating against the tables these seven entities
 * describe, and it picks migrations by their start and end versions to reach the version number
 * given here.
 */
@Database(
        entities = {RecipeSummary.class,
                CookbookBinder.class,
                CookbookEntry.class,
                SearchTerm.class,
                ShoppingItem.class,
                IngredientNameSuggestion.class,
                MeasureScaleSuggestion.class
        },
        version = 17)


public abstract class AppDatabase extends RoomDatabase {

    // Room supplies the implementation behind each abstract accessor, bound to this database
    // instance.
    public abstract Favorites favorites();
    public abstract CookbookDao cookbooks();
    // Written fully qualified because the unqualified name RecipeDao in this class resolves to the
    // same-package type returned further down.
    public abstract com.cyrolio.leckertagesrezepte.database.dao.RecipeDao recipes();
    public abstract RecipeUpdater recipeUpdater();
    public abstract SearchTermDao searchTerms();
    public abstract ShoppingItemDao shoppingItems();

    // The older generation's DAOs. From11To12 drops their tables, so at version 17 they are not
    // reached.
    public abstract FavoriteRecipeDao favoriteRecipeDao();
    public abstract RecipeDao recipeDao();
    public abstract IngredientRecordDao ingredientRecordDao();
    public abstract IngredientRecordShoppingDao ingredientRecordShoppingDao();
    public abstract InstructionRecordDao instructionRecordDao();
    public abstract SearchTextDao searchTextDao();
    public abstract CookBookDao cookBookDao();
    public abstract CookBookNameDao cookBookNameDao();
    public abstract FavoritesMigrationDao favoritesMigrationDao();


        // Builds the older table set in one pass and seeds FavoritesMigration from the legacy
        // favorites table. It is the first migration a version 3 database runs.
        static final Migration MIGRATION_3_4 = new Migration(3, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Unlike the statements after it, this one has no IF NOT EXISTS, so a version 3
                // database must not already contain a Recipe table, or execSQL throws and the
                // upgrade stops.
                database.execSQL("CREATE TABLE Recipe (id TEXT NOT NULL,servingUnit TEXT, dateAddedToFavorites INTEGER NOT NULL, imageId TEXT, servingQuantity INTEGER NOT NULL,isLastSearch INTEGER NOT NULL, calories INTEGER NOT NULL, isStaticJsonRecipe INTEGER NOT NULL, title TEXT, cookingTime INTEGER NOT NULL, carbohydrate INTEGER NOT NULL, difficulty INTEGER NOT NULL, productionDate TEXT, isSearchedRecipe INTEGER NOT NULL, dishType TEXT, protein INTEGER NOT NULL, fat INTEGER NOT NULL, shareUrl TEXT, nutritionPortion TEXT, isFavorite INTEGER NOT NULL, teaser TEXT, PRIMARY KEY(id))");
                // With ON DELETE CASCADE, deleting a Recipe row also removes its IngredientRecord
                // rows, provided SQLite enforces foreign keys on the connection.
                database.execSQL("CREATE TABLE IF NOT EXISTS `IngredientRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quantityPrefix` TEXT, `quantity` TEXT, `unit` TEXT, `unitPostfix` TEXT, `ingredientPrefix` TEXT, `ingredientName` TEXT, `ingredientPostfix` TEXT, `recipeId` TEXT, FOREIGN KEY(`recipeId`) REFERENCES `Recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The index name follows Room's index_<table>_<column> pattern for an @Index on
                // recipeId, which lets the schema check match it.
                database.execSQL("CREATE  INDEX `index_IngredientRecord_recipeId` ON `IngredientRecord` (`recipeId`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS IngredientRecordShopping (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, quantityPrefix TEXT, quantity TEXT, unit TEXT, unitPostfix TEXT, ingredientPrefix TEXT, ingredientName TEXT, ingredientPostfix TEXT, isCrossedOut INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `InstructionRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `step` TEXT, `recipeId` TEXT, FOREIGN KEY(`recipeId`) REFERENCES `Recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE  INDEX `index_InstructionRecord_recipeId` ON `InstructionRecord` (`recipeId`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `SearchText` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchedText` TEXT, `dateLastDateUsed` INTEGER NOT NULL)");
                // The columns must line up with the CookBook entity: cookbook_name is the column
                // name that entity maps its cookBookName field to.
                database.execSQL("CREATE TABLE IF NOT EXISTS `CookBook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cookbook_name` TEXT, `recipeId` TEXT, `imageId` TEXT, FOREIGN KEY(`recipeId`) REFERENCES `Recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE  INDEX `index_CookBook_recipeId` ON `CookBook` (`recipeId`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `CookBookName` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `imageId` TEXT, `dateAddedToFavorites` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `FavoritesMigration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT)");
                // Requires a favorites table with a content_id column at version 3. This copy has
                // no try block, so an SQLiteException propagates out of migrate.
                database.execSQL("INSERT INTO FavoritesMigration (recipeId) SELECT content_id FROM favorites");

                // Room stores its schema identity hash in this table and compares it on open. The
                // fixed row written next is what it reads back.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"92174050e779dccded246037194d684a\")");

            }
        };

    // Runs after MIGRATION_3_4 and relies on the Recipe table created there for the two ALTER
    // statements.
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Create FavoriteRecipe table
            database.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteRecipe` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` TEXT)");

            // Copy data to new table, if error (e.g. table doesn't exist), log it and continue
            try {
                database.execSQL("INSERT INTO FavoriteRecipe (recipeId) SELECT content_id FROM favorites");
            } catch (SQLiteException e) {
                // Only the message is logged, so the migration carries on and FavoriteRecipe stays
                // empty when the legacy table is absent.
                Log.e("DB_UPGRADE", "Failed to get old recipes: " + e.getMessage());
            }

            // Add columns to Recipe table
            database.execSQL("ALTER TABLE Recipe ADD 'ingredients' TEXT");
            // SQLite's ADD has no IF NOT EXISTS form, so running this against a Recipe table that
            // already has these columns throws. Existing rows get NULL in both new columns.
            database.execSQL("ALTER TABLE Recipe ADD 'instructions' TEXT");
        }
    };


}
