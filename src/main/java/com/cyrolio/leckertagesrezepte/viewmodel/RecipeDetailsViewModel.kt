/*
 * Holds the recipe shown on a detail screen and the next three recipes, loading each from the
 * database helper on the IO dispatcher and posting the results to LiveData that observers read.
 */
package com.cyrolio.leckertagesrezepte.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper
import com.cyrolio.leckertagesrezepte.database.Recipe
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecipeDetailsViewModel @Inject constructor(private val databaseHelper: DatabaseHelper?) :
    ViewModel() {
    val chosenRecipe = MutableLiveData<Recipe>()
    val nextThreeRecipes = MutableLiveData<List<Recipe>>()

    var isToolbarExpanded = true

    fun loadTheRecipe(recipeId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread, and a null helper posts
            // null.
            chosenRecipe.postValue(databaseHelper?.loadRecipeById(recipeId))
        }
    }

    fun loadNextThreeRecipes(productionDate: String?) {
        // Unlike loadTheRecipe, this requires a non-null helper.
        viewModelScope.launch(Dispatchers.IO) { nextThreeRecipes.postValue(
            databaseHelper!!.loadNextThreeRecipes(productionDate)
        ) }
    }
}
