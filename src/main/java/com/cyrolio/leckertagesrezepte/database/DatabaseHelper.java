/*
 * Wraps the app's DAOs and Settings so callers reach local storage through one object, and most
 * methods forward to a single DAO call. The main work is in addRecipes and addRecipe. They turn
 * downloaded Result objects into flat Recipe rows, pulling out the publication date, nutrition
 * values, first image and site link. Ingredient and instruction groups are stored as Gson JSON
 * strings. addCookBook, addCookBookName, addIngredientRecordShopping,
 * updateIngredientRecordShopping, deleteFavoriteRecipe and the methods named with "InBackground"
 * start a new Thread. They return without reporting completion, while all other methods run on the
 * caller's thread.
 */
package com.cyrolio.leckertagesrezepte.database;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Ingredient;
import com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.IngredientGroup;
import com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.InstructionGroup;
import com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Result;
import com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Usage;
import com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Usage_;
import com.cyrolio.leckertagesrezepte.settings.Settings;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DatabaseHelper {
    /**
     * Brand value, compared after lower-casing, that selects which usage supplies the recipe URL.
     */
    private static final String LECKER_DE = "lecker.de";

    private final RecipeDao recipeDao;
    private final IngredientRecordDao ingredientRecordDao;
    private final InstructionRecordDao instructionRecordDao;
    private final CookBookDao cookBookDao;
    private final CookBookNameDao cookBookNameDao;
    private final SearchTextDao searchTextDao;
    private final IngredientRecordShoppingDao ingredientRecordShoppingDao;

    private final Settings settings;

    private final FavoritesMigrationDao favoritesMigrationDao;

    private final FavoriteRecipeDao favoriteRecipeDao;

    @Inject
    public DatabaseHelper(RecipeDao recipeDao, IngredientRecordDao ingredientRecordDao,
                          InstructionRecordDao instructionRecordDao,
                          CookBookDao cookBookDao, CookBookNameDao cookBookNameDao, SearchTextDao searchTextDao,
                          IngredientRecordShoppingDao ingredientRecordShoppingDao,
                          FavoritesMigrationDao favoritesMigrationDao,
                          FavoriteRecipeDao favoriteRecipeDao,
                          Settings settings) {

        this.recipeDao = recipeDao;
        this.ingredientRecordDao = ingredientRecordDao;
        this.instructionRecordDao = instructionRecordDao;
        this.cookBookDao = cookBookDao;
        this.cookBookNameDao = cookBookNameDao;
        this.searchTextDao = searchTextDao;
        this.ingredientRecordShoppingDao = ingredientRecordShoppingDao;
        this.favoritesMigrationDao = favoritesMigrationDao;
        this.favoriteRecipeDao = favoriteRecipeDao;
        this.settings = settings;
    }

    /**
     * Each result is checked by id. A missing recipe is inserted, but a searched one only when the
     * setting allows it. An existing recipe only gets its searched and last-search flags
     * overwritten, so isFavorite affects new rows only. An empty list does nothing.
     */
    public void addRecipes(List<Result> results,
                           boolean isSearchedRecipe,
                           boolean isLastSearch,
                           boolean isFavorite) {
        for (Result result : results) {
            // The lookup is by id only, so the same Result appearing twice is inserted once and
            // then treated as existing.
            Recipe recipe = recipeDao.loadRecipeById(result.id);

            if (recipe == null) {
                if (isSearchedRecipe) {

                    // searched recipes are only stored when enabled in the settings
                    if (settings.isStoringOfSearchedRecipesEnabled()) {
                        // isStaticJson is always false for recipes arriving through this path.
                        addRecipe(result, isSearchedRecipe, false, isLastSearch, isFavorite);
                    }

                } else {
                    // it's a recipe of the day => those are stored
                    addRecipe(result, isSearchedRecipe, false, isLastSearch, isFavorite);
                }

            } else {
                // The stored row is kept as is apart from the two flags below, so its content is
                // not refreshed from the new result.
                Log.d("DatabaseHelper", "recipe " + recipe.getId() + " is already in DB");

                // only update searched state fields
                recipe.setSearchedRecipe(isSearchedRecipe);
                recipe.setLastSearch(isLastSearch);

                // update it in database
                recipeDao.updateRecipe(recipe);
            }
        }
    }

    /**
     * Runs addRecipes on a new thread and returns at once. The results list is read later on that
     * thread, so the caller should not change it afterwards.
     */
    public void addRecipesInBackgroundThread(List<Result> results,
                                             boolean isSearchedRecipe,
                                             boolean isLastSearch,
                                             boolean isFavorite) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                addRecipes(results, isSearchedRecipe, isLastSearch, isFavorite);
            }
        }).start();


    }

    /**
     * Builds and inserts one Recipe from the nested result. Each nested object dereferenced below
     * must be non-null, or a NullPointerException is thrown before anything is stored.
     */
    public void addRecipe(Result result, boolean isSearchedRecipe, boolean isStaticJson, boolean isLastSearch, boolean isFavorite) {

        // This stays empty unless some usage carries a recipe-of-the-day tag with a non-empty
        // date.
        String publicationDate = "";

        List<Usage> usages = result.publicationMeta.usages;

        for (Usage usage1 : usages) {

            List<String> publicationTags = usage1.usage.publicationTags;

            for (String publicationTag : publicationTags) {

                // A substring match, so any tag containing the text counts. The break leaves only
                // the tag loop, so later usages are still checked and the last matching date wins:
                // two tagged usages with d1 and d2 give d2.
                if (publicationTag.contains("recipeoftheday")) {

                    String date = usage1.usage.publicationDate;

                    if (date != null && !date.isEmpty()) {
                        publicationDate = date;
                    }
                    break;
                }
            }
        }

        String course = result.documentData.course;
        int servingQuantity = result.documentData.serving.quantity;
        String servingUnit = result.documentData.serving.servingUnit;
        List<IngredientGroup> ingredientGroups = result.documentData.ingredientGroups;
        int cookingTime = result.documentData.cookingTime.cooking;
        int difficulty = result.customData.leckerDe.difficulty;
        List<InstructionGroup> instructionGroups = result.documentData.instructionGroups;
        int calories = result.documentData.nutritionFacts.calories;
        int carbohydrate = result.documentData.nutritionFacts.carbohydrate;
        int protein = result.documentData.nutritionFacts.protein;
        int fat = result.documentData.nutritionFacts.fat;
        String yield = result.documentData.nutritionFacts.serving.yield;
        String imageId = null;

        // Only the first image is kept; with no images the recipe stores a null image id.
        if (result.documentData.images.size() > 0) {
            imageId = result.documentData.images.get(0).image.imageId;
        }

        String teaser = result.documentData.teaser;


        String url = "";
        for (Usage usageEntry : usages) {
            Usage_ usageDetails = usageEntry.usage;

            // brand must be non-null for toLowerCase. The last lecker.de usage with a non-null URL
            // wins, and without one the URL stays empty.
            if (usageDetails.brand.toLowerCase().equals(LECKER_DE)) {
                if (usageDetails.url != null) {
                    url = usageDetails.url;
                }
            }
        }

        // Rebuilds each ingredient group with cleaned names so the stored JSON holds readable
        // text.
        List<IngredientGroupModified> ingredientGroupModifieds = new ArrayList<>();

        for (IngredientGroup ingredientGroup : ingredientGroups) {
            String name = ingredientGroup.name;
            List<IngredientModified> ingredientModifieds = new ArrayList<>();

            for (Ingredient ingredient : ingredientGroup.ingredients) {

                String ingredientName = ingredient.ingredientName;
                // This turns the numeric entities for parentheses back into characters. For
                // example, "Mehl &#40;Type 405&#41;" becomes "Mehl (Type 405)". The patterns
                // contain no regex metacharacters, so they match literally. ingredientName must be
                // non-null.
                ingredientName = ingredientName.replaceAll("&#40;", "(").replaceAll("&#41;", ")");

                String ingredientPostfix = ingredient.ingredient_postfix;
                // The same entity replacement applied to the postfix, which must also be non-null.
                ingredientPostfix = ingredientPostfix.replaceAll("&#40;", "(").replaceAll("&#41;", ")");

                IngredientModified ingredientModified = new IngredientModified(
                        ingredient.quantity_prefix,
                        ingredient.quantity,
                        ingredient.unit,
                        ingredient.unit_postfix,
                        ingredient.ingredient_prefix,
                        ingredientName,
                        ingredientPostfix);

                ingredientModifieds.add(ingredientModified);
            }

            IngredientGroupModified ingredientGroupModified = new IngredientGroupModified(name, ingredientModifieds);
            ingredientGroupModifieds.add(ingredientGroupModified);
        }

        // Ingredients and instructions go into the recipe row as JSON strings; instructions are
        // serialized exactly as received.
        Gson gson = new Gson();
        String ingredientsJson = gson.toJson(ingredientGroupModifieds);
        String instructionsJson = gson.toJson(instructionGroups);

        Recipe entity = new Recipe(result.id,
                result.documentData.title,
                publicationDate,
                course,
                servingQuantity,
                servingUnit,
                cookingTime,
                difficulty,
                isFavorite,
                imageId,
                isSearchedRecipe,
                calories,
                carbohydrate,
                protein,
                fat,
                yield,
                teaser,
                isStaticJson,
                url,
                isLastSearch,
                ingredientsJson,
                instructionsJson);

        // add the recipe to the database
        recipeDao.insertRecipe(entity);

        Log.d("DatabaseHelper", " new recipe " + entity.toString());
    }

    /**
     * Static JSON recipes are stored as not searched, not last search and not favorite, regardless
     * of settings.
     */
    public void addStaticJsonRecipe(Result result) {
        addRecipe(result, false, true, false, false);
    }

    /**
     * Any stored copy is deleted and the recipe is re-added as a favorite, so migrated data
     * replaces the old row. The delete and the insert are separate calls.
     */
    public void addMigratedRecipe(Result result) {

        Recipe recipe = recipeDao.loadRecipeById(result.id);

        if (recipe != null) {
            Log.d("DatabaseHelper", "recipe " + result.id + " already exists, delete it");
            recipeDao.deleteRecipe(result.id);
        }

        Log.d("DatabaseHelper", "recipe " + result.id + " let's add it");

        addRecipe(result, false, false, false, true);
    }

    public LiveData<List<Recipe>> loadRecipesOfTheDay() {
        return recipeDao.loadRecipesOfTheDay();
    }

    public LiveData<List<Recipe>> loadSearchedRecipes() {
        return recipeDao.loadSearchedRecipes();
    }

    public Recipe loadRecipeById(String id) {
        return recipeDao.loadRecipeById(id);
    }

    public List<IngredientRecord> loadIngredientsByRecipeId(String id) {
        return ingredientRecordDao.loadIngredientsByRecipeId(id);
    }

    public List<InstructionRecord> loadInstructionsByRecipeId(String id) {
        return instructionRecordDao.loadInstructionsByRecipeId(id);
    }

    public void updateRecipe(String id, boolean isFavorite) {
        // The current time in milliseconds since the epoch is passed alongside the favorite flag.
        recipeDao.updateRecipe(id, isFavorite, Calendar.getInstance().getTime().getTime());
    }

    public List<Recipe> loadFavoriteRecipes() {
        // true selects the favorites.
        return recipeDao.loadFavoriteRecipesOrderedByDate(true);
    }

    public List<Recipe> loadNextThreeRecipes(String lastPublicationDate) {
        return recipeDao.loadNextDateRecipes(lastPublicationDate);
    }

    public List<Recipe> loadFirstThreeRecipes() {
        return recipeDao.loadFirstThreeRecipes();
    }

    public void addCookBook(String cookBookName, String recipeId, String imageId) {
        // Inserts on a new thread, so the cookbook entry may not exist yet when this method
        // returns.
        new Thread(() -> {
            CookBook cookBook = new CookBook(cookBookName, recipeId, imageId);
            cookBookDao.insertCookBook(cookBook);
        }).start();

    }

    public void deleteRecipeFromOneCookBook(String recipeId, String cookBookName) {
        cookBookDao.deleteRecipeFromOneCookBook(recipeId, cookBookName);
    }

    public List<CookBook> loadCookbooksByName(String cookBookName) {
        return cookBookDao.loadCookbooksByName(cookBookName);
    }

    public void deleteCookBook(String cookBookName) {
        cookBookDao.deleteCookbook(cookBookName);
    }

    public void updateCookBookName(String cookbookNameOrigin, String cookbookNameNew) {
        cookBookDao.updateCookbookName(cookbookNameOrigin, cookbookNameNew);
    }

    public List<CookBook> loadCookbooksWithRecipeId(String recipeId) {
        return cookBookDao.loadCookbooksWithRecipeId(recipeId);
    }

    public void addCookBookName(String cookbookName, String imageId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The cookbook name is stamped with the current time in milliseconds, which
                // loadAllCookBookNamesOrderedByDate sorts on.
                CookBookName cookBookName1 = new CookBookName(cookbookName, imageId, Calendar.getInstance().getTime().getTime());
                cookBookNameDao.insertCookBookName(cookBookName1);
            }
        }).start();
    }

    /**
     * Same as addCookBookName but on the caller's thread, so the insert has finished, or was
     * ignored, when it returns.
     */
    public void addCookBookNameWithoutThread(String cookbookName, String imageId) {
        CookBookName cookBookName1 = new CookBookName(cookbookName, imageId, Calendar.getInstance().getTime().getTime());
        cookBookNameDao.insertCookBookName(cookBookName1);
    }

    public CookBookName getCookBookWithName(String cookbookName) {
        // Returns null when no cookbook has this title; with duplicates the first row found is
        // returned.
        return cookBookNameDao.getCookBookWithName(cookbookName);
    }

    public List<CookBookName> loadAllCookBookNames() {
        return cookBookNameDao.loadAllCookBookNames();
    }

    public List<CookBookName> loadAllCookBookNamesOrderedByDate() {
        return cookBookNameDao.loadAllCookBookNamesOrderedByDate();
    }

    public void deleteCookBookName(String cookbookName) {
        cookBookNameDao.deleteCookbookName(cookbookName);
    }

    public void updateCookBookNameTitle(String titleOrigin, String titleNew) {
        // The argument order is old title then new title, and every row with the old title is
        // renamed.
        cookBookNameDao.updateCookbookNameTitle(titleOrigin, titleNew);
    }

    public void updateCookBookNameCoverImage(String cookbookName, String imageId) {
        cookBookNameDao.updateCookbookNameCoverImage(cookbookName, imageId);
    }

    /**
     * Runs the cover-image update on a new thread; the parameters are final so the anonymous
     * Runnable can capture them.
     */
    public void updateCookBookNameCoverImageInBackgroundThread(final String cookbookName, final String imageId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                cookBookNameDao.updateCookbookNameCoverImage(cookbookName, imageId);
            }
        }).start();
    }


    public void updateSearchTextLastDateUsed(final int id) {
        // Stamps the search text with the current time in milliseconds.
        searchTextDao.updateSearchText(id, Calendar.getInstance().getTime().getTime());
    }

    public List<SearchText> loadAllSearchedTextsOrderedByDate() {
        return searchTextDao.loadAllSearchedTextsOrderedByDate();
    }

    public List<SearchText> loadSearchedText(String text) {
        return searchTextDao.loadSearchedText(text);
    }

    public void addSearchedText(String text) {
        SearchText searchText = new SearchText(text);
        searchTextDao.insertText(searchText);
    }

    public void deleteSearchedText(int id) {
        searchTextDao.deleteSearchedtext(id);
    }


    public void updateRecipesNotToBeInNextSearchResult() {
        recipeDao.updateRecipesNotToBeInNextSearchResult();
    }

    /**
     * Same DAO call as the method above, started on a new thread and not awaited.
     */
    public void updateRecipesNotToBeInNextSearchResultInBackground() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                recipeDao.updateRecipesNotToBeInNextSearchResult();
            }
        }).start();

    }

    /**
     * The insert happens on a new thread, so an immediate load may not include this record yet.
     */
    public void addIngredientRecordShopping(IngredientRecordShopping ingredientRecordShopping) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ingredientRecordShoppingDao.insertIngredientShopping(ingredientRecordShopping);
            }
        }).start();
    }

    /**
     * Inserts on the caller's thread, so the record is written before the method returns.
     */
    public void addIngredientRecordShoppingNotBackground(IngredientRecordShopping ingredientRecordShopping) {
        ingredientRecordShoppingDao.insertIngredientShopping(ingredientRecordShopping);
    }

    /**
     * Updates on a new thread, so a later synchronous read may still see the old values.
     */
    public void updateIngredientRecordShopping(IngredientRecordShopping ingredientRecordShopping) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ingredientRecordShoppingDao.updateIngredientShopping(ingredientRecordShopping);
            }
        }).start();
    }

    public void updateIngredientRecordShoppingNotBackground(IngredientRecordShopping ingredientRecordShopping) {
        ingredientRecordShoppingDao.updateIngredientShopping(ingredientRecordShopping);
    }

    public List<IngredientRecordShopping> loadIngredientRecordShoppingByName(String ingredientName) {
        return ingredientRecordShoppingDao.loadIngredientRecordByName(ingredientName);
    }

    public List<IngredientRecordShopping> loadAllIngredientsFromShoppingList() {
        return ingredientRecordShoppingDao.loadAllIngredientsFromShoppingList();
    }

    public void deleteAllIngredientsFromShoppingList() {
        ingredientRecordShoppingDao.deleteAllIngredientsFromShoppingList();
    }

    public void deleteIngredientFromShoppingList(IngredientRecordShopping ingredientRecordShopping) {
        ingredientRecordShoppingDao.deleteIngredientFromShoppingList(ingredientRecordShopping);
    }

    public List<FavoriteRecipe> loadAllFavoriteRecipes() {

        return favoriteRecipeDao.loadAllFavoriteRecipe();
    }

    /**
     * Deletes on a new thread; the id is captured by the Runnable and read when the thread runs.
     */
    public void deleteFavoriteRecipe(String id) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                favoriteRecipeDao.deleteFavoriteRecipe(id);
            }
        }).start();
    }
}
