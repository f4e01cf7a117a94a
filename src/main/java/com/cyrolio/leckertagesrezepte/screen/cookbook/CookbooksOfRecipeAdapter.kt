/*
 * Fills a RecyclerView with a fixed "new cookbook" entry followed by one row per cookbook, and
 * shows a check icon on rows whose id is in the current selection. Callers change the list or the
 * selection through elements, selection or submitData. Each update copies both into immutable
 * collections, diffs the old state against the new with DiffUtil and notifies only the rows that
 * changed. Because of the leading entry, adapter position n maps to mElements[n - 1] throughout.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.domain.BinderId
import com.cyrolio.leckertagesrezepte.domain.Cookbook
import com.cyrolio.leckertagesrezepte.screen.views.Margins
import com.cyrolio.leckertagesrezepte.screen.views.marginOverrides
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.convertDpToPx
import com.cyrolio.leckertagesrezepte.util.showIn
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet

class CookbooksOfRecipeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Listeners are read when a click happens, not at bind time, so they can be set or replaced
     * after rows are bound.
     */
    var onItemClickedListener: ((Cookbook) -> Unit)? = null
    var onItemLongClickedListener: ((Cookbook) -> Unit)? = null
    var onNewItemClickedListener: (() -> Unit)? = null

    /**
     * Margin override for the leading new-cookbook entry: the defaults with a zero left margin.
     */
    private val defaultMarginsLeftZero = Margins.defaults.copy(left = Margins.Pixels.zero)

    private var mElements: List<Cookbook> = ImmutableList.of()
    private var mSelected: Set<BinderId> = ImmutableSet.of()

    /**
     * Both setters go through submitData, passing the other property's current value, so either
     * change is diffed and dispatched.
     */
    var elements: List<Cookbook>
        get() = mElements
        set(value) = submitData(value, mSelected)

    var selection: Set<BinderId>
        get() = mSelected
        set(value) = submitData(mElements, value)

    // Position 0 is always the "new cookbook" entry, the cookbooks follow after it.
    override fun getItemViewType(position: Int): Int = when (position == 0) {
        false -> TYPE_ITEM
        true -> TYPE_NEW
    }


    /**
     * One extra row for the new-cookbook entry, so an empty list still yields a count of 1.
     */
    override fun getItemCount(): Int = 1 + mElements.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NEW -> LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_cookbook_new, parent, false)
                .let { ViewHolderCookBookNew(it) }
            TYPE_ITEM -> LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_cookbook_existing, parent, false)
                .let { ViewHolderCookBookExisting(it) }
            else -> throw IllegalStateException("Undefined Feed item type in onCreateViewHolder")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_NEW -> {
                (holder as ViewHolderCookBookNew).mNewCookbook.setOnClickListener {
                    onNewItemClickedListener?.invoke()
                }
            }
            TYPE_ITEM -> {
                // Shifts past the leading entry, e.g. position 3 shows mElements[2].
                val cookbook = mElements[position - 1]
                val viewHolderCookbookExisting = holder as ViewHolderCookBookExisting

                viewHolderCookbookExisting.mTitle.text = cookbook.name
                // The lambda captures the cookbook bound here, so a click reports the row's
                // cookbook as of its last bind.
                viewHolderCookbookExisting.mExistingCookbook.setOnClickListener {
                    onItemClickedListener?.invoke(cookbook)
                }
                viewHolderCookbookExisting.mExistingCookbook.setOnLongClickListener {
                    onItemLongClickedListener?.invoke(cookbook)
                    // Returning true consumes the long press, so the plain click listener does not
                    // fire as well.
                    true
                }

                // The image is requested as a 100 dp square converted to pixels. If maybe yields
                // null, run is skipped and showIn receives null.
                ImageReference.maybe(cookbook.imageId)?.run {
                    square(holder.itemView.context.convertDpToPx(100))
                }.showIn(viewHolderCookbookExisting.mCookbookImage)

                // Both branches set visibility because holders are recycled and may still show a
                // previous row's icon state.
                if (!mSelected.contains(cookbook.id)) {
                    viewHolderCookbookExisting.mCookbookCheckIcon.visibility = View.GONE
                } else {
                    viewHolderCookbookExisting.mCookbookCheckIcon.visibility = View.VISIBLE
                }

            }
            else -> throw IllegalStateException("Undefined Feed item in onBindViewHolder")
        }
        // Only the entry at position 0 gets the zero-left margins. Other rows clear the override
        // with null.
        holder.itemView.marginOverrides = if (holder.bindingAdapterPosition > 0) null else defaultMarginsLeftZero
    }

    /**
     * Both inputs are copied, so later changes to the caller's collections cannot affect the
     * adapter.
     */
    fun submitData(elements: List<Cookbook>, selected: Set<BinderId>) {
        val newElements = ImmutableList.copyOf(elements)
        val newSelected = ImmutableSet.copyOf(selected)

        val oldElements = mElements
        val oldSelected = mSelected

        // The fields are swapped before dispatching, so rebinding triggered by dispatchUpdatesTo
        // reads the new data, while the callback compares the captured old values.
        mElements = newElements
        mSelected = newSelected

        val calculateDiff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = 1 + oldElements.size

            override fun getNewListSize(): Int = 1 + newElements.size

            // The new-cookbook entry matches only itself. Cookbook rows are matched by id.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return when (oldItemPosition == 0) {
                    true -> newItemPosition == 0
                    else -> when (newItemPosition == 0) {
                        true -> false
                        else -> oldElements[oldItemPosition - 1].id == newElements[newItemPosition - 1].id
                    }
                }

            }

            // A row counts as changed if its name, imageId or selection membership differs. For
            // example, selecting a cookbook whose name and image are unchanged still rebinds it to
            // show the check icon.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return when (oldItemPosition == 0) {
                    true -> newItemPosition == 0
                    else -> when (newItemPosition == 0) {
                        true -> false
                        else -> {
                            val oldElement = oldElements[oldItemPosition - 1]
                            val newElement = newElements[newItemPosition - 1]

                            when (oldElement.id == newElement.id
                                    && oldElement.name == newElement.name
                                    && oldElement.imageId == newElement.imageId
                                    && oldSelected.contains(oldElement.id) == newSelected.contains(newElement.id)) {
                                true -> true
                                else -> false
                            }
                        }
                    }
                }
            }
        }, false)

        // Issues the notifyItem calls on this adapter for the computed inserts, removals and
        // changes.
        calculateDiff.dispatchUpdatesTo(this)
    }

    inner class ViewHolderCookBookNew(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mNewCookbook: FrameLayout = itemView.findViewById(R.id.cookbook_new)
    }

    inner class ViewHolderCookBookExisting(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mExistingCookbook: LinearLayout = itemView.findViewById(R.id.cookbook_existing)
        var mCookbookImage: ImageView = itemView.findViewById(R.id.cookbook_existing_img)
        var mCookbookCheckIcon: ImageView = itemView.findViewById(R.id.cookbook_check_icon)
        var mTitle: TextView = itemView.findViewById(R.id.cookbook_existing_name)

    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val TYPE_NEW = 0
        private const val TYPE_ITEM = 1
    }

}
