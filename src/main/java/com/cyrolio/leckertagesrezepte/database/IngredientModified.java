/*
 * Holds one ingredient line split into seven text parts: quantity with prefix, unit with postfix,
 * and ingredient name with prefix and postfix. Fields are set only by the constructor and read
 * through getters, so an instance cannot be changed from outside.
 */
package com.cyrolio.leckertagesrezepte.database;

public class IngredientModified {

    private String quantityPrefix;
    private String quantity;
    private String unit;
    private String unitPostfix;
    private String ingredientPrefix;
    private String ingredientName;
    private String ingredientPostfix;

    public String getQuantityPrefix() {
        return quantityPrefix;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitPostfix() {
        return unitPostfix;
    }

    public String getIngredientPrefix() {
        return ingredientPrefix;
    }

    public String getIngredientName() {
        return ingredientName;
    }

    public String getIngredientPostfix() {
        return ingredientPostfix;
    }

    /**
     * Each argument is stored as given, nulls included, in the same order as the fields are
     * declared.
     */
    public IngredientModified(String quantityPrefix, String quantity, String unit, String unitPostfix, String ingredientPrefix, String ingredientName, String ingredientPostfix) {
        this.quantityPrefix = quantityPrefix;
        this.quantity = quantity;
        this.unit = unit;
        this.unitPostfix = unitPostfix;
        this.ingredientPrefix = ingredientPrefix;
        this.ingredientName = ingredientName;
        this.ingredientPostfix = ingredientPostfix;
    }
}
