package com.cyrolio.leckertagesrezepte.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * id is assigned on insert. recipeId is not marked unique, so repeats are possible.
 */
@Entity
public class FavoriteRecipe {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String recipeId;

    public FavoriteRecipe(String recipeId) {
        this.recipeId = recipeId;
    }
}
