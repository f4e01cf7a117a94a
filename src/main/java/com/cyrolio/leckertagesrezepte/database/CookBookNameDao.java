/*
 * Lists the queries on CookBookName rows, where title is the lookup key, though nothing makes it
 * unique. CookBook rows link to a cookbook only through the same name string, so a rename here
 * needs the matching CookBookDao.updateCookbookName call to keep them joined.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CookBookNameDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertCookBookName(CookBookName cookBookName);


    @Query("delete from CookBookName where title = :title")
    void deleteCookbookName(String title);

    @Query("Select * from CookBookName where title = :title")
    CookBookName getCookBookWithName(String title);

    @Query("select * from CookBookName")
    List<CookBookName> loadAllCookBookNames();


    /**
     * Newest first: a row stamped 200 comes before one stamped 100.
     */
    @Query("select * from CookBookName order by dateAddedToFavorites DESC" )
    List<CookBookName> loadAllCookBookNamesOrderedByDate();

    @Query("update CookBookName set title = :title_new " +
            " where title = :title_origin")
    public void updateCookbookNameTitle(String title_origin, String title_new);

    @Query("update CookBookName set imageId = :imageId " +
            " where title = :title")
    public void updateCookbookNameCoverImage(String title, String imageId);

}
