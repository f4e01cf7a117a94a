/*
 * Backs a RecyclerView that lists scale suggestions, optionally grouped under headers, and reports
 * the tapped one. Setting groups or newScale rebuilds a flat list of headers and items in
 * groupsToElements. Assigning that list to elements diffs it against the previous one and
 * dispatches the changes. Changes to amount and suffix instead redraw every row, because they
 * alter only how rows look. Each item row shows its scale formatted for the current amount, or for
 * one when amount is null, followed by the suffix.
 */
package com.cyrolio.leckertagesrezepte.screen.shopping

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.databinding.ListItemShoppingScaleHeaderBinding
import com.cyrolio.leckertagesrezepte.databinding.ListItemShoppingScaleItemBinding
import com.cyrolio.leckertagesrezepte.domain.Measure
import com.cyrolio.utils.StringUtils
import com.google.common.collect.ImmutableList
import java.math.BigDecimal

internal class ScaleSuggestionAdapter : RecyclerView.Adapter<ScaleSuggestionAdapter.ViewHolder>() {

  /**
   * Only a numeric change counts, so replacing 2.0 with 2.00 keeps the rows as they are; null
   * means rows format for one.
   */
  var amount: BigDecimal? = null
    set(value) {
      if (!isSameAmount(field, value)) {
        field = value
        notifyDataSetChanged()
      }
    }

  var onScaleSelected: ((amount: Measure.Display, suffix: String) -> Unit)? = null

  var groups: List<ShoppingListViewModel.ScaleGroup> = ImmutableList.of()
    set(value) {
      // Copies the groups, then rebuilds the rows together with the current newScale entry.
      field = ImmutableList.copyOf(value)
      elements = groupsToElements(field, newScale)
    }

  var newScale: String = ""
    set(value) {
      // A non-empty normalized value adds a "Neu" item at the top of the list.
      val newValue = StringUtils.normalizeWhitespace(value)
      if (newValue != field) {
        field = newValue
        elements = groupsToElements(groups, newValue)
      }
    }

  var suffix: String = ""
    set(value) {
      // Shown after every item title, and all rows are redrawn because the suffix is not part of
      // an element's identity.
      val newValue = StringUtils.normalizeWhitespace(value)
      if (newValue != field) {
        field = newValue
        notifyDataSetChanged()
      }
    }

  // Replacing the elements dispatches the difference between the old and new list.
  private var elements: ImmutableList<Element> = ImmutableList.of()
    set(value) {
      val old = field
      val new = ImmutableList.copyOf(value)
      field = new
      // Move detection is off (the false argument), so reordered elements show up as removals and
      // insertions.
      DiffUtil.calculateDiff(
          object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
              val a = old[oldPosition]
              val b = new[newPosition]
              // Headers match by title and items by scale, so an item whose title changes but
              // whose scale stays the same counts as the same row.
              return when (a) {
                is GroupHeader -> b is GroupHeader && a.title == b.title
                is ScaleItem -> b is ScaleItem && a.scale == b.scale
              }
            }
            override fun areContentsTheSame(
              oldItemPosition: Int,
              newItemPosition: Int,
            ): Boolean {
              // Matched rows are never redrawn by the diff, so anything that only changes how a
              // row looks must go through notifyDataSetChanged.
              return true
            }
          },
          false
      ).dispatchUpdatesTo(this)
    }

  private val noAmount = "(Ohne Menge)".makeBold()

  /**
   * Example: newScale "2 kg" and groups [A with two scales, B with none, an untitled group with
   * one scale] give Neu, header A, two items, then one item. B is dropped completely, and the
   * untitled group gets no header.
   */
  private fun groupsToElements(
    groups: List<ShoppingListViewModel.ScaleGroup>,
    newScale: String,
  ): ImmutableList<Element> {
    return ImmutableList.builder<Element>()
        .apply {
          if (newScale.isNotEmpty()) {
            add(ScaleItem("Neu", Measure.Scale(newScale)))
          }
          groups.asSequence()
              .filter { it.scales.isNotEmpty() }
              .forEach { group ->
                if (group.title.isNotEmpty()) add(GroupHeader(group.title))
                group.scales.forEach { item ->
                  add(ScaleItem(item.title, item.scale))
                }
              }
        }
        .build()
  }

  override fun getItemViewType(position: Int): Int = elementAt(position).viewType

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      when (viewType) {
        // These numbers must match Element.viewType: 1 for GroupHeader, 2 for ScaleItem.
        2 -> newItemHolder(parent)
        1 -> newHeaderHolder(parent)
        else -> throw AssertionError("should not happen")
      }

  override fun getItemCount(): Int = elementCount()

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(elementAt(position), amount)
  }

  private fun elementCount(): Int = elements.size

  private fun elementAt(position: Int): Element = elements[position]

  private fun newHeaderHolder(parent: ViewGroup): HeaderHolder {
    return HeaderHolder(
        ListItemShoppingScaleHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
  }

  private fun newItemHolder(parent: ViewGroup): ItemHolder {
    return ItemHolder(
        ListItemShoppingScaleItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
  }

  // Compares by numeric value, ignoring the BigDecimal scale.
  private fun isSameAmount(x: BigDecimal?, y: BigDecimal?): Boolean =
      x === y || x != null && y != null && x.compareTo(y) == 0

  internal sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(element: Element, amount: BigDecimal?)
  }

  private inner class ItemHolder(private val binding: ListItemShoppingScaleItemBinding) :
    ViewHolder(binding.root) {
    override fun bind(element: Element, amount: BigDecimal?) {
      // The cast holds because onCreateViewHolder makes an ItemHolder only for view type 2.
      val item = element as ScaleItem
      val title = SpannableStringBuilder()
      // The NIL scale shows the bold no-amount label instead of a formatted quantity.
      if (item.scale == Measure.NIL) {
        title.append(noAmount)
      } else {
        val formatted = item.scale.format(
            this@ScaleSuggestionAdapter.amount ?: BigDecimal.ONE,
            Measure.NumberStyle.FRIENDLY
        )
        title.append(formatted)
        title.setSpan(boldMarker, 0, formatted.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
      }
      if (suffix.isNotEmpty()) {
        title.append(" ")
        title.append(suffix)
      }
      binding.title.text = title
      binding.unit.text = ""
      // The listener is set again on each bind and captures this item, but it reads amount and
      // suffix when tapped, so it reports the values at tap time.
      binding.root.setOnClickListener {
        if (item.scale == Measure.NIL) {
          onScaleSelected?.invoke(Measure.nilDisplay, suffix)
        } else {
          onScaleSelected?.invoke(
              Measure.Display(this@ScaleSuggestionAdapter.amount ?: BigDecimal.ONE, item.scale),
              suffix
          )
        }
      }
    }
  }

  private class HeaderHolder(private val binding: ListItemShoppingScaleHeaderBinding) :
    ViewHolder(binding.root) {
    override fun bind(element: Element, amount: BigDecimal?) {
      binding.title.text = (element as GroupHeader).title
    }
  }

  internal sealed interface Element {
    val viewType: Int
  }

  private data class ScaleItem(val title: String, val scale: Measure.Scale) : Element {
    val symbol: String get() = scale.symbol
    override val viewType: Int get() = 2
  }

  private data class GroupHeader(val title: String) : Element {
    override val viewType: Int get() = 1
  }
}
