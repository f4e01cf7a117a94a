/*
 * Declares the Room operations on the ingredient_shopping table: load all entries, insert one,
 * update or delete one by its primary key, clear the table, and search by name.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface IngredientRecordShoppingDao {

    @Query("select * from ingredient_shopping")
    List<IngredientRecordShopping> loadAllIngredientsFromShoppingList();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertIngredientShopping(IngredientRecordShopping ingredient);

    @Update
    void updateIngredientShopping(IngredientRecordShopping ingredient);

    @Delete
    void deleteIngredientFromShoppingList(IngredientRecordShopping ingredient);

    @Query("delete from ingredient_shopping")
    void deleteAllIngredientsFromShoppingList();

    /**
     * The name is wrapped in % on both sides, so "milch" matches "Vollmilch"; a null name makes
     * the pattern NULL and matches nothing.
     */
    @Query("SELECT * FROM ingredient_shopping WHERE ingredientName LIKE '%'||:name||'%'")
    List<IngredientRecordShopping> loadIngredientRecordByName(String name);
}
