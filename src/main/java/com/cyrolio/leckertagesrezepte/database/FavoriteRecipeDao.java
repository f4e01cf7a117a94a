/*
 * Room queries that read every FavoriteRecipe row and delete the rows whose recipeId equals a
 * given string.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FavoriteRecipeDao {

    @Query("select * from FavoriteRecipe")
    List<FavoriteRecipe> loadAllFavoriteRecipe();

    @Query("delete from FavoriteRecipe where recipeId = :id")
    void deleteFavoriteRecipe(String id);
}
