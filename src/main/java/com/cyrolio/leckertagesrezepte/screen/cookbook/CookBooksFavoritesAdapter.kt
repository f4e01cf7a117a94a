/*
 * Feeds a RecyclerView with a leading "new cookbook" tile, one tile per cookbook name, and banner
 * ad slots. setData replaces both backing lists and inserts filler entries so that adapter
 * positions 6 and 25 line up with ad slots. getItemViewType picks the tile kind by position, and
 * onBindViewHolder fills it, reading names at position minus one. Cookbooks from the second list
 * that share a title with a shown name get a check icon and lose their tap listener. Taps go to
 * CookbookListener, and ads are requested through the injected AdUtils, which the init block sets
 * before any binding.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.database.CookBook
import com.cyrolio.leckertagesrezepte.database.CookBookName
import com.cyrolio.leckertagesrezepte.util.AdUtils
import com.cyrolio.leckertagesrezepte.util.UtilImage
import com.cyrolio.leckertagesrezepte.util.UtilSystem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.melsalix.adIntegration.MelsalixAdView

import java.util.Calendar

import javax.inject.Inject

class CookBooksFavoritesAdapter constructor(
    private val context: Context,
    private val cookbookListener: CookbookListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; any other value throws there.
     */
    companion object {
        private const val TYPE_NEW = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_AD = 2
    }

    /**
     * Filled by the injection call in init and null until then; ad binding dereferences it with
     * !!, so it must be set before an ad row is bound.
     */
    @Inject
    @JvmField
    var adUtils: AdUtils? = null

    /**
     * Cookbooks that already contain the current recipe, matched to rows only by title against
     * cookbookNames.
     */
    private val cookBooksWithRecipeId: MutableList<CookBook> = ArrayList()
    /**
     * Rows after the leading tile, including filler entries for ad slots, so index i shows at
     * adapter position i + 1.
     */
    private val cookbookNames: MutableList<CookBookName> = ArrayList()

    init {
        LeckerApplication.get(context).component.injectCookBooksFavoritesAdapter(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_NEW -> {
                // Create new item
                val viewNew = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_favorites_cookbook_new, parent, false)
                viewHolder = ViewHolderCookBookNew(viewNew)
            }
            TYPE_ITEM -> {
                // Create existing item
                val viewItem = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_favorites_cookbook_existing, parent, false)
                viewHolder = ViewHolderCookBookExisting(viewItem)
            }
            TYPE_AD -> {
                // Create ad item
                val adView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_favorites_cookbook_ad, parent, false)
                viewHolder = ViewHolderCookBookAd(adView)
            }
            else -> throw IllegalStateException("Undefined Feed item type in onCreateViewHolder")
        }
        return viewHolder
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The type comes from the holder, which RecyclerView created for this position's
        // getItemViewType value.
        when (viewHolder.itemViewType) {
            TYPE_NEW -> {
                val holderCookBookNew = viewHolder as ViewHolderCookBookNew
                holderCookBookNew.newCookbook.setOnClickListener { cookbookListener.onSelectedNew() }
            }
            TYPE_ITEM -> {
                // Shifted by one because position 0 is the new-cookbook tile; for example,
                // position 1 shows cookbookNames[0].
                val cookbook: CookBookName? = cookbookNames!![position - 1 ]
                val viewHolderExisting = viewHolder as ViewHolderCookBookExisting
                viewHolderExisting.title.setText(cookbook!!.title)
                viewHolderExisting.existingCookbook.setOnClickListener { cookbookListener.onSelectedExisting(cookbook.title) }
                viewHolderExisting.existingCookbook.setOnLongClickListener { cookbookListener.onSelectedExistingLongClick(cookbook.title); true }
                // Requests an image path for this cookbook's image id, sized 100 dp converted to
                // pixels on both sides.
                val imageResFilepath = UtilImage.getImageFilepath(
                    cookbook.imageId,
                    UtilSystem.dpToPixel(context, 100).toInt(),
                    UtilSystem.dpToPixel(context, 100).toInt(),
                    context.getString(R.string.brand_identifier)
                )
                Glide.with(context)
                    .load(imageResFilepath)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewHolderExisting.cookbookImage)

                // Reset before the loop because holders are recycled, and a row that showed the
                // check earlier would otherwise keep it.
                viewHolderExisting.cookbookCheckIcon.visibility = View.GONE
                for (cb in cookBooksWithRecipeId) {
                    if (cookbook.title == cb.cookBookName) {
                        // Current recipe is contained in this cookbook
                        viewHolderExisting.cookbookCheckIcon.visibility = View.VISIBLE
                        // A matching cookbook gets no tap action, so onSelectedExisting is not
                        // called for it; the long-click listener set above stays.
                        viewHolderExisting.existingCookbook.setOnClickListener(null)
                    }
                }
            }
            TYPE_AD -> {
                val viewHolderCookBookAd = viewHolder as ViewHolderCookBookAd
                // Clears any ad view left from an earlier bind of this recycled holder before a
                // new banner is requested into it.
                viewHolderCookBookAd.favoritesCookbookAdd.removeAllViews()
                adUtils!!.requestFavoriteBanner(viewHolderCookBookAd.favoritesCookbookAdd)
            }
            else -> throw IllegalStateException("Undefined Feed item in onBindViewHolder")
        }
    }

    override fun getItemCount(): Int {
        // The filler entries in cookbookNames make this count include the ad rows.
        return cookbookNames!!.size + 1 // first item is always "+"
    }

    /**
     * Position 0 is always the new tile, positions 6 and 25 are ads, and every other position is a
     * cookbook.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                TYPE_NEW
            }
            isPositionForAd(position) -> {
                TYPE_AD
            }
            else -> {
                TYPE_ITEM
            }
        }
    }

    /**
     * Replaces both lists entirely; a null argument leaves that list empty. The list is then fully
     * refreshed.
     */
    fun setData(cookbooks: List<CookBookName>?, cookbooksWithRecipe: List<CookBook>?) {
        cookbookNames.clear()
        cookBooksWithRecipeId.clear()

        if(cookbooks != null) {
            val cookBooksProcessed = processCookBooksForAd(cookbooks)
            cookbookNames.addAll(cookBooksProcessed)
        }

        if (cookbooksWithRecipe != null) {
            cookBooksWithRecipeId.addAll(cookbooksWithRecipe)
        }

        notifyDataSetChanged()
    }

    /**
     * Receives taps from the rows; existing cookbooks are identified only by their title.
     */
    interface CookbookListener {
        fun onSelectedExisting(cookBookName: String)
        fun onSelectedExistingLongClick(cookBookName: String)
        fun onSelectedNew()
    }

    /**
     * Holder for the tile at position 0, whose frame triggers onSelectedNew.
     */
    inner class ViewHolderCookBookNew constructor(view: View) : RecyclerView.ViewHolder(view) {
        var newCookbook: FrameLayout = view.findViewById(R.id.cookbook_new) as FrameLayout
    }

    inner class ViewHolderCookBookExisting constructor(view: View) : RecyclerView.ViewHolder(view) {
        var existingCookbook: LinearLayout = view.findViewById(R.id.cookbook_existing) as LinearLayout
        var cookbookImage: ImageView = view.findViewById(R.id.cookbook_existing_img) as ImageView
        var cookbookCheckIcon: ImageView = view.findViewById(R.id.cookbook_check_icon) as ImageView
        var title: TextView = view.findViewById(R.id.cookbook_existing_name) as TextView
    }

    /**
     * Holder for an ad row; its container is emptied and refilled on every bind.
     */
    inner class ViewHolderCookBookAd (view: View): RecyclerView.ViewHolder(view) {
        var favoritesCookbookAdd: MelsalixAdView = view.findViewById(R.id.item_favorites_cookbook_add)
    }

    /**
     * For six or more names, inserts a filler entry before original indexes 5 and 23, so fillers
     * land at list indexes 5 and 24, which are adapter positions 6 and 25. isPositionForAd treats
     * those positions as ads, so the fillers are never bound as cookbooks. With 6 to 23 names only
     * the first filler is added, and with fewer than six names the list is returned unchanged and
     * no ad row can appear.
     */
    private fun processCookBooksForAd(cookBookNames: List<CookBookName>): List<CookBookName> {
        if (cookBookNames.size >= 6) {
            val processedList: MutableList<CookBookName> = mutableListOf()
            for(i in 0..cookBookNames.size - 1) {
                if (i == 5 || i == 23) {
                    // add fake item
                    processedList.add(CookBookName("should not be shown, only filler", "234", Calendar.getInstance().time.time))
                    processedList.add(cookBookNames[i])
                } else {
                    processedList.add(cookBookNames[i])
                }
            }
            return processedList
        } else {
            return cookBookNames
        }
    }

    /**
     * Must stay in step with the insertion indexes in processCookBooksForAd. Otherwise a real
     * cookbook would be bound as an ad and hidden, or a filler would be shown as a cookbook.
     */
    private fun isPositionForAd(position: Int): Boolean{
        return position != 0 && (position == 6 || position == 25)
    }
}
