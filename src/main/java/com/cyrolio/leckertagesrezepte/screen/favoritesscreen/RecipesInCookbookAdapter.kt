/*
 * Shows cookbook recipe rows in a RecyclerView, each row optionally carrying an ad. Assigning
 * elements snapshots the new list and diffs it against the previous one, so that only changed rows
 * are notified. Each ViewHolder binds the row's text, a square image and a click handler. It fills
 * its ad area only when both adScreen and the row's adSlot are present. Both adScreen and
 * onRecipeClickListener are read when a row binds or is clicked. Changing adScreen therefore
 * reaches only rows bound afterwards.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
import com.google.common.collect.ImmutableList

class RecipesInCookbookAdapter : RecyclerView.Adapter<RecipesInCookbookAdapter.ViewHolder>() {

    var onRecipeClickListener: ((RecipeSummary) -> Unit)? = null

    var adScreen: AdManager.Screen? = null

    /**
     * The field is replaced before dispatchUpdatesTo, so item counts and binds triggered by the
     * notifications already see the new list. DiffUtil.calculateDiff runs synchronously on the
     * calling thread.
     */
    var elements: List<RecipeInCookbook> = ImmutableList.of()
        set(value) {
            val oldList = field
            // Copying keeps later changes to the caller's list from diverging from the list that
            // was diffed.
            val newList = ImmutableList.copyOf(value)
            field = newList
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldList.size
                override fun getNewListSize(): Int = newList.size
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    oldList[oldItemPosition].compareIdentity(newList[newItemPosition]).isSame
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = oldList[oldItemPosition]
                    val newItem = newList[newItemPosition]
                    // Position is not compared, so a row that only moves is not rebound. A changed
                    // adSlot does force a rebind.
                    return oldItem.roofline == newItem.roofline &&
                            oldItem.title == newItem.title &&
                            oldItem.imageId == newItem.imageId &&
                            oldItem.adSlot == newItem.adSlot
                }
            }).dispatchUpdatesTo(this)
        }

    /**
     * Out-of-range positions, such as -1 from RecyclerView.NO_POSITION, yield null instead of
     * throwing.
     */
    fun getElementAt(position: Int): RecipeInCookbook? =
        if (position in elements.indices)
            elements[position]
        else null

    override fun getItemCount(): Int = elements.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.list_item_recipe_favorite, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(elements[position])

    /**
     * Clearing the ad before reuse stops it from reappearing in whichever row the holder is bound
     * to next.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.adArea.clear()
        super.onViewRecycled(holder)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mLayout: LinearLayout = view.findViewById(R.id.recipe_favorite)
        val mMealType: TextView = view.findViewById(R.id.recipe_favorite_meal_type)
        val mTitle: TextView = view.findViewById(R.id.recipe_favorite_title)
        val mRecipeImage: ImageView = view.findViewById(R.id.recipe_favorite_img)
        val adArea = AdArea(view.findViewById<ViewGroup>(R.id.recipe_favorite_ad_frame_layout), AdArea.standardFrameLayoutParams())

        fun bind(item: RecipeInCookbook) {
            val recipeItem = item.recipe
            mMealType.text = recipeItem.roofline
            mTitle.text = recipeItem.title

            // The requested square size is 100 dp converted to pixels for the device's density.
            val imageUrl = ImageReference.maybe(recipeItem.imageId)?.square(itemView.context.convertDpToPx(100))
            imageUrl.showIn(mRecipeImage)

            // The listener is looked up at click time, so assigning it later still affects rows
            // already on screen.
            mLayout.setOnClickListener { onRecipeClickListener?.invoke(recipeItem) }

            val screen = adScreen
            val adSlot = item.adSlot
            // Clearing the ad on either missing value keeps a reused holder from showing the
            // previous row's ad.
            if (screen == null || adSlot == null) adArea.clear()
            else adArea.fill(adSlot, screen)
        }
    }
}
