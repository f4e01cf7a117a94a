/*
 * Room entity for one ingredient line of a recipe, kept as a row of the IngredientRecord table and
 * tied to its recipe through recipeId; the seven text parts match those of IngredientModified.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class IngredientRecord {

    /**
     * An id of 0 is turned into NULL on insert, so the database assigns a new key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String quantityPrefix;
    public String quantity;
    public String unit;
    public String unitPostfix;
    public String ingredientPrefix;
    public String ingredientName;
    public String ingredientPostfix;
    public String recipeId;

    /**
     * recipeId comes first here, unlike the field order; id is not a parameter and stays 0 until
     * set.
     */
    public IngredientRecord(String recipeId, String quantityPrefix, String quantity, String unit, String unitPostfix, String ingredientPrefix, String ingredientName, String ingredientPostfix) {
        this.recipeId = recipeId;
        this.quantityPrefix = quantityPrefix;
        this.quantity = quantity;
        this.unit = unit;
        this.unitPostfix = unitPostfix;
        this.ingredientPrefix = ingredientPrefix;
        this.ingredientName = ingredientName;
        this.ingredientPostfix = ingredientPostfix;
    }
}
