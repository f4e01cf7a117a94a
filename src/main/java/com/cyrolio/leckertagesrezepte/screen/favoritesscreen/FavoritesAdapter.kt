/*
 * Binds paged Favorite items to recipe rows. Each row shows the recipe's roofline, title and
 * image, and passes clicks to onRecipeClickListener. It also fills the row's ad area only when
 * adScreen and the item's adSlot are both set. DiffUtil matches items by recipe identity and
 * compares their contents by equality.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.cyrolio.advertising.ixvalor.AdArea
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.ixvalor.standardFrameLayoutParams
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.convertDpToPx
import com.cyrolio.leckertagesrezepte.util.showIn

class FavoritesAdapter : PagingDataAdapter<Favorite, FavoritesAdapter.ViewHolder>(comparer) {
    var onRecipeClickListener: ((RecipeSummary) -> Unit)? = null
    var adScreen: AdManager.Screen? = null

    object comparer : DiffUtil.ItemCallback<Favorite>() {
        override fun areItemsTheSame(oldItem: Favorite, newItem: Favorite): Boolean {
            // Same recipe identity means DiffUtil treats the item as updated in place rather than
            // removed and inserted.
            return oldItem.recipe.compareIdentity(newItem.recipe).isSame
        }

        override fun areContentsTheSame(oldItem: Favorite, newItem: Favorite): Boolean {
            // Relies on Favorite's equals; a false result makes the row rebind.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_recipe_favorite, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null means a paging placeholder, so the row keeps whatever it showed before.
        val favorite: Favorite = getItem(position) ?: return
        val recipe = favorite.recipe
        val context = holder.itemView.context
        holder.mealType.text = recipe.roofline
        holder.title.text = recipe.title
        // Holders are reused, so the placeholder is reset first; it stays when maybe yields null.
        holder.recipeImage.setImageResource(R.drawable.ic_placeholder)
        // Requests a square image 100 dp wide, converted to pixels for this context.
        ImageReference.maybe(recipe.imageId)?.square(context.convertDpToPx(100))
            ?.showIn(holder.recipeImage)

        holder.layout.setOnClickListener {
            // The listener is read at click time, so one set after binding still receives clicks.
            onRecipeClickListener?.invoke(recipe)
        }

        // Copied to a local so the null check smart-casts the mutable property.
        val screen = adScreen
        val adSlot = favorite.adSlot
        if (screen != null && adSlot != null) {
            holder.adArea.fill(adSlot, screen)
        } else {
            // Clearing stops a reused holder from keeping the ad of its previous item.
            holder.adArea.clear()
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Clears the ad before the holder returns to the pool.
        holder.adArea.clear()
        super.onViewRecycled(holder)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout = view.findViewById<LinearLayout>(R.id.recipe_favorite)
        val mealType = view.findViewById<TextView>(R.id.recipe_favorite_meal_type)
        val title = view.findViewById<TextView>(R.id.recipe_favorite_title)
        val recipeImage = view.findViewById<ImageView>(R.id.recipe_favorite_img)
        val adArea = AdArea(
            view.findViewById(R.id.recipe_favorite_ad_frame_layout),
            AdArea.standardFrameLayoutParams()
        )
    }
}
