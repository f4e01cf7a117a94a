package com.cyrolio.leckertagesrezepte.database;

import android.content.Context;

import androidx.room.Room;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

    /**
     * Singleton, so the whole app shares one Room database. The application context is used so the
     * database does not keep an Activity alive. "lecker" is the file name, and changing it would
     * open a new, empty database.
     */
    @Provides
    @Singleton
    AppDatabase provideDb(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(),
                AppDatabase.class, "lecker")
                .addMigrations(AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5)
                .build();
    }

    /**
     * Each DAO is a singleton taken from the single shared database instance.
     */
    @Provides
    @Singleton
    RecipeDao provideRecipeDao(AppDatabase db) {
        return db.recipeDao();
    }

    @Provides
    @Singleton
    IngredientRecordDao provideIngredientRecordDao(AppDatabase db) {
        return db.ingredientRecordDao();
    }

    @Provides
    @Singleton
    InstructionRecordDao provideInstructionRecordDao(AppDatabase db) {
        return db.instructionRecordDao();
    }

    @Provides
    @Singleton
    CookBookDao provideCookBookDao(AppDatabase db) {
        return db.cookBookDao();
    }

    @Provides
    @Singleton
    CookBookNameDao provideCookBookNameDao(AppDatabase db) {
        return db.cookBookNameDao();
    }

    @Provides
    @Singleton
    SearchTextDao provideSearchTextDao(AppDatabase db) {
        return db.searchTextDao();
    }

    @Provides
    @Singleton
    IngredientRecordShoppingDao provideIngredientRecordShoppingDao(AppDatabase db) {
        return db.ingredientRecordShoppingDao();
    }

    @Provides
    @Singleton
    FavoritesMigrationDao provideFavoritesMigrationDao(AppDatabase db) {
        return db.favoritesMigrationDao();
    }

    @Provides
    @Singleton
    FavoriteRecipeDao provideFavoriteRecipeDao(AppDatabase db) {
        return db.favoriteRecipeDao();
    }
}
