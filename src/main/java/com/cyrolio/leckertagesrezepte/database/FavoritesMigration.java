package com.cyrolio.leckertagesrezepte.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Same shape as FavoriteRecipe. id is assigned on insert, and recipeId is not unique.
 */
@Entity
public class FavoritesMigration {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String recipeId;

    public FavoritesMigration(String recipeId) {
        this.recipeId = recipeId;
    }
}
