/*
 * Room entity for one shopping list entry, stored in the ingredient_shopping table with the same
 * seven text parts plus a crossed-out flag. Quantity and the crossed-out state have setters, so an
 * entry that has been loaded can be changed and saved back through an update.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ingredient_shopping")
public class IngredientRecordShopping {

    /**
     * An id of 0 gets a new key on insert; update and delete find the row by this id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String quantityPrefix;

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String quantity;
    public String unit;
    public String unitPostfix;
    public String ingredientPrefix;
    public String ingredientName;
    public String ingredientPostfix;
    public void setCrossedOut(boolean crossedOut) {
        isCrossedOut = crossedOut;
    }

    public boolean isCrossedOut;

    public IngredientRecordShopping(String quantityPrefix, String quantity, String unit, String unitPostfix, String ingredientPrefix, String ingredientName, String ingredientPostfix, boolean isCrossedOut) {
        this.quantityPrefix = quantityPrefix;
        this.quantity = quantity;
        this.unit = unit;
        this.unitPostfix = unitPostfix;
        this.ingredientPrefix = ingredientPrefix;
        this.ingredientName = ingredientName;
        this.ingredientPostfix = ingredientPostfix;
        this.isCrossedOut = isCrossedOut;
    }
}
