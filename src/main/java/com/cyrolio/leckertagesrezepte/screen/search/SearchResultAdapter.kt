/*
 * Displays paged search results as a RecyclerView list with two row kinds: a summary row with the
 * result count and recipe rows that may also carry an ad. Each row's view type is chosen from the
 * item's class, and the matching holder inflates its layout. Holders fetch their own item through
 * bindingAdapterPosition when bound. Recycling calls unbind so ad and hint views do not carry over
 * to the next item. Setting showAds refreshes the paged data so every row binds again.
 */
package com.cyrolio.leckertagesrezepte.screen.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.advertising.ixvalor.AdArea
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.ixvalor.AdPlacement
import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.advertising.ixvalor.standardFrameLayoutParams
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.databinding.ListItemFeedRecipeBinding
import com.cyrolio.leckertagesrezepte.databinding.ListItemFeedSummaryBinding
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.screen.search.SearchResult.Item
import com.cyrolio.leckertagesrezepte.screen.search.SearchResult.Summary
import com.cyrolio.leckertagesrezepte.screen.views.recipefeed.Utilities
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.UtilSystem
import com.cyrolio.leckertagesrezepte.util.showIn
import com.google.common.collect.ImmutableList

class SearchResultAdapter(private val adScreen: () -> AdManager.Screen?) :
    PagingDataAdapter<SearchResult, SearchResultAdapter.ViewHolder>(ResultDiffer()) {

    companion object {
        /**
         * Ad slot keys in order; a recipe row's computed slot number indexes this list, and any
         * number at or past its size means no ad.
         */
        private val mAdChoices = ImmutableList.of(
            AdSlotKey.index(AdUnits.SEARCH_AD_UNIT, 1, AdPlacement.TOP),
            AdSlotKey.index(AdUnits.SEARCH_AD_UNIT, 10, AdPlacement.FIRST_MIDDLE),
            AdSlotKey.index(AdUnits.SEARCH_AD_UNIT, 2, AdPlacement.MIDDLE),
        )
    }

    class ResultDiffer : DiffUtil.ItemCallback<SearchResult>() {

        /**
         * Any Summary matches any other Summary, so a changed count is handled as a content change
         * of the same row; recipe items match through compareIdentity.
         */
        override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean = when (oldItem) {
            is Summary -> when (newItem) {
                is Summary -> true
                is Item -> false
            }
            is Item -> when (newItem) {
                is Summary -> false
                is Item -> oldItem.compareIdentity(newItem).isSame
            }
        }

        override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Holders read their item themselves inside bind, which is why onBindViewHolder passes no item
     * or position.
     */
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind()

        open fun unbind() {}
    }

    private inner class SummaryViewHolder(val binding: ListItemFeedSummaryBinding) : ViewHolder(binding.root) {

        override fun bind() {
            // The cast holds because getItemViewType maps Summary to the view type that creates
            // this holder.
            val item = getItem(bindingAdapterPosition) as Summary
            // Counts 0 and 1 get their own wording; 42 gives "42 Resultate gefunden".
            binding.text.text = when (item.count) {
                0L -> "Keine Resultate gefunden"
                1L -> "Ein Resultat gefunden"
                else -> "${item.count} Resultate gefunden"
            }
        }
    }

    private inner class ItemViewHolder(val binding: ListItemFeedRecipeBinding) : ViewHolder(binding.root) {

        private val adArea = AdArea(binding.recipeAdFrameLayout, AdArea.standardFrameLayoutParams())

        override fun bind() {
            val item = getItem(bindingAdapterPosition) as Item
            val context = itemView.context
            val bindingPosition = bindingAdapterPosition
            val summary = item.summary
            val imageReference = ImageReference.maybe(summary.imageId)
            // Square size is the screen width capped at 1080, so a 1440-wide screen requests 1080
            // and a 720-wide one requests 720.
            imageReference?.square(Integer.min(UtilSystem.getScreenWidth(context), 1080)).showIn(binding.recipeImage)
            binding.recipeTitle.text = summary.title
            binding.ivVideo.visibility = if (summary.videoId.isNullOrEmpty().not()) View.VISIBLE else View.GONE
            binding.feedRecipe.setOnClickListener {
                onRecipeClickListener?.invoke(summary)
            }
            binding.ivRecipeDay.visibility = View.GONE
            Utilities.showRecipeBasementLine(
                context,
                binding.dietaryHints,
                summary.cookingTime,
                item.difficulty,
                summary.dietaryHints
            )
            binding.feedRecipeFavorite.setImageResource(
                if (item.favorite)
                    R.drawable.favorite_overlay_on
                else
                    R.drawable.favorite_overlay_off
            )
            binding.feedRecipeFavorite.setOnClickListener {
                onFavoriteClickListener?.invoke(summary)
            }
            // An empty roofline hides the dish type label, and any other value shows it.
            when (summary.roofline.length) {
                0 -> binding.recipeDishType.visibility = View.GONE
                else -> binding.recipeDishType.apply {
                    visibility = View.VISIBLE
                    text = summary.roofline
                }
            }
            // Holders are reused, so the frame is hidden and emptied first; otherwise the previous
            // item's ad view would remain.
            binding.recipeAdFrameLayout.visibility = View.GONE
            binding.recipeAdFrameLayout.removeAllViews()
            val index = item.index
            val screen = adScreen.invoke()
            // Every fifth item gets no ad; the others pick their slot by index / 5
            val adAreaIndex = when {
                // Worked cases with three slot keys: index 7 gives 7 / 5 = 1 and the FIRST_MIDDLE
                // key; index 10 and index -1 both give 3 and clear the area; index 16 gives 3,
                // which is past the list, so no ad.
                showAds && index >= 0 && index % 5 != 0 -> index / 5
                else -> mAdChoices.size
            }
            when {
                // An ad is filled only when the screen provider returns a screen and the slot
                // number lies inside mAdChoices.
                screen != null && adAreaIndex < mAdChoices.size -> adArea.fill(
                    mAdChoices[adAreaIndex],
                    screen
                )
                else -> adArea.clear()
            }
        }

        /**
         * Clears the ad and empties dietaryHints so the next bind starts without them.
         */
        override fun unbind() {
            adArea.clear()
            binding.dietaryHints.removeAllViews()
        }
    }

    /**
     * Changing this calls refresh(), which reloads the paged data so bound rows apply the new ad
     * setting.
     */
    var showAds: Boolean = false
        set(value) {
            field = value
            refresh()
        }

    /**
     * Listeners are read at click time, so assigning them after binding still takes effect.
     */
    var onRecipeClickListener: ((RecipeSummary) -> Unit)? = null
    var onFavoriteClickListener: ((RecipeSummary) -> Unit)? = null

    /**
     * A null item, such as a paging placeholder, falls into the else branch and throws.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Summary -> 1
        is Item -> 2
        else -> throw AssertionError("should not happen")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> SummaryViewHolder(ListItemFeedSummaryBinding.inflate(inflater, parent, false))
            2 -> ItemViewHolder(ListItemFeedRecipeBinding.inflate(inflater, parent, false))
            else -> throw AssertionError("should not happen")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Unbinding happens before the holder goes back to the pool.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }
}
