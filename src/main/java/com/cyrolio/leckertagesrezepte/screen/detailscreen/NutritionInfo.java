/*
 * One line of nutrition text, set once at construction and shown as one list row.
 */
package com.cyrolio.leckertagesrezepte.screen.detailscreen;

public class NutritionInfo {

    private String nutritionText;

    public String getNutritionText() {
        return nutritionText;
    }

    public NutritionInfo(String nutritionText) {
        this.nutritionText = nutritionText;
    }
}
