/*
 * Room operations on the search history. They add a phrase, delete or re-date one by id, find rows
 * by exact text, and list every entry, most recently used first.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SearchTextDao {

    /**
     * If an insert hits an existing id, the row is dropped without raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void insertText(SearchText search);

    @Query("delete from SearchText where id = :id")
    void deleteSearchedtext(int id);

    @Query("update SearchText set dateLastDateUsed = :dateLastUsed " +
            " WHERE id = :id")
    int updateSearchText(int id, long dateLastUsed);

    @Query("select * from SearchText where searchedText = :searchedText")
    public List<SearchText> loadSearchedText(String searchedText);

    @Query("select * from SearchText ORDER BY dateLastDateUsed DESC")
    List<SearchText> loadAllSearchedTextsOrderedByDate();



}
