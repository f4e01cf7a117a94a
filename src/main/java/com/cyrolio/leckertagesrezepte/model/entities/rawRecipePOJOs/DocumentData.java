/*
 * Core recipe content: title, classification strings, serving, grouped ingredients and
 * instructions, nutrition, cooking time, images and flavour and meal lists. Every list and nested
 * object is created when the instance is built, so a new instance has no null members.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

import java.util.ArrayList;
import java.util.List;

public class DocumentData {

    public boolean basic = false;
    public String course = "";
    public String cuisineOrigin = "";
    public List<Image> images = new ArrayList<>();
    public String title = "";
    public Serving serving = new Serving();
    public String cuisine = "";
    /**
     * Ingredients nest two levels deep: each group has a name and its own ingredient list.
     */
    public List<IngredientGroup> ingredientGroups = new ArrayList<>();
    public List<InstructionGroup> instructionGroups = new ArrayList<>();
    public NutritionFacts nutritionFacts = new NutritionFacts();
    public List<String> dietaryConsiderations = new ArrayList<>();
    public CookingTime cookingTime = new CookingTime();
    public List<String> meal = new ArrayList<>();
    public String teaser = "";
    public String season = "";
    public List<String> flavour = new ArrayList<>();
    public List<Object> notes = new ArrayList<>(); // TODO find and cast a proper type of object

}
