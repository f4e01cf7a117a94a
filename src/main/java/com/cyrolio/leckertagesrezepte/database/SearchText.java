package com.cyrolio.leckertagesrezepte.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

@Entity(tableName = "SearchText")
public class SearchText {

    /**
     * Left at 0 so that inserting assigns a new id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "searchedText")
    public String searchedText;

    @ColumnInfo(name = "dateLastDateUsed")
    public long dateLastDateUsed;

    public SearchText(String search) {
        searchedText = search;
        dateLastDateUsed = Calendar.getInstance().getTime().getTime();
    }
}
