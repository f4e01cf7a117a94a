/*
 * Declares the Room operations on ingredient rows: load every row with a given recipeId, insert
 * one row, and delete all rows of a recipe.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface IngredientRecordDao {

    @Query("select * from IngredientRecord where recipeId = :recipeId")
    List<IngredientRecord> loadIngredientsByRecipeId(String recipeId);

    /**
     * With IGNORE, a row whose id already exists is skipped without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertIngredient(IngredientRecord ingredientRecord);

    @Query("delete from IngredientRecord where recipeId = :recipeId")
    void deleteIngredientsForRecipe(String recipeId);

}
