/*
 * Maps one row of the CookBook table: a single membership linking a cookbook, identified only by
 * its name string, to one recipe id and an image id. Deleting the referenced Recipe row cascades
 * to these rows.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(
        tableName = "CookBook",
        foreignKeys = @ForeignKey(
                entity = Recipe.class,
                parentColumns = "id",
                childColumns = "recipeId",
                onDelete = ForeignKey.CASCADE),
        indices = {@Index("recipeId")})



public class CookBook {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name="cookbook_name")
    public String cookBookName;

    @ColumnInfo(name="recipeId")
    public String recipeId;

    @ColumnInfo(name="imageId")
    public String imageId;

    // The id is left at 0 here; the insert turns 0 into NULL so SQLite assigns a key, and reads
    // set id after construction.
    public CookBook(String cookBookName, String recipeId, String imageId) {
        this.cookBookName = cookBookName;
        this.recipeId = recipeId;
        this.imageId = imageId;
    }

}
