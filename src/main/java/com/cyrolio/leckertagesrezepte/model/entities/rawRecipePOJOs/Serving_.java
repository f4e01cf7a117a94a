/*
 * Same three fields as Serving; NutritionFacts uses this one as its portion.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

public class Serving_ {

    public String yield = "";
    public String servingUnit = "";
    public int quantity = 0;

}
