/*
 * Dagger module that opens one Room database and exposes its DAOs as singletons. provideDb builds
 * the AppDatabase named "lecker" with its migration chain. Every other method takes that database
 * and returns one of its DAO accessors, so Dagger must resolve the database before any DAO. DAO
 * types from the dao subpackage and DAO types from this package sit side by side, and both sets
 * are served from the same database instance.
 */
package com.cyrolio.leckertagesrezepte.database;

import android.content.Context;

import androidx.room.Room;

import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao;
import com.cyrolio.leckertagesrezepte.database.dao.RecipeUpdater;
import com.cyrolio.leckertagesrezepte.database.dao.SearchTermDao;
import com.cyrolio.leckertagesrezepte.database.dao.ShoppingItemDao;
import com.cyrolio.leckertagesrezepte.database.migrations.From03To04;
import com.cyrolio.leckertagesrezepte.database.migrations.From04To05;
import com.cyrolio.leckertagesrezepte.database.migrations.From05To06;
import com.cyrolio.leckertagesrezepte.database.migrations.From06To07;
import com.cyrolio.leckertagesrezepte.database.migrations.From07To08;
import com.cyrolio.leckertagesrezepte.database.migrations.From08To09;
import com.cyrolio.leckertagesrezepte.database.migrations.From09To10;
import com.cyrolio.leckertagesrezepte.database.migrations.From10To11;
import com.cyrolio.leckertagesrezepte.database.migrations.From11To12;
import com.cyrolio.leckertagesrezepte.database.migrations.From12To13;
import com.cyrolio.leckertagesrezepte.database.migrations.From13To14;
import com.cyrolio.leckertagesrezepte.database.migrations.From14To15;
import com.cyrolio.leckertagesrezepte.database.migrations.From15To16;
import com.cyrolio.leckertagesrezepte.database.migrations.From16To17;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

    @Provides
    @Singleton
    AppDatabase provideDb(Context context) {
        // The application context is used so the singleton database does not hold a shorter-lived
        // context such as an Activity. Room picks and chains the registered migrations whose start
        // and end versions lead from the stored version to the current one. No destructive
        // fallback is set, so a stored version that no chain of these migrations reaches makes
        // Room fail when it opens the file.
        return Room.databaseBuilder(context.getApplicationContext(),
                AppDatabase.class, "lecker")
                .addMigrations(From03To04.INSTANCE, From04To05.INSTANCE, From05To06.INSTANCE,
                        From06To07.INSTANCE, From07To08.INSTANCE, From08To09.INSTANCE,
                        From09To10.INSTANCE, From10To11.INSTANCE, From11To12.INSTANCE,
                        From12To13.INSTANCE, From13To14.INSTANCE, From14To15.INSTANCE,
                        From15To16.INSTANCE, From16To17.INSTANCE)
                .build();
    }

    /**
     * CookbookDao comes from the dao subpackage and is separate from this package's CookBookDao
     * below; the two names differ only in letter case.
     */
    @Provides
    @Singleton
    CookbookDao provideNewCookbookDao(AppDatabase db) {
        return db.cookbooks();
    }

    /**
     * The name is fully qualified because this package has its own RecipeDao, provided by
     * provideRecipeDao; the two are separate bindings.
     */
    @Provides
    @Singleton
    com.cyrolio.leckertagesrezepte.database.dao.RecipeDao provideNewRecipeDao(AppDatabase db) {
        return db.recipes();
    }

    @Provides
    @Singleton
    RecipeUpdater recipeUpdater(AppDatabase db) {
        return db.recipeUpdater();
    }

    @Provides
    @Singleton
    SearchTermDao searchTermDao(AppDatabase db) {
        return db.searchTerms();
    }

    @Provides
    @Singleton
    ShoppingItemDao shoppingItemDao(AppDatabase db) {
        return db.shoppingItems();
    }

    /**
     * Provides this package's RecipeDao, one of the types DatabaseHelper_Factory consumes, through
     * a separate accessor on the same database.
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
