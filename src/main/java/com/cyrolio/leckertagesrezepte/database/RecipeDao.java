/*
 * Room queries on the recipe table. They insert or replace rows, set favorite state, delete rows
 * that were never favored, page non-search recipes three at a time by favorite date, and expose
 * search results and recipes of the day as LiveData that refreshes when the table changes.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface RecipeDao {


    /**
     * REPLACE removes any row with the same (id, is_search_result) before inserting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertRecipe(Recipe recipe);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public void updateRecipe(Recipe recipe);

    /**
     * After this, loadSearchedRecipes returns nothing until rows are again stored with
     * is_last_search set.
     */
    @Query("update recipe set is_last_search = 0/*false*/ where is_search_result = 1/*true*/ and is_last_search = 1/*true*/")
    void updateRecipesNotToBeInNextSearchResult();

    /**
     * Matches on id alone, so both key variants of that id change. Returns the number of rows
     * updated.
     */
    @Query("update recipe set isFavorite = :isFavorite, date_added_to_fav = :dateAdded WHERE id = :id")
    int updateRecipe(String id, boolean isFavorite, long dateAdded);

    /**
     * Deletes only rows whose favorite date is 0 or negative.
     */
    @Query("delete from recipe where id = :id and date_added_to_fav <= 0")
    void deleteRecipe(String id);

    @Query("select * from recipe WHERE id = :id")
    Recipe loadRecipeById(String id);

    @Query("select * from recipe where is_search_result = 0/*false*/ order by date_added_to_fav DESC limit 3")
    public List<Recipe> loadFirstThreeRecipes();

    /**
     * Next page after loadFirstThreeRecipes: pass the date of the last row already shown to get
     * the three older rows.
     */
    @Query("select * from recipe where is_search_result = 0/*false*/ and date_added_to_fav < :dateAdded order by date_added_to_fav DESC limit 3")
    List<Recipe> loadNextDateRecipes(String dateAdded);

    @Query("select * from recipe where is_search_result = 0/*false*/ " +
            "and isFavorite = :isFavorite order by date_added_to_fav DESC")
    List<Recipe> loadFavoriteRecipesOrderedByDate(boolean isFavorite);

    @Query("select DISTINCT * from recipe where is_search_result = 1/*true*/ and is_last_search = 1/*true*/")
    LiveData<List<Recipe>> loadSearchedRecipes();

    @Query("select DISTINCT * from recipe where is_search_result = 0/*false*/")
    LiveData<List<Recipe>> loadRecipesOfTheDay();
}
