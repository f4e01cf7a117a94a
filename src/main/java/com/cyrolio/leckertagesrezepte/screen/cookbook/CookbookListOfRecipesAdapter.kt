/*
 * Displays a cookbook's recipes in a RecyclerView and inserts an ad banner into some rows. Three
 * lists are kept: mRecipes holds everything given to setData, mFiltered holds the recipes whose
 * titles match the current query, and mData holds exactly what is on screen, in the chosen sort
 * order. setData, filter, sort and removeAt all build a new list and pass it to showUpdates, which
 * diffs it against mData and animates the changes. The ad helper is injected in init, before any
 * row is bound.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.database.Recipe
import com.cyrolio.leckertagesrezepte.util.AdUtils
import com.cyrolio.leckertagesrezepte.util.UtilImage
import com.cyrolio.leckertagesrezepte.util.UtilSystem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.melsalix.adIntegration.MelsalixAdView
import javax.inject.Inject

class CookbookListOfRecipesAdapter(
    private val mContext: Context,
    private val mRecipeListener: RecipeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the injection in init; onBindViewHolder dereferences it with !!, so an ad row throws
     * if injection left it null.
     */
    @Inject
    @JvmField
    var adUtils: AdUtils? = null
    /**
     * Remembered so that filter can re-apply the last order; sort values outside 0 to 3 leave the
     * display unchanged.
     */
    private var sortType = 0

    /**
     * mData is the only list the RecyclerView reads; the other two are never shown directly.
     */
    private val mRecipes: MutableList<Recipe> = mutableListOf()
    private val mFiltered: MutableList<Recipe> = mutableListOf()
    private val mData: MutableList<Recipe> = mutableListOf()

    interface RecipeListener {
        fun onRecipeSelected(recipeId: String, recipe: Recipe)
    }

    init {
        LeckerApplication.get(mContext).component.injectCookbookListOfRecipesAdapter(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_recipe_favorite, parent, false)
        return ViewHolderFavoriteItem(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recipe = mData[position]
        val item = holder as ViewHolderFavoriteItem
        item.let {
            it.mMealType.text = recipe.dishType
            it.mTitle.text = recipe.title

            // The image is requested at 100dp square, converted to pixels for this device.
            val filepath = UtilImage.getImageFilepath(
                recipe.imageId,
                UtilSystem.dpToPixel(mContext, 100).toInt(),
                UtilSystem.dpToPixel(mContext, 100).toInt(),
                mContext.getString(R.string.brand_identifier)
            )

            Glide.with(mContext)
                .load(filepath)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(it.mRecipeImage)

            it.mLayout.setOnClickListener { mRecipeListener.onRecipeSelected(recipe.id, recipe) }
            // Rows are recycled, so any banner from a previous binding is cleared before deciding
            // whether this position gets one.
            it.mAdFrameLayout.removeAllViews()

            if (isPositionForAd(position)) {
                adUtils!!.requestFavoriteBanner(it.mAdFrameLayout)
            }
        }
    }

    // Every tenth item, except the first one, carries a banner
    private fun isPositionForAd(position: Int) = position != 0 && position % 10 == 0

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setData(recipes: List<Recipe>?) {
        mRecipes.clear()
        mFiltered.clear()
        recipes?.let {
            mRecipes.addAll(it)
            mFiltered.addAll(it)
        }
        showUpdates(mFiltered)
    }

    fun getRecipe(position: Int): Recipe {
        return mData[position]
    }

    // returns a flag and the image id of the new first recipe, or "0" when no recipes are left
    fun removeAt(position: Int): Pair<Boolean, String> {
        // The index is taken in the full list mRecipes, not the displayed order, so it reports
        // whether the removed recipe was the first one overall.
        val recipe = mData[position]
        val index = mRecipes.indexOf(recipe)
        mRecipes.remove(recipe)
        mFiltered.remove(recipe)

        // The new list is built from mData rather than mFiltered, which keeps the current sort
        // order on screen.
        showUpdates(mData.minus(recipe))

        // For example, removing mRecipes[0] from [A, B] returns true with B's imageId, and
        // removing B instead returns false with an empty string.
        return when {
            mRecipes.isEmpty() -> true to "0"
            index == 0 -> true to mRecipes[0].imageId
            else -> false to ""
        }
    }

    fun sort(type: Int) {
        sortType = type

        when (type) {
            0 -> showUpdates(mFiltered)
            // Without a comparator this uses Recipe's own natural ordering, reversed.
            1 -> showUpdates(mFiltered.sortedDescending())
            2 -> showUpdates(mFiltered.sortedBy { it.title })
            3 -> showUpdates(mFiltered.sortedByDescending { it.title })
        }
    }

    fun filter(query: String) {
        mFiltered.clear()
        val lowerCaseQuery = query.lowercase()
        // The match is a case-insensitive substring of the title, so an empty query keeps every
        // recipe.
        mFiltered.addAll(mRecipes.filter { it.title.lowercase().contains(lowerCaseQuery) })
        sort(sortType)
    }

    /**
     * The diff must be calculated before mData is replaced, because the callback reads mData as
     * the old list.
     */
    private fun showUpdates(newData: List<Recipe>) {
        val diffUtil = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return mData.size
            }

            override fun getNewListSize(): Int {
                return newData.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Identity uses Recipe equality, while contents count as unchanged whenever the
                // title is the same, so changes to other fields do not trigger a rebind.
                return mData[oldItemPosition] == newData[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return mData[oldItemPosition].title == newData[newItemPosition].title
            }
        }

        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffUtil)

        mData.clear()
        mData.addAll(newData)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Looks up each row's views once, when the holder is created, so that binding only fills them.
     */
    inner class ViewHolderFavoriteItem(view: View) : RecyclerView.ViewHolder(view) {
        var mLayout: LinearLayout = view.findViewById<View>(R.id.recipe_favorite) as LinearLayout
        var mMealType: TextView = view.findViewById<View>(R.id.recipe_favorite_meal_type) as TextView
        var mTitle: TextView = view.findViewById<View>(R.id.recipe_favorite_title) as TextView
        var mRecipeImage: ImageView = view.findViewById<View>(R.id.recipe_favorite_img) as ImageView
        var mAdFrameLayout: MelsalixAdView =
            view.findViewById<View>(R.id.recipe_favorite_ad_frame_layout) as MelsalixAdView
    }
}
