/*
 * Holds one row of the Room table "recipe", keyed by id together with the search-result flag, so
 * one recipe id can exist once as a search result and once as a non-search entry. The constructor
 * fills every column except date_added_to_fav, which keeps its default 0 until
 * setDateAddedToFavorites is called. That favorite date drives the ordering in compareTo and the
 * ordering, paging and delete rules in RecipeDao. equals and hashCode compare only part of the
 * columns.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * With this composite key, a REPLACE insert overwrites only the row that has the same id and the
 * same is_search_result value.
 */
@Entity(tableName = "recipe",
        primaryKeys = {"id", "is_search_result"})
public class Recipe implements Comparable<Recipe> {

    // Must stay non-null: equals and hashCode call id.equals and id.hashCode without a null check.
    @NonNull
    @ColumnInfo(name = "id")
    private String id;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "production_date")
    private String productionDate;

    @ColumnInfo(name = "dish_type")
    private String dishType;

    @ColumnInfo(name = "serving_quantity")
    private int servingQuantity;

    @ColumnInfo(name = "cooking_time")
    private int cookingTime;

    @ColumnInfo(name = "difficulty")
    private int difficulty;

    @ColumnInfo(name = "isFavorite")
    private boolean isFavorite;

    @ColumnInfo(name = "image_id")
    private String imageId;

    // Timestamp used to sort favorites newest first. A value of 0 or less leaves the row open to
    // RecipeDao.deleteRecipe, and a positive value keeps it.
    @ColumnInfo(name = "date_added_to_fav")
    private long dateAddedToFavorites;

    // Part of the primary key: true for search results, false for the recipes queried as recipes
    // of the day and favorites.
    @ColumnInfo(name = "is_search_result")
    private boolean isSearchedRecipe;

    // Marks the search rows that loadSearchedRecipes returns;
    // updateRecipesNotToBeInNextSearchResult clears it on all of them.
    @ColumnInfo(name = "is_last_search")
    private boolean isLastSearch;

    @ColumnInfo(name = "calories")
    private int calories;

    @ColumnInfo(name = "carbohydrate")
    private int carbohydrate;

    @ColumnInfo(name = "protein")
    private int protein;

    @ColumnInfo(name = "fat")
    private int fat;

    @ColumnInfo(name = "nutrition_portion")
    private String nutritionPortion;

    @ColumnInfo(name = "serving_unit")
    private String servingUnit;

    @ColumnInfo(name = "teaser")
    private String teaser;

    @ColumnInfo(name = "is_static_json_recipe")
    private boolean isStaticJsonRecipe;

    @ColumnInfo(name = "share_url")
    private String shareUrl;

    @ColumnInfo(name = "ingredients")
    private String ingredients;

    @ColumnInfo(name = "instructions")
    private String instructions;

    public long getDateAddedToFavorites() {
        return dateAddedToFavorites;
    }

    public String getIngredients() {
        return ingredients;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setDateAddedToFavorites(long dateAddedToFavs) {
        dateAddedToFavorites = dateAddedToFavs;
    }

    public int getCookingTime() {
        return cookingTime;
    }

    public int getCalories() {
        return calories;
    }

    public int getCarbohydrate() {
        return carbohydrate;
    }

    public int getProtein() {
        return protein;
    }

    public int getFat() {
        return fat;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getDishType() {
        return dishType;
    }

    public String getImageId() {
        return imageId;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public String getTitle() {
        return title;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getServingQuantity() {
        return servingQuantity;
    }

    public String getNutritionPortion() {
        return nutritionPortion;
    }

    public String getServingUnit() {
        return servingUnit;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public boolean isSearchedRecipe() {
        return isSearchedRecipe;
    }

    public void setSearchedRecipe(boolean searchedRecipe) {
        isSearchedRecipe = searchedRecipe;
    }

    public void setLastSearch(boolean lastSearch) {
        isLastSearch = lastSearch;
    }

    public boolean isLastSearch() {
        return isLastSearch;
    }

    public String getTeaser() {
        return teaser;
    }

    public boolean isStaticJsonRecipe() {
        return isStaticJsonRecipe;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    // The parameter order differs from the field order (servingUnit comes right after
    // servingQuantity), so callers must match this signature and not the column list.
    // dateAddedToFavorites is not a parameter and starts at 0.
    public Recipe(@NonNull String id, String title, String productionDate,
                  String dishType, int servingQuantity, String servingUnit, int cookingTime, int difficulty,
                  boolean isFavorite, String imageId, boolean isSearchedRecipe,
                  int calories, int carbohydrate, int protein, int fat, String nutritionPortion,
                  String teaser, boolean isStaticJsonRecipe, String shareUrl,
                  boolean isLastSearch, String ingredients, String instructions) {
        this.id = id;
        this.title = title;
        this.productionDate = productionDate;
        this.dishType = dishType;
        this.servingQuantity = servingQuantity;
        this.servingUnit = servingUnit;
        this.cookingTime = cookingTime;
        this.difficulty = difficulty;
        this.isFavorite = isFavorite;
        this.imageId = imageId;
        this.isSearchedRecipe = isSearchedRecipe;

        this.calories = calories;
        this.carbohydrate = carbohydrate;
        this.protein = protein;
        this.fat = fat;
        this.nutritionPortion = nutritionPortion;
        this.teaser = teaser;
        this.isStaticJsonRecipe = isStaticJsonRecipe;
        this.shareUrl = shareUrl;
        this.isLastSearch = isLastSearch;

        this.ingredients = ingredients;
        this.instructions = instructions;
    }

    // Includes only id, title and the favorite flag.
    @Override
    public String toString() {
        return "Recipe{" +
                "id='" + id + '\'' +
                ", title='" + title +
                ", isfavorite='" + isFavorite +
                '}';
    }

    // Sorts the newest favorite date first. For example, if this has 200 and other has 100, the
    // first test (200 < 100) fails and the values differ, so it returns -1 and this sorts ahead.
    // Comparing the values instead of subtracting them avoids long overflow.
    @Override
    public int compareTo(Recipe other) {

        if (dateAddedToFavorites < other.dateAddedToFavorites) {
            return 1;
        } else if (dateAddedToFavorites == other.dateAddedToFavorites) {
            return 0;
        }

        return -1;
    }

    // Compares cooking time, difficulty, favorite flag, favorite date, id, title, production date,
    // dish type and image id. Nutrition, teaser, search flags, ingredients and the other columns
    // are ignored, so two rows that differ only in is_search_result are equal.
    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // The exact class check means a subclass instance is never equal to a Recipe.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Recipe recipe = (Recipe) o;

        if (cookingTime != recipe.cookingTime) {
            return false;
        }

        if (difficulty != recipe.difficulty) {
            return false;
        }

        if (isFavorite != recipe.isFavorite) {
            return false;
        }

        if (dateAddedToFavorites != recipe.dateAddedToFavorites) {
            return false;
        }

        if (!id.equals(recipe.id)) {
            return false;
        }

        // Null-safe: two null titles count as equal; null against non-null does not.
        if (title != null ? !title.equals(recipe.title) : recipe.title != null) {
            return false;
        }

        if (productionDate != null ? !productionDate.equals(recipe.productionDate) : recipe.productionDate != null) {
            return false;
        }

        if (dishType != null ? !dishType.equals(recipe.dishType) : recipe.dishType != null) {
            return false;
        }
        return imageId != null ? imageId.equals(recipe.imageId) : recipe.imageId == null;
    }

    // Hashes the same fields equals compares, so equal recipes get equal hashes. Each step
    // multiplies the running value by 31 and adds the next field.
    @Override
    public int hashCode() {

        int result = id.hashCode();

        result = 31 * result + (title != null ? title.hashCode() : 0);

        result = 31 * result + (productionDate != null ? productionDate.hashCode() : 0);

        result = 31 * result + (dishType != null ? dishType.hashCode() : 0);

        result = 31 * result + cookingTime;

        result = 31 * result + difficulty;

        // The boolean contributes 1 for true and 0 for false.
        result = 31 * result + (isFavorite ? 1 : 0);

        // Folds the long into an int by XOR-ing its upper and lower 32 bits. For example,
        // 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (dateAddedToFavorites ^ (dateAddedToFavorites >>> 32));

        result = 31 * result + (imageId != null ? imageId.hashCode() : 0);

        return result;
    }

}
