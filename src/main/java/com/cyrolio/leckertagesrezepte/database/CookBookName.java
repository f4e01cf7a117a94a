/*
 * Maps one row of the CookBookName table, holding a cookbook's title, cover imageId and a
 * timestamp the DAO sorts by. Room writes dateAddedToFavorites through the constructor and reads
 * it through the getter, since the field is private.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "CookBookName")

public class CookBookName {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "title")
    public String title;


    @ColumnInfo(name="imageId")
    public String imageId;


    public long getDateAddedToFavorites() {
        return dateAddedToFavorites;
    }


    @ColumnInfo(name="dateAddedToFavorites")
    private long dateAddedToFavorites;


    /**
     * Room uses this constructor when loading rows, matching parameters to columns by name, then
     * sets id directly.
     */
    public CookBookName(String title, String imageId, long dateAddedToFavorites) {
        this.title = title;
        this.imageId = imageId;
        this.dateAddedToFavorites = dateAddedToFavorites;
    }


}
