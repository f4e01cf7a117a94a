/*
 * Shows favorite recipes in a RecyclerView: each row gets the dish type, the title and an image
 * loaded with Glide, and some rows also request a banner ad. setData copies the incoming list into
 * recipes and calls sort, which reapplies the last sort mode. showUpdates then diffs the old
 * displayed list against the new order, swaps it into data and sends the changes to the
 * RecyclerView. recipes keeps the unsorted copy, while data is the list that positions index into.
 * adUtils is filled by injection in init before any row can be bound.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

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

class FavoriteRecipesAdapter(private val context: Context, private val recipeListener: RecipeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Inject
    @JvmField
    var adUtils: AdUtils? = null

    /**
     * Last sort mode passed to sort. It starts at 0, so a setData call before any sort shows
     * recipes in the order given.
     */
    private var type: Int = 0
    /**
     * Unsorted source list, filled only by setData. sort reads it and builds sorted copies without
     * reordering it.
     */
    private val recipes: MutableList<Recipe> = ArrayList()
    /**
     * The order currently on screen. getItemCount and getItem read it, and only showUpdates
     * replaces it.
     */
    private val data: MutableList<Recipe> = ArrayList()

    interface RecipeListener {
        fun onRecipeSelected(recipeId: String, recipe: Recipe)
    }

    init {
        // This fills adUtils. onBindViewHolder dereferences it with !!, so binding would throw if
        // injection left it null.
        LeckerApplication.get(context).component.injectFavoriteRecipesAdapter(this)
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_recipe_favorite, parent, false)
        return ViewHolderFavoriteItem(view)
    }

    // binds the data to the ViewHolder for each row
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder as ViewHolderFavoriteItem) {
            mealType.text = item.dishType
            title.text = item.title


            // Get the filepath from this image
            var filepath = UtilImage.getImageFilepath(item.imageId, UtilSystem.dpToPixel(context, 100).toInt(), UtilSystem.dpToPixel(context, 100).toInt(), context.getString(R.string.brand_identifier))

            // Load the image in
            Glide.with(context)
                    .load(filepath)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(recipeImage)

            // The listener receives both the id and the whole Recipe of the row bound at this
            // moment.
            layout.setOnClickListener {
                recipeListener.onRecipeSelected(item.id, item)
            }

            // Init the ad view
            adFrameLayout.removeAllViews()
            // The frame was emptied above because holders are recycled. A holder that showed an ad
            // at position 10 and is reused for position 3 would otherwise keep the old banner.
            if (isPositionForAd(position)) {
                adUtils!!.requestFavoriteBanner(adFrameLayout)
            }
        }
    }

    /**
     * Returns true if an ad should be shown at this position,
     * which is every tenth position except the first one.
     */
    private fun isPositionForAd(position: Int): Boolean {
        return position != 0 && position % 10 == 0
    }

    // total number of rows
    override fun getItemCount(): Int {
        return data.size
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolderFavoriteItem(view: View) : RecyclerView.ViewHolder(view) {
        var layout: LinearLayout = view.findViewById(R.id.recipe_favorite)
        var mealType: TextView = view.findViewById(R.id.recipe_favorite_meal_type)
        var title: TextView = view.findViewById(R.id.recipe_favorite_title)
        var recipeImage: ImageView = view.findViewById(R.id.recipe_favorite_img)
        var adFrameLayout: MelsalixAdView = view.findViewById(R.id.recipe_favorite_ad_frame_layout)
    }

    // convenience method for getting the recipe at a position
    private fun getItem(position: Int): Recipe {
        return data[position]
    }

    fun setData(r: List<Recipe>) {
        recipes.clear()
        recipes.addAll(r)

        // Re-apply the current sort order
        sort(type)
    }

    fun sort(type: Int) {
        this.type = type
        // In mode 0 the setData order is kept, mode 1 uses Recipe's own ordering reversed, and
        // modes 2 and 3 sort by title. Any other value is still stored but leaves data unchanged.
        when (type) {
            0 -> showUpdates(recipes)
            1 -> {
                showUpdates(recipes.sortedDescending())
            }
            2 -> {
                // sortedBy is stable, so recipes with equal titles keep their setData order.
                showUpdates(recipes.sortedBy { it.title })
            }
            3 -> {
                showUpdates(recipes.sortedByDescending { it.title })
            }
        }


    }

    private fun showUpdates(newData: List<Recipe>) {
        // The callback reads data as the old list, so data must not be replaced until
        // calculateDiff has returned.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return data.size
            }

            override fun getNewListSize(): Int {
                return newData.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition] == newData[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Only the title is compared here, so items judged the same are not rebound for
                // differences in other fields.
                return data[oldItemPosition].title == newData[newItemPosition].title
            }
        })

        // Set the new data
        data.clear()
        data.addAll(newData)

        // Dispatching after data is replaced lets the rebinds triggered by the updates read the
        // new list.
        diffResult.dispatchUpdatesTo(this)
    }
}
