/*
 * Shows ingredient suggestion texts as rows, each prefixed by one shared amount formatted in the
 * friendly number style. Changing the amount redraws every row, while replacing the suggestions
 * diffs the old list against the new one so only changed rows update. A row click reports the
 * current amount and that row's text through onSuggestionClicked.
 */
package com.cyrolio.leckertagesrezepte.screen.shopping

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.databinding.ListItemShoppingSuggestionBinding
import com.cyrolio.leckertagesrezepte.domain.Measure
import com.google.common.collect.ImmutableList

class IngredientSuggestionsAdapter : RecyclerView.Adapter<IngredientSuggestionsAdapter.ViewHolder>() {

    var onSuggestionClicked: ((Measure.Display, String) -> Unit)? = null

    /**
     * Amount shared by all rows. Assigning an equal value does nothing; otherwise mPrefix is
     * recomputed before notifyDataSetChanged, so the rebinds read the new prefix.
     */
    private var mAmount: Measure.Display = Measure.nil.toDisplay()
        set (value) {
            if (value != field) {
                field = value
                mPrefix = value.format(Measure.NumberStyle.FRIENDLY)
                notifyDataSetChanged()
            }
        }

    private var mSuggestions: List<CharSequence> = ImmutableList.of()
        set(value) {
            val old = field
            // Kept as an immutable copy, so later changes to the caller's list cannot drift from
            // what the diff and getItemCount see.
            val copy = ImmutableList.copyOf(value)
            val diffCallback = object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = copy.size
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    old[oldItemPosition] == copy[newItemPosition]
                // Items are matched only by equal text, so matching items never differ in content;
                // for example, ["salt","milk"] to ["milk"] dispatches a single removal at position
                // 0.
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
            }

            // Assigned before dispatching, so getItemCount and binds triggered by the update see
            // the new list.
            field = copy
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
        }

    private var mPrefix: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemShoppingSuggestionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = mSuggestions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passes the private method, so a click reads mAmount when it happens, not when the row
        // was bound.
        holder.bind(mPrefix, mSuggestions[position], this::onSuggestionClicked)
    }

    fun getAmount() = mAmount
    fun setAmount(value: Measure.Display) { mAmount = value }

    fun getSuggestions() = mSuggestions
    fun setSuggestions(value: List<CharSequence>) { mSuggestions = value }

    private fun onSuggestionClicked(text: String) {
        onSuggestionClicked?.let { it(mAmount, text) }
    }

    class ViewHolder(val binding: ListItemShoppingSuggestionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            prefix: String,
            item: CharSequence,
            callback: (String) -> Unit
        ) {
            binding.amount.text = prefix
            binding.description.text = item
            // Replaced on every bind, so a recycled view reports its current item.
            binding.root.setOnClickListener { callback(item.toString()) }
        }
    }
}
