/*
 * Feeds a RecyclerView from Presentation items, each paired with a presenter. getItemViewType
 * reads the element's presenter viewType, and onCreateViewHolder maps that number back through
 * Presenter.forViewType, so the two must agree. Holders are bound with the element and the shared
 * environment, and unbound with that same environment when recycled. The list is held as an
 * immutable copy, and assigning elements notifies the RecyclerView.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.common.collect.ImmutableList

class Adapter constructor(
    val environment: Presenter.RunTimeEnvironment,
     initialElements: List<Presentation<*>> = ImmutableList.of()
) : RecyclerView.Adapter<Presenter.ViewHolderBase>() {
    /**
     * Always an ImmutableList copy, so later changes to a caller's list do not reach the adapter.
     */
    private var mElements : ImmutableList<Presentation<*>> = ImmutableList.copyOf(initialElements)

    override fun getItemViewType(position: Int): Int {
        val p = mElements[position]
        return p.presenter.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Presenter.ViewHolderBase {
        return Presenter.forViewType(viewType).newViewHolder(parent)
    }

    override fun onBindViewHolder(holder: Presenter.ViewHolderBase, position: Int) {
        val o = mElements[position]
        holder.onBindInternal(o, environment)
    }

    override fun onViewRecycled(holder: Presenter.ViewHolderBase) {
        holder.onUnbind(environment)
    }

    override fun getItemCount(): Int {
        return mElements.size
    }

    override fun onViewAttachedToWindow(holder: Presenter.ViewHolderBase) {
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: Presenter.ViewHolderBase) {
        holder.onViewDetachedFromWindow()
    }

    /**
     * Replaces the list without any notify call, so the RecyclerView is not told of the change.
     */
    fun setInitialElements(list: List<Presentation<*>>) {
        mElements = ImmutableList.copyOf(list)
    }

    var elements : List<Presentation<*>>
    get() {
        return mElements
    }
    set(value) {
        val oldElements = mElements
        val newElements = ImmutableList.copyOf(value)
        mElements = newElements
        // When one side is empty, a single range insert or removal covers every row without
        // diffing.
        if (oldElements.isEmpty() && !newElements.isEmpty()) {
            notifyItemRangeInserted(0, newElements.size)
        } else if (!oldElements.isEmpty() && newElements.isEmpty()) {
            notifyItemRangeRemoved(0, oldElements.size)
        } else if ((!oldElements.isEmpty() || !newElements.isEmpty()) && oldElements !== newElements) {
            val diffCallback = object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return oldElements.size
                }

                override fun getNewListSize(): Int {
                    return newElements.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val before = oldElements[oldItemPosition]
                    val after = newElements[newItemPosition]
                    return before.presenter == after.presenter && before.identifier == after.identifier
                }

                // Called only for pairs already matched as the same item, and an unequal datum
                // makes that row rebind.
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val before = oldElements[oldItemPosition]
                    val after = newElements[newItemPosition]
                    return before.presenter == after.presenter && before.datum == after.datum
                }
            }
            // Moves are not detected, so old [A, B] to new [B, A] is reported as removals and
            // insertions.
            DiffUtil.calculateDiff(diffCallback, false).dispatchUpdatesTo(this)
        }
    }

}
