/*
 * Shows at most one advertisement row in a RecyclerView list. showAd switches the item count
 * between zero and one and reports each change as an insert or a removal at position 0. Each
 * holder wraps its layout's advertisement view in an AdArea. Binding fills that area with the
 * given slot and the current screen, and recycling clears it.
 */
package com.cyrolio.leckertagesrezepte.screen.views

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyrolio.advertising.ixvalor.AdArea
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.advertising.ixvalor.standardFrameLayoutParams
import com.cyrolio.leckertagesrezepte.databinding.ListItemAdvertisementBinding

class AdvertisementAdapter(
    private val mAdScreen: () -> AdManager.Screen,
    private val mSlot: AdSlotKey
) : RecyclerView.Adapter<AdvertisementAdapter.ViewHolder>() {
    /**
     * Setting the same value again sends no notification. The field is updated before notifying,
     * so getItemCount already returns the new count when the adapter reports the change.
     */
    var showAd = false
        set(value) {
            if (value != field) {
                field = value
                if (value) {
                    notifyItemInserted(0)
                } else {
                    notifyItemRemoved(0)
                }
            }
        }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.adArea.clear()
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemAdvertisementBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (showAd) 1 else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The screen lambda runs on every bind, so the area is filled for the screen current at
        // that moment, not the one at construction.
        holder.adArea.fill(mSlot, mAdScreen())
    }

    class ViewHolder(val binding: ListItemAdvertisementBinding)
        : RecyclerView.ViewHolder(binding.root) {
        val adArea = AdArea(binding.advertisement, AdArea.standardFrameLayoutParams())
    }
}
