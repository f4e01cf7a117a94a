/*
 * Pairs a group name with its list of IngredientModified entries, both stored as given.
 */
package com.cyrolio.leckertagesrezepte.database;

import java.util.List;

public class IngredientGroupModified {

    public String name;
    public List<IngredientModified> ingredients;

    public IngredientGroupModified(String name, List<IngredientModified> ingredients) {
        this.name = name;
        this.ingredients = ingredients;
    }

}
