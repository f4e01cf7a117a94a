/*
 * A named group of ingredients. The list starts empty rather than null.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

import java.util.ArrayList;
import java.util.List;

public class IngredientGroup {

    public String name = "";
    public List<Ingredient> ingredients = new ArrayList<>();

}
