/*
 * Shows a mixed list of cookbook entries, ad slots and one "add new" tile in a RecyclerView.
 * Callers assign `elements`; the setter takes an immutable copy, diffs it against the previous
 * list and sends the resulting insert, remove, move and change events to the adapter.
 * `getItemViewType` maps each sealed `Item` to a view type, `onCreateViewHolder` builds the
 * matching holder, and every holder's `bind` reads its item from the shared `mElements` by
 * position. Ad holders fill their area only while `adScreen()` returns a screen, and clear it
 * again when rebound without one or recycled.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.cyrolio.advertising.ixvalor.AdArea
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.ixvalor.AdPlacement
import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.advertising.ixvalor.standardFrameLayoutParams
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.databinding.ListItemFavoritesCookbookAdBinding
import com.cyrolio.leckertagesrezepte.domain.Cookbook
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.convertDpToPx
import com.cyrolio.leckertagesrezepte.util.showIn
import com.google.common.collect.ImmutableList

/**
 * `adScreen` is called again on every ad bind, so the screen it returns can change over the
 * adapter's lifetime; null means ads are cleared instead of filled.
 */
class CookbookListAdapter(val adScreen: () -> AdManager.Screen?) :
    RecyclerView.Adapter<CookbookListAdapter.ViewHolder>() {

    sealed class Item {
        data class Entry(val cookbook: Cookbook) : Item()
        data class Advertisement(val index: Int) : Item()
        object ADDNEW : Item()
    }

    var onAddNewClickListener: (() -> Unit)? = null
    var onEntryClickListener: ((Cookbook) -> Unit)? = null
    var onEntryLongClickListener: ((Cookbook) -> Unit)? = null

    /**
     * Backing list read by every holder's `bind`; it starts empty, so `getItemCount` is 0 until
     * `elements` is first set.
     */
    private var mElements: List<Item> = ImmutableList.of()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_NEW -> ViewHolderCookBookNew(LayoutInflater.from(parent.context).inflate(R.layout.list_item_favorites_cookbook_new, parent, false))
            TYPE_ITEM -> ViewHolderCookBookExisting(LayoutInflater.from(parent.context).inflate(R.layout.list_item_favorites_cookbook_existing, parent, false))
            TYPE_AD -> ViewHolderCookBookAd(ListItemFavoritesCookbookAdBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw AssertionError()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Clearing the ad area before handing the holder back to the pool stops a recycled view from
     * keeping a loaded ad.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return mElements.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (mElements[position]) {
            is Item.Entry -> TYPE_ITEM
            is Item.Advertisement -> TYPE_AD
            is Item.ADDNEW -> TYPE_NEW
        }
    }

    /**
     * Setting this list replaces the whole content; partial updates come from the diff, not from
     * separate notify calls.
     */
    var elements: List<Item>
        get() = mElements
        set(value) {
            val oldList = mElements
            // Guava's `copyOf` takes an immutable snapshot, so later changes to the caller's list
            // cannot desynchronise the adapter from the diff; it throws on null elements.
            val newList = ImmutableList.copyOf(value)
            // Assigned before dispatching so that binds triggered by the update events already
            // read the new list.
            mElements = newList
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return oldList.size
                }

                override fun getNewListSize(): Int {
                    return newList.size
                }

                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int,
                ): Boolean {
                    val oldObj = oldList[oldItemPosition]
                    val newObj = newList[newItemPosition]
                    // Items of different kinds never count as the same, so changing an entry into
                    // an ad at one position is treated as a removal plus an insertion.
                    return when (oldObj) {
                        is Item.Entry -> newObj is Item.Entry && oldObj.cookbook.id == newObj.cookbook.id
                        is Item.Advertisement -> newObj is Item.Advertisement && oldObj.index == newObj.index
                        Item.ADDNEW -> newObj == Item.ADDNEW
                    }
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int,
                ): Boolean {
                    val oldObj = oldList[oldItemPosition]
                    val newObj = newList[newItemPosition]
                    // `Entry` and `Advertisement` are data classes, so `==` compares their
                    // properties, while `ADDNEW` is a single object; any difference here makes the
                    // row rebind.
                    return oldObj == newObj
                }
            }).dispatchUpdatesTo(this@CookbookListAdapter)
        }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal abstract fun bind(position: Int)
        internal open fun unbind() {}
    }

    private inner class ViewHolderCookBookNew(view: View) : ViewHolder(view) {

        var newCookbook: FrameLayout = view.findViewById(R.id.cookbook_new)

        override fun bind(position: Int) {
            // The listener property is read at click time, so it may be assigned after the row is
            // bound.
            newCookbook.setOnClickListener { onAddNewClickListener?.invoke() }
        }
    }

    private inner class ViewHolderCookBookExisting(view: View) : ViewHolder(view) {

        var existingCookbook: LinearLayout = view.findViewById(R.id.cookbook_existing)
        var cookbookImage: ImageView = view.findViewById(R.id.cookbook_existing_img)

        var title: TextView = view.findViewById(R.id.cookbook_existing_name)

        override fun bind(position: Int) {
            // The cast holds because `getItemViewType` sent this position to the holder type
            // created for `Item.Entry`.
            val entry = (mElements[position] as Item.Entry)
            val cookbook = entry.cookbook
            title.text = cookbook.name

            existingCookbook.setOnClickListener {
                onEntryClickListener?.invoke(cookbook)
            }
            existingCookbook.setOnLongClickListener {
                onEntryLongClickListener?.invoke(cookbook)
                // Returning true consumes the long press, so no ordinary click is also delivered.
                true
            }

            // The image is requested as a 100 dp square, converted to pixels for the current
            // display.
            ImageReference.maybe(cookbook.imageId)
                ?.square(itemView.context.convertDpToPx(100))
                .showIn(cookbookImage)
        }
    }

    private inner class ViewHolderCookBookAd(val binding: ListItemFavoritesCookbookAdBinding) : ViewHolder(binding.root) {

        /**
         * One `AdArea` per holder, reused across every bind of this view.
         */
        private val adArea = AdArea(
            binding.itemFavoritesCookbookAdd,
            AdArea.standardFrameLayoutParams()
        )

        override fun bind(position: Int) {
            val screen = adScreen()
            if (screen == null) {
                // Clearing on a null screen keeps a rebound view from showing an ad left over from
                // its previous position.
                adArea.clear()
            } else {
                val index = (mElements[position] as Item.Advertisement).index
                // later middle ads alternate between two slots by list position
                val key = when {
                    index == 0 -> topAdSlot
                    index == 1 -> firstMiddleAdSlot
                    (position and 1) == 0 -> nextMiddleAdSlot1
                    else -> nextMiddleAdSlot2
                }
                adArea.fill(key, screen)
            }
        }

        override fun unbind() {
            adArea.clear()
        }
    }

    companion object {
        /**
         * View type identifiers returned by `getItemViewType` and switched on in
         * `onCreateViewHolder`; they only need to be distinct.
         */
        private const val TYPE_NEW = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_AD = 2

        /**
         * Slot keys are built once and shared by all ad holders, so equal indices map to the same
         * key object.
         */
        private val topAdSlot = AdSlotKey.index(AdUnits.FAVORITES_AD_UNIT, 1, AdPlacement.TOP)
        private val firstMiddleAdSlot = AdSlotKey.index(
            AdUnits.FAVORITES_AD_UNIT,
            2,
            AdPlacement.FIRST_MIDDLE
        )
        private val nextMiddleAdSlot1 = AdSlotKey.index(AdUnits.FAVORITES_AD_UNIT, 3, AdPlacement.MIDDLE)
        private val nextMiddleAdSlot2 = AdSlotKey.index(AdUnits.FAVORITES_AD_UNIT, 10, AdPlacement.MIDDLE)
    }

}
