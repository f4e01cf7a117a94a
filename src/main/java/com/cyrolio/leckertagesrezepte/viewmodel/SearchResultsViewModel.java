package com.cyrolio.leckertagesrezepte.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cyrolio.leckertagesrezepte.controller.APICallback;
import com.cyrolio.leckertagesrezepte.controller.ControllerContent;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.database.Recipe;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * ViewModel fuer Suche Fragment.
 * Methoden fuer die Suche
 */
@Singleton
public class SearchResultsViewModel extends ViewModel {

    private DatabaseHelper mDatabaseHelper;
    public LiveData<List<Recipe>> searchedRecipes;
    private ControllerContent mControllerContent;

    @Inject
    public SearchResultsViewModel(DatabaseHelper databaseHelper, ControllerContent controllerContent) {
        mDatabaseHelper = databaseHelper;
        mControllerContent = controllerContent;

        // This runs in the constructor so searchedRecipes is assigned before getSearchedRecipes
        // can be called.
        subscribeToDbChanges();
    }

    /**
     * Die gesuchte recipes Liste aus DB werden geholt und ueber ViewModel der View weiter gegeben.
     */
    public void subscribeToDbChanges() {
        searchedRecipes = mDatabaseHelper.loadSearchedRecipes();
    }

    /**
     * Die gesuchte recipes Liste aus API werden geholt.
     */
    public void fetchSearchedRecipes(String searchedText, int offset, APICallback callback) {
        // The caller supplies a callback here, unlike the recipes-of-the-day fetch. Text, offset
        // and callback are passed through unchanged.
        mControllerContent.fetchSearchResults(searchedText, offset, callback);
    }

    public LiveData<List<Recipe>> getSearchedRecipes() {
        return searchedRecipes;
    }

}
