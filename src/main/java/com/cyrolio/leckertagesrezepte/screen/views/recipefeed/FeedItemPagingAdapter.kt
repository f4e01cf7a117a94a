/*
 * Shows paged FeedItem rows in a RecyclerView. A header row shows a drawable. A recipe row shows a
 * card with image, title, video marker, favorite icon, dish-type roofline, weekday badge, basement
 * line and an optional ad. Every field value comes through the supplied Reader, and the supplied
 * differ decides which rows to rebind. An ad is filled only when both the adapter's adScreen and
 * the row's showAd are set. Otherwise the holder's AdArea is cleared, both on rebind and on
 * recycle, so a reused holder never keeps an earlier row's ad. Both click listeners are read when
 * a click happens, so they may be assigned after rows are bound.
 */
package com.cyrolio.leckertagesrezepte.screen.views.recipefeed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.advertising.ixvalor.AdArea
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.ixvalor.standardFrameLayoutParams
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.ListItemFeedHeaderBinding
import com.cyrolio.leckertagesrezepte.databinding.ListItemFeedRecipeBinding
import com.cyrolio.leckertagesrezepte.domain.DietaryHints
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.UtilSystem
import com.cyrolio.leckertagesrezepte.util.showIn
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * The reader feeds the view holders and the differ feeds paging diffs. A FeedItem.Differ built on
 * the same reader fits the differ parameter.
 */
class FeedItemPagingAdapter<T>(
    private val reader: FeedItem.Reader<T>,
    differ: DiffUtil.ItemCallback<FeedItem<out T>>,
    private val adScreen: AdManager.Screen? = null
) : PagingDataAdapter<FeedItem<out T>, FeedItemPagingAdapter.ViewHolder>(differ) {

    companion object {
        private const val HEADER = 1
        private const val RECIPE = 2
    }

    /**
     * Null means a tap does nothing. The callback receives the element of the tapped row.
     */
    var favoriteOnClickListener: ((T) -> Unit)? = null
    var recipeOnClickListener: ((T) -> Unit)? = null

    /**
     * A null item, as a paging placeholder, falls to the else branch and throws.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is FeedItem.Header -> HEADER
        is FeedItem.Content -> RECIPE
        else -> throw AssertionError()
    }

    /**
     * unbind runs first, so the ad and the dietary-hint views are released before the holder goes
     * back to the pool.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * viewType is one of the constants returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER -> HeaderViewHolder(ListItemFeedHeaderBinding.inflate(inflater, parent, false))
            RECIPE -> RecipeViewHolder(ListItemFeedRecipeBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("unsupported view type")
        }
    }

    /**
     * Each holder reads its own item by position, so the adapter only forwards position.
     */
    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(position: Int)

        abstract fun unbind()

    }

    /**
     * Inner, so bind can reach the adapter's getItem.
     */
    private inner class HeaderViewHolder(
        private val binding: ListItemFeedHeaderBinding
    ) : ViewHolder(binding.root) {

        override fun bind(position: Int) {
            val item = getItem(position) as FeedItem.Header
            binding.recipeLogo.setImageResource(item.resource)
        }

        override fun unbind() = Unit

    }

    /**
     * Implements Reader by forwarding each call to the adapter's reader, so bind can call
     * title(element) and the other fields directly.
     */
    private inner class RecipeViewHolder(
        private val binding: ListItemFeedRecipeBinding
    ) : ViewHolder(binding.root), FeedItem.Reader<T> {

        /**
         * One AdArea per holder, reused across every row this holder binds.
         */
        private val adArea = AdArea(binding.recipeAdFrameLayout, AdArea.standardFrameLayoutParams())

        override fun bind(position: Int) {
            val context = itemView.context
            @Suppress("UNCHECKED_CAST")
            val content = getItem(position) as FeedItem.Content<T>
            val element = content.element
            val image = ImageReference.maybe(imageId(element))
            // The square size is the screen width capped at 1080. A 1440-wide screen asks for
            // 1080, and a 720-wide screen asks for 720. Without an image id, null is passed on to
            // showIn.
            image?.square(UtilSystem.getScreenWidth(context).coerceAtMost(1080))
                .showIn(binding.recipeImage)
            binding.recipeTitle.text = title(element)
            binding.ivVideo.isVisible = hasVideo(element)
            binding.feedRecipeFavorite.setImageResource(
                if (isFavorite(element)) R.drawable.favorite_overlay_on else R.drawable.favorite_overlay_off
            )
            // A null or empty roofline hides the dish-type view and leaves its text unset.
            roofline(element).let { roofline ->
                binding.recipeDishType.isGone = roofline.isNullOrEmpty()
                if (!roofline.isNullOrEmpty()) binding.recipeDishType.text = roofline
            }
            // current is null when there is no promotion date, and the badge is then hidden. A
            // date falling on a Friday shows the Friday icon.
            promotionDate(element)?.dayOfWeek.let { current ->
                binding.ivRecipeDay.isGone = current == null
                if (current != null) binding.ivRecipeDay.setImageResource(
                    when (current) {
                        DayOfWeek.MONDAY -> R.drawable.ic_weekday_monday
                        DayOfWeek.TUESDAY -> R.drawable.ic_weekday_tuesday
                        DayOfWeek.WEDNESDAY -> R.drawable.ic_weekday_wednesday
                        DayOfWeek.THURSDAY -> R.drawable.ic_weekday_thursday
                        DayOfWeek.FRIDAY -> R.drawable.ic_weekday_friday
                        DayOfWeek.SATURDAY -> R.drawable.ic_weekday_saturday
                        DayOfWeek.SUNDAY -> R.drawable.ic_weekday_sunday
                    }
                )
            }
            // Fills binding.dietaryHints, whose child views unbind removes when the holder is
            // recycled.
            Utilities.showRecipeBasementLine(
                context, binding.dietaryHints, cookingTime(element), difficulty(element), dietaryHints(element)
            )
            // Both listeners capture this bind's element, and the next bind replaces them.
            binding.feedRecipe.setOnClickListener {
                recipeOnClickListener?.invoke(element)
            }
            binding.feedRecipeFavorite.setOnClickListener {
                favoriteOnClickListener?.invoke(element)
            }
            // Clearing on the else path removes any ad left from the row this holder showed
            // before.
            if (adScreen != null && content.showAd != null) adArea.fill(content.showAd, adScreen)
            else adArea.clear()
        }

        override fun unbind() {
            adArea.clear()
            binding.dietaryHints.removeAllViews()
        }

        override fun cookingTime(value: T): Int = reader.cookingTime(value)

        override fun dietaryHints(value: T): DietaryHints = reader.dietaryHints(value)

        override fun difficulty(value: T): String = reader.difficulty(value)

        override fun hasVideo(value: T): Boolean = reader.hasVideo(value)

        override fun imageId(value: T): String? = reader.imageId(value)

        override fun isFavorite(value: T): Boolean = reader.isFavorite(value)

        override fun promotionDate(value: T): LocalDate? = reader.promotionDate(value)

        override fun recipeId(value: T): Identifier = reader.recipeId(value)

        override fun roofline(value: T): String? = reader.roofline(value)

        override fun title(value: T): String = reader.title(value)

    }

}
