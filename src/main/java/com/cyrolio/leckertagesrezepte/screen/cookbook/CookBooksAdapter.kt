/*
 * Shows cookbooks in a RecyclerView: a fixed "new cookbook" tile at position 0, then one tile per
 * cookbook name. setData replaces both backing lists and refreshes everything. getItemViewType
 * picks the layout from the position, and onBindViewHolder subtracts one from the position to
 * index the names. Taps go out through CookbookListener. A tile whose title matches an entry in
 * the second list gets a check mark, and tapping it reports an unselect instead of a select.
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

import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.database.CookBook
import com.cyrolio.leckertagesrezepte.database.CookBookName
import com.cyrolio.leckertagesrezepte.util.UtilImage
import com.cyrolio.leckertagesrezepte.util.UtilSystem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class CookBooksAdapter(
    private val mContext: Context,
    private val mCookbookListener: CookbookListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Tile names in display order; adapter position p reads index p - 1.
     */
    private val mCookbookNames: MutableList<CookBookName> = mutableListOf()
    /**
     * Only cookBookName is used here, compared against each tile's title to decide whether that
     * tile is checked.
     */
    private val mCookBooksWithRecipeId: MutableList<CookBook> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NEW -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_cookbook_new, parent, false
                )

                ViewHolderCookBookNew(view)
            }

            TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_cookbook_existing, parent, false
                )

                ViewHolderCookBookExisting(view)
            }

            else -> throw IllegalStateException("Undefined Feed item type in onCreateViewHolder")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_NEW -> {
                (holder as ViewHolderCookBookNew).mNewCookbook.setOnClickListener {
                    mCookbookListener.onSelectedNew()
                }
            }

            TYPE_ITEM -> {
                // Position 0 is the new tile, so position 3 reads index 2.
                val cookbookName = mCookbookNames[position - 1]
                (holder as ViewHolderCookBookExisting).mTitle.text = cookbookName.title

                holder.mExistingCookbook.setOnClickListener {
                    mCookbookListener.onSelectedExisting(cookbookName.title)
                }

                // Returning true consumes the long press, so the click listener does not also
                // fire.
                holder.mExistingCookbook.setOnLongClickListener {
                    mCookbookListener.onSelectedExistingLongClick(cookbookName.title)
                    true
                }

                // Width and height both come from IMG_SIZE dp converted to pixels; for example,
                // 100 dp at density 2.0 gives 200 px, and toInt drops any fraction.
                val imageFilepathUrl = UtilImage.getImageFilepath(
                    cookbookName.imageId,
                    UtilSystem.dpToPixel(mContext, IMG_SIZE).toInt(),
                    UtilSystem.dpToPixel(mContext, IMG_SIZE).toInt(),
                    mContext.getString(R.string.brand_identifier)
                )

                // The placeholder is shown while the image loads and also if loading fails.
                Glide.with(mContext)
                    .load(imageFilepathUrl)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.mCookbookImage)

                // Holders are recycled, so the icon is hidden first; otherwise a reused view could
                // keep the check mark of an earlier tile.
                holder.mCookbookCheckIcon.visibility = View.GONE
                mCookBooksWithRecipeId.forEach { cookbook ->
                    if (cookbookName.title == cookbook.cookBookName) {
                        holder.mCookbookCheckIcon.visibility = View.VISIBLE

                        // Replaces the click listener set above, so a checked tile reports
                        // onUnselectedExisting with the matching cookbook; if several match, the
                        // last one wins.
                        holder.mExistingCookbook.setOnClickListener {
                            mCookbookListener.onUnselectedExisting(cookbook)
                        }
                    }
                }
            }

            else -> throw IllegalStateException("Undefined Feed item in onBindViewHolder")
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the new tile, so it still shows when there are no names.
        return mCookbookNames.size + 1
    }

    /**
     * A null argument leaves that list empty. Both lists are replaced before a single full
     * refresh, so no tile binds against half-updated data.
     */
    fun setData(cookBookNames: List<CookBookName>?, cookBooksWithRecipeId: List<CookBook>?) {
        mCookbookNames.clear()
        mCookBooksWithRecipeId.clear()
        cookBookNames?.let { mCookbookNames.addAll(it) }
        cookBooksWithRecipeId?.let { mCookBooksWithRecipeId.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Only the first position uses the new-tile layout; every other position is a named cookbook.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_NEW
        } else {
            TYPE_ITEM
        }
    }

    inner class ViewHolderCookBookNew(view: View) : RecyclerView.ViewHolder(view) {
        var mNewCookbook: FrameLayout = view.findViewById(R.id.cookbook_new)
    }

    inner class ViewHolderCookBookExisting(view: View) : RecyclerView.ViewHolder(view) {
        var mExistingCookbook: LinearLayout = view.findViewById(R.id.cookbook_existing)
        var mCookbookImage: ImageView = view.findViewById(R.id.cookbook_existing_img)
        var mCookbookCheckIcon: ImageView = view.findViewById(R.id.cookbook_check_icon)
        var mTitle: TextView = view.findViewById(R.id.cookbook_existing_name)
    }

    /**
     * Implemented by the host to handle a tap on the new tile, a tap or long press on a named
     * tile, and a tap on an already checked tile.
     */
    interface CookbookListener {
        fun onSelectedNew()
        fun onSelectedExisting(cookBookName: String)
        fun onSelectedExistingLongClick(cookBookName: String)
        fun onUnselectedExisting(cookBook: CookBook)
    }

    companion object {
        private const val TYPE_NEW = 0
        private const val TYPE_ITEM = 1
        /**
         * Size in dp, converted to pixels for the image path request.
         */
        private const val IMG_SIZE = 100
    }
}
