/*
 * Stores app preferences in an injected SharedPreferences: a shopping-list ingredient counter, a
 * first-run flag, a tracking flag that is only read with its default, and a flag for storing
 * searched recipes. Reads fall back to defaults when a key was never written. Every write goes
 * through edit().apply(), which updates the in-memory values at once and persists them in the
 * background.
 */
package com.cyrolio.leckertagesrezepte.settings;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultSettings implements Settings {

    private static final String KEY_INGREDIENT_NUMBER = "ingredient_number";
    private static final String KEY_FIRST_RUN = "first_run";
    private static final String KEY_IOL_TRACKING_ENABLED = "iol_tracking";
    private static final String KEY_STORING_OF_SEARCHED_RECIPES_ENABLED = "storing_of_searched_recipes_enabled";
    private static final String KEY_PUSH_NOTIFICATION_ENABLED = "push_notification";
    private static final String KEY_GOOGLE_ANALYTICS_ENABLED = "google_analytics";

    private final SharedPreferences mSharedPreferences;

    @Inject
    public DefaultSettings(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    @Override
    public void increaseNumberOfIngredientsInShoppingListByOne() {
        // Reads and then writes: the new value is the stored count plus one, so 3 becomes 4, and
        // with nothing stored the count starts from 0 and becomes 1.
        int currentNumberOfIngredients = getNumberOfIngredientsInShoppingList();
        mSharedPreferences.edit().putInt(KEY_INGREDIENT_NUMBER, currentNumberOfIngredients + 1).apply();
    }


    @Override
    public void decreaseNumberOfIngredientsInShoppingListByOne() {
        int currentNumberOfIngredients = getNumberOfIngredientsInShoppingList();
        // No lower bound is applied, so decreasing from 0 stores -1.
        mSharedPreferences.edit().putInt(KEY_INGREDIENT_NUMBER, currentNumberOfIngredients - 1).apply();
    }

    @Override
    public void deleteAllIngredientsInShoppingList() {
        mSharedPreferences.edit().putInt(KEY_INGREDIENT_NUMBER, 0).apply();
    }

    @Override
    public int getNumberOfIngredientsInShoppingList() {
        return mSharedPreferences.getInt(KEY_INGREDIENT_NUMBER, 0);
    }

    @Override
    public void setNotFirstRun() {
        mSharedPreferences.edit().putBoolean(KEY_FIRST_RUN, false).apply();
    }

    @Override
    public boolean isFirstRun() {
        // Defaults to true, so a fresh install reports a first run until setNotFirstRun writes
        // false.
        return mSharedPreferences.getBoolean(KEY_FIRST_RUN, true);
    }

    @Override
    public boolean isIOLTrackingEnabled() {
        // This class never writes this key, so the result is true unless the key already holds a
        // stored value.
        return mSharedPreferences.getBoolean(KEY_IOL_TRACKING_ENABLED, true);
    }

    @Override
    public void setStoringOfSearchedRecipesEnabled(boolean storingOfSearchedRecipesEnabled) {
        mSharedPreferences.edit().putBoolean(KEY_STORING_OF_SEARCHED_RECIPES_ENABLED, storingOfSearchedRecipesEnabled).apply();
    }

    @Override
    public boolean isStoringOfSearchedRecipesEnabled() {
        return mSharedPreferences.getBoolean(KEY_STORING_OF_SEARCHED_RECIPES_ENABLED, true);
    }
}
