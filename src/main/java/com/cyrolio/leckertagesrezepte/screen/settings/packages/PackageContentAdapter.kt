/*
 * Binds recipe summaries to feed-style rows. While ads are on and an ad screen is set, it fills
 * the ad area of rows 0, 5, 10 and so on from a list of slot keys. Each setter that changes the
 * content triggers a full rebind. The ad-screen and show-ads setters rebind only when the value
 * really changes. Click callbacks are stored and read only at click time, so a listener set after
 * binding still takes effect.
 */
package com.cyrolio.leckertagesrezepte.screen.settings.packages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.advertising.ixvalor.AdArea
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.advertising.ixvalor.standardFrameLayoutParams
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.ListItemFeedRecipeBinding
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.UtilSystem
import com.cyrolio.leckertagesrezepte.util.showIn
import com.google.common.collect.ImmutableList

/**
 * The recipes of one package, each with its bookmark, and an ad on every fifth row while ads are
 * shown. The fragment talks to it through the setters, so they are plain functions.
 */
class PackageContentAdapter : RecyclerView.Adapter<PackageContentAdapter.ViewHolder>() {
    private var mItems: List<PackageContentItem> = ImmutableList.of()
    private var mAdChoices: List<AdSlotKey> = ImmutableList.of()
    private var mAdScreen: AdManager.Screen? = null
    private var mShowAds = false
    private var mOnItemClick: ((RecipeSummary) -> Unit)? = null
    private var mOnBookmarkClick: ((RecipeSummary) -> Unit)? = null

    fun setItems(items: List<PackageContentItem>) {
        // ImmutableList.copyOf takes a copy, so later changes to the caller's list reach the
        // adapter only through another call; null elements make it throw.
        mItems = ImmutableList.copyOf(items)
        notifyDataSetChanged()
    }

    fun setAdChoices(choices: List<AdSlotKey>) {
        mAdChoices = ImmutableList.copyOf(choices)
        notifyDataSetChanged()
    }

    fun setAdScreen(screen: AdManager.Screen?) {
        // Setting the same screen again skips a full rebind.
        if (screen != mAdScreen) {
            mAdScreen = screen
            notifyDataSetChanged()
        }
    }

    fun setShowAds(showAds: Boolean) {
        if (showAds != mShowAds) {
            mShowAds = showAds
            notifyDataSetChanged()
        }
    }

    fun setOnItemClick(listener: (RecipeSummary) -> Unit) {
        mOnItemClick = listener
    }

    fun setOnBookmarkClick(listener: (RecipeSummary) -> Unit) {
        mOnBookmarkClick = listener
    }

    override fun getItemCount(): Int = mItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemFeedRecipeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mItems[position]
        val summary = item.summary
        with(holder.binding) {
            val context = root.context
            // Asks for a square image at the screen width, capped at 1080: a 720 px wide screen
            // asks for 720, a 1440 px one for 1080. A missing image id yields null, which is
            // passed to showIn as it is.
            ImageReference.maybe(summary.imageId)
                ?.square(Integer.min(UtilSystem.getScreenWidth(context), 1080))
                .showIn(recipeImage)
            recipeTitle.text = summary.title
            // An empty roofline hides the dish-type label.
            if (summary.roofline.isEmpty()) {
                recipeDishType.visibility = View.GONE
            } else {
                recipeDishType.visibility = View.VISIBLE
                recipeDishType.text = summary.roofline
            }
            feedRecipeFavorite.setImageResource(
                if (item.favorite) R.drawable.favorite_overlay_on else R.drawable.favorite_overlay_off
            )
            // Listeners are looked up when clicked, so a click with no listener set does nothing.
            feedRecipe.setOnClickListener { mOnItemClick?.invoke(summary) }
            feedRecipeFavorite.setOnClickListener { mOnBookmarkClick?.invoke(summary) }
        }
        // Rows 0, 5, 10, … take the slots in order; rows past the last slot get none.
        val screen = mAdScreen
        // Position 10 gives slot 2, the third key. Position 7 fails the modulo test, so its ad
        // area is cleared.
        val slot = position / 5
        if (mShowAds && screen != null && position % 5 == 0 && slot < mAdChoices.size) {
            holder.adArea.fill(mAdChoices[slot], screen)
        } else {
            // Holders are reused, so a row that once had an ad would keep it without this clear.
            holder.adArea.clear()
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Clears the ad before the holder goes back to the pool, so no off-screen row keeps one.
        holder.adArea.clear()
        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: ListItemFeedRecipeBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder wraps its own ad frame layout, using the standard frame layout params.
         */
        val adArea = AdArea(binding.recipeAdFrameLayout, AdArea.standardFrameLayoutParams())
    }
}
