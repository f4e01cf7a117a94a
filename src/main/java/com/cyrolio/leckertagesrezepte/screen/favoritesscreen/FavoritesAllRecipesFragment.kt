/*
 * Shows the user's favorite recipes as a vertical list and opens a recipe's detail screen when one
 * is picked. The adapter is made in onCreateView and attached to the RecyclerView in
 * onViewCreated, which also starts the first load. Loads read the database on the IO dispatcher
 * and pass the result to the adapter on the main thread. The recipesUpdated flag, set after the
 * first load and cleared by the next onResume, stops that first resume from loading the same data
 * twice.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.BaseFragment
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper
import com.cyrolio.leckertagesrezepte.database.Recipe
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoritesAllRecipesFragment : BaseFragment(), FavoriteRecipesAdapter.RecipeListener {

    /**
     * Optional: when it is null a load yields an empty list, which clears the adapter instead of
     * failing.
     */
    @Inject
    var databaseHelper: DatabaseHelper? = null

    @Inject
    lateinit var picasso: Picasso

    /**
     * Set in onViewCreated, so sort must not be called before the view exists or this lateinit
     * property throws.
     */
    lateinit var recipes: RecyclerView
    private var favoriteRecipesAdapter: FavoriteRecipesAdapter? = null

    private var recipesUpdated: Boolean = false

    override fun injectSelf() {
        LeckerApplication[getLifecycleActivity()].component.injectFavoritesAllRecipesFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built before the layout is inflated so that initListView can attach it right away.
        favoriteRecipesAdapter = FavoriteRecipesAdapter(requireContext(), this)
        return inflater.inflate(R.layout.fragment_favorites_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recipes = view.findViewById(R.id.favorite_all_list)
        initListView()
        getFavoriteRecipes()
        recipesUpdated = true
    }

    /**
     * Every resume after the first reloads, so favorites changed on another screen, such as the
     * detail screen, show up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        if (!recipesUpdated) {
            getFavoriteRecipes()
        } else {
            // Skip the reload once right after the view has loaded the list
            recipesUpdated = false
        }
    }

    private fun initListView() {
        val layoutManager = LinearLayoutManager(getLifecycleActivity())
        recipes.layoutManager = layoutManager
        recipes.adapter = favoriteRecipesAdapter
    }

    /**
     * Scrolls to the top after reordering so the first item of the new order is visible rather
     * than the old scroll offset.
     */
    fun sort(type: Int) {
        (recipes.adapter as FavoriteRecipesAdapter).sort(type)
        recipes.layoutManager?.scrollToPosition(0)
    }

    /**
     * The host must be MainActivity, or the cast throws; "tab_favorite" is passed on to it with
     * the selection.
     */
    override fun onRecipeSelected(recipeId: String, recipe: Recipe) {
        (getLifecycleActivity() as MainActivity).showRecipeDetailFragment(
            recipeId,
            recipe,
            "tab_favorite"
        )
    }

    private fun getFavoriteRecipes() {
        // Load favorite recipes from the database off the main thread, then show them in the list
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs in the fragment's lifecycleScope, so the load is cancelled if the fragment is
            // destroyed before it finishes.
            val favoriteRecipes = databaseHelper?.loadFavoriteRecipes() ?: ArrayList<Recipe>()

            withContext(Dispatchers.Main) {
                favoriteRecipesAdapter?.setData(favoriteRecipes)
            }
        }
    }
}
