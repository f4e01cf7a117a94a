/*
 * Serves cook book data to the UI through three LiveData holders and runs every database call on
 * an IO coroutine that ends with the ViewModel. Each write is followed by a reload: a rename
 * reloads the renamed book's recipes and the book list, while cover changes and book deletions
 * reload the list. Removing a recipe from a book, or deleting a whole book, calls updateRecipe(id,
 * false) once no cook book still holds that recipe. With a null helper the database steps are
 * skipped, but posts and callbacks still happen. Callbacks run on the main thread.
 */
package com.cyrolio.leckertagesrezepte.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.leckertagesrezepte.database.CookBookName
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper
import com.cyrolio.leckertagesrezepte.database.Recipe
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CookBooksViewModel @Inject constructor(
    private val databaseHelper: DatabaseHelper?
) : ViewModel() {

    val cookBooks = MutableLiveData<MutableList<CookBookName>>()
    val cookBookRecipes = MutableLiveData<MutableList<Recipe>>()
    /**
     * Holds the old-to-new name pair, posted after a rename so observers can follow the change.
     */
    val cookBookName = MutableLiveData<Pair<String, String>?>()

    fun addCookBook(
        cookBookName: String,
        imageId: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseHelper?.addCookBookNameWithoutThread(
                cookBookName,
                imageId
            )
        }
    }

    fun getRecipesFromCookBookName(cookbookName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val recipes = mutableListOf<Recipe>()
            // Each cook book entry supplies a recipe id, and the full recipe is loaded separately
            // for each one.
            databaseHelper?.loadCookbooksByName(cookbookName)?.forEach {
                recipes.add(databaseHelper.loadRecipeById(it.recipeId))
            }
            // sorted() uses Recipe's natural ordering. postValue is used because this runs on an
            // IO thread.
            cookBookRecipes.postValue(recipes.sorted().toMutableList())
        }
    }

    fun updateCookBooks() {
        viewModelScope.launch(Dispatchers.IO) {
            cookBooks.postValue(
                databaseHelper?.loadAllCookBookNamesOrderedByDate()
            )
        }
    }

    fun updateCookBookName(oldName: String, newName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseHelper?.let {
                // Both the book entries and the title record are renamed before the reload, so the
                // lookup by newName finds the recipes.
                it.updateCookBookName(oldName, newName)
                it.updateCookBookNameTitle(oldName, newName)
                // These launch their own coroutines and are not awaited, so the pair below may be
                // posted before either list updates.
                getRecipesFromCookBookName(newName)
                updateCookBooks()
                this@CookBooksViewModel.cookBookName.postValue(oldName to newName)
            }
        }
    }

    fun updateCookbookNameImage(title: String, imageId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseHelper?.updateCookBookNameCoverImage(title, imageId)
            updateCookBooks()
        }
    }

    fun deleteRecipeFromOneCookBook(
        recipe: Recipe,
        cookBookName: String,
        onFinish: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseHelper?.deleteRecipeFromOneCookBook(
                recipe.id,
                cookBookName
            )
            val cookBooksWithCurrentName = databaseHelper?.loadCookbooksWithRecipeId(
                recipe.id
            )
            // The flag is cleared only when the lookup returned a list and that list is empty. A
            // null result leaves the recipe unchanged.
            if (databaseHelper != null && cookBooksWithCurrentName != null) {
                if (cookBooksWithCurrentName.isEmpty()) {
                    databaseHelper.updateRecipe(
                        recipe.id,
                        false
                    )
                }
            }
            // Callbacks are switched to the main thread so they can touch views. The shown list is
            // edited in place there, without posting a new value; onFinish is where callers react.
            withContext(Dispatchers.Main) {
                cookBookRecipes.value?.remove(recipe)
                onFinish()
            }
        }
    }

    fun deleteCookBookWithName(cookBookName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The entries are read before deletion, because their recipe ids cannot be looked up
            // afterwards.
            val books = databaseHelper?.loadCookbooksByName(cookBookName)
            databaseHelper?.deleteCookBook(cookBookName)
            databaseHelper?.deleteCookBookName(cookBookName)
            // Recipes no longer contained in any cook book lose their cook book flag
            books?.forEach {
                if (databaseHelper != null && databaseHelper.loadCookbooksWithRecipeId(it.recipeId)?.isEmpty() == true) {
                    databaseHelper.updateRecipe(
                        it.recipeId,
                        false
                    )
                }
            }
            // This runs after the deletions in the same coroutine, so the reloaded list no longer
            // contains the book.
            updateCookBooks()
        }
    }

    fun checkIfCookBookExists(cookBookName: String, ifExists: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any non-null lookup counts as existing. A null helper therefore reports false.
            val exists = databaseHelper?.getCookBookWithName(
                cookBookName
            ) != null
            withContext(Dispatchers.Main) {
                ifExists(exists)
            }
        }
    }
}
