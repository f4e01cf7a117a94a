/*
 * Holds one shopping-list entry and decides, through merge, how it joins a list of candidate
 * entries: as a new row, as an update of one candidate, or not at all. A matching dimension takes
 * precedence over replacing a NIL candidate.
 */
package com.cyrolio.leckertagesrezepte.domain

data class ShoppingItem(
    val number: Long,
    val quantityValue: Long,
    val quantityDimension: Measure.Dimension,
    val displayQuantity: Quantity?,
    val displayScale: Measure.Scale?,
    val itemName: String,
    val crossedOut: Boolean
) {
    sealed interface MergeResult {
        data class Insert(val item: ShoppingItem) : MergeResult
        data class Update(val oldItem: ShoppingItem, val newItem: ShoppingItem) : MergeResult
        data object IGNORE : MergeResult
    }

    fun merge(candidates: List<ShoppingItem>): MergeResult {

        if (candidates.isEmpty()) {
            // With no candidates the item is always inserted with number 0, so an entry numbered 7
            // is inserted as 0.
            return MergeResult.Insert(if (number != 0L) copy(number = 0) else this)
        }

        // An item whose dimension is NIL is dropped whenever any candidate exists.
        if (quantityDimension == Measure.NIL) {
            return MergeResult.IGNORE
        }

        // Quantities of the first candidate with the same dimension are summed, so 200 + 300 gives
        // 500. The display fields are cleared and the entry is un-crossed.
        val sameDimension = candidates.firstOrNull { it.quantityDimension == quantityDimension }
        if (sameDimension != null) {
            return MergeResult.Update(
                oldItem = sameDimension,
                newItem = sameDimension.copy(quantityValue = sameDimension.quantityValue + quantityValue, displayQuantity = null, displayScale = null, crossedOut = false)
            )
        }

        // Otherwise a NIL candidate, if any, takes this item's quantity and display fields but
        // keeps its own number and name.
        val nil = candidates.firstOrNull { it.quantityDimension == Measure.NIL }
        if (nil == null) {
            return MergeResult.Insert(if (number != 0L) copy(number = 0) else this)
        }

        return MergeResult.Update(
            oldItem = nil,
            newItem = nil.copy(
                quantityValue = quantityValue,
                quantityDimension = quantityDimension,
                displayQuantity = displayQuantity,
                displayScale = displayScale,
                crossedOut = false,
            )
        )
    }
}
