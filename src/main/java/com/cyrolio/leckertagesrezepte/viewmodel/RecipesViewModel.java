/*
 * Holds the recipe-of-the-day list for the view. The LiveData is taken once from DatabaseHelper at
 * construction. fetchRecipesOfTheDay passes a load request with an offset to ControllerContent and
 * does not touch that LiveData.
 */
package com.cyrolio.leckertagesrezepte.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cyrolio.leckertagesrezepte.controller.ControllerContent;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.database.Recipe;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * ViewModel fuer Recipes.
 * Recipe-of-the-day Daten werden geholt
 */
@Singleton
public class RecipesViewModel extends ViewModel {

    private DatabaseHelper mDatabaseHelper;
    public LiveData<List<Recipe>> recipesOfTheDay;
    private ControllerContent mControllerContent;

    @Inject
    public RecipesViewModel(DatabaseHelper databaseHelper, ControllerContent controllerContent) {
        mDatabaseHelper = databaseHelper;
        mControllerContent = controllerContent;

        // Must run after mDatabaseHelper is assigned, because it reads that field.
        subscribeToDbChanges();
    }

    /**
     * Die recipes-Liste aus DB werden geholt und ueber ViewModel der View weiter gegeben.
     */
    private void subscribeToDbChanges() {
        // Assigned only here, so getRecipesOfTheDay hands out this same object on every call.
        recipesOfTheDay = mDatabaseHelper.loadRecipesOfTheDay();
    }

    /**
     * Die recipes-Liste aus API werden geholt.
     */
    public void fetchRecipesOfTheDay(int offset) {
        Log.d("RecipesViewModel", "fetchRecipesOfTheDay");

        // Returns nothing and does not update recipesOfTheDay itself.
        mControllerContent.fetchRecipesOfTheDay(offset);
    }

    public LiveData<List<Recipe>> getRecipesOfTheDay() {
        return recipesOfTheDay;
    }

}
