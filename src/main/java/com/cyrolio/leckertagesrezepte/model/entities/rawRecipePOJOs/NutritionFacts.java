/*
 * Integer nutrition values (fat, protein, kilojoule, calories, carbohydrate) plus a Serving_
 * portion description.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

public class NutritionFacts {

    public int fat = 0;
    public int protein = 0;
    public int kilojoule = 0;
    public int calories = 0;
    public Serving_ serving = new Serving_();
    public int carbohydrate = 0;

}
