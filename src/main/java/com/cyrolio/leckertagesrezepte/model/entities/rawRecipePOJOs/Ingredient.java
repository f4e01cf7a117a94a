/*
 * One ingredient line, held as rawText and also as separate quantity, unit and name strings, each
 * with its own prefix or postfix string.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

public class Ingredient {

    public String quantity_prefix = "";
    public String unit_postfix = "";
    public String rawText = "";
    public String unit = "";
    public String ingredient_postfix = "";
    public String ingredient_prefix = "";
    public String id = "";
    public String quantity = "";
    public String ingredientName = "";

}
