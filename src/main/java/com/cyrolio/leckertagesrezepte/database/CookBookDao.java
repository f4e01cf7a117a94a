/*
 * Lists the queries on CookBook rows, where a cookbook exists only as the set of rows sharing a
 * cookbook_name. Renaming or deleting a cookbook therefore touches every matching row. The only
 * unique key is the generated id, so inserting the same name and recipe twice stores two rows.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CookBookDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertCookBook(CookBook cookBook);

    @Query("select * from CookBook where recipeId = :recipeId")
    List<CookBook> loadCookbooksWithRecipeId(String recipeId);

    @Query("delete from CookBook where recipeId = :recipeId and cookbook_name = :cookbook_name")
    void deleteRecipeFromOneCookBook(String recipeId, String cookbook_name);

    @Query("delete from CookBook where cookbook_name = :cookbook_name")
    void deleteCookbook(String cookbook_name);

    /**
     * Returns the imageId of every row in the named cookbook. There is no ORDER BY, so the list
     * order is whatever SQLite yields, and it is empty when no row matches.
     */
    @Query("select imageId from CookBook where cookbook_name = :cookbook_name")
    List<String> loadFirstImageIdOfCookBook(String cookbook_name);

    @Query("select * from CookBook where cookbook_name = :cookbook_name")
    List<CookBook> loadCookbooksByName(String cookbook_name);

    @Query("update CookBook set cookbook_name = :cookbook_name_new " +
            " where cookbook_name = :cookbook_name_origin")
    public void updateCookbookName(String cookbook_name_origin, String cookbook_name_new);

}
