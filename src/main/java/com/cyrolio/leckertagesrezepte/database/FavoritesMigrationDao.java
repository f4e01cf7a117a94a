/*
 * Room queries on FavoritesMigration: one reads every row, and the other deletes every row in a
 * single statement.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FavoritesMigrationDao {

    @Query("select * from FavoritesMigration")
    List<FavoritesMigration> loadAllMigratedFavorites();

    @Query("delete from FavoritesMigration")
    void deleteAllMigratedFavoritedRecipes();
}
