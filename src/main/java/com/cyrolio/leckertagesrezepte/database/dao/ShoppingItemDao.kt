/*
 * Stores the shopping list and the suggestion records that help fill it in. Adding goes through
 * addOrUpdateItem, which looks up items with the same name and lets ShoppingItem.merge decide
 * whether to insert, update or ignore. It then records the name, and any non-intrinsic display
 * scale, as suggestions. suggestIngredients reads the name suggestions back using the same
 * normalization applied when they were stored.
 */
package com.cyrolio.leckertagesrezepte.database.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.cyrolio.leckertagesrezepte.domain.IngredientNameSuggestion
import com.cyrolio.leckertagesrezepte.domain.Measure
import com.cyrolio.leckertagesrezepte.domain.MeasureScaleSuggestion
import com.cyrolio.leckertagesrezepte.domain.ShoppingItem
import com.cyrolio.utils.StringUtils
import com.google.common.collect.ImmutableList
import io.reactivex.Single
import java.util.Locale

abstract class ShoppingItemDao {
    abstract fun liveItemList(): LiveData<List<ShoppingItem>>

    abstract fun liveActiveItemCount(): LiveData<Int>

    protected abstract fun doListScales(): LiveData<List<String>>

    /**
     * Wraps each stored scale string in Measure.Scale and copies the result into an immutable list
     * on every emission of doListScales.
     */
    open fun scales(): LiveData<List<Measure.Scale>> {
        return Transformations.map(doListScales()) { scale ->
            ImmutableList.copyOf(scale.map { Measure.Scale(it) })
        }
    }

    protected abstract fun find(name: String): List<ShoppingItem>

    protected abstract fun insertItem(item: ShoppingItem)

    protected abstract fun updateItem(item: ShoppingItem)

    /**
     * Suggestions are written whatever merge returned, IGNORE included. The ingredient suggestion
     * pairs a key, made by normalizing whitespace and lowercasing with the German locale, with the
     * name as typed, e.g. key "mehl" for "Mehl".
     */
    private fun addOrUpdateItem(item: ShoppingItem) {
        // Find a shopping item with matching name and try to merge
        when (val res = item.merge(find(item.itemName))) {
            ShoppingItem.MergeResult.IGNORE -> {
                // Nothing to do.
            }
            is ShoppingItem.MergeResult.Insert -> insertItem(res.item)
            is ShoppingItem.MergeResult.Update -> updateItem(res.newItem)
        }
        // Add suggestions when adding an ingredient item
        doUpdateIngredientSuggestion(IngredientNameSuggestion(StringUtils.normalizeWhitespace(item.itemName).lowercase(Locale.GERMANY), item.itemName))
        // A null display scale or an intrinsic one adds no suggestion; any other is stored under
        // its symbol.
        item.displayScale?.let {
            if (!it.isIntrinsic)
                doUpdateScaleSuggestion(MeasureScaleSuggestion(it.symbol, it))
        }
    }

    protected abstract fun doUpdateIngredientSuggestion(record: IngredientNameSuggestion)

    protected abstract fun doUpdateScaleSuggestion(record: MeasureScaleSuggestion)

    open fun addOrUpdateByName(item: ShoppingItem) = addOrUpdateItem(item)

    open fun addOrUpdateAllByName(items: Iterable<ShoppingItem>) = items.forEach(::addOrUpdateItem)

    protected abstract fun doListIngredientSuggestions() : Single<List<String>>

    protected abstract fun doListIngredientSuggestions(prefix: String) : Single<List<String>>

    /**
     * Normalizes the prefix the same way as the stored keys so they can match. An empty result
     * lists all suggestions; otherwise "Mehl" becomes "mehl%", with % as a trailing wildcard.
     */
    open fun suggestIngredients(prefix: String): Single<List<String>> {
        val normalizedPrefix = StringUtils.normalizeWhitespace(prefix).lowercase(Locale.GERMANY)
        return if (normalizedPrefix.isEmpty())
            doListIngredientSuggestions()
        else
            doListIngredientSuggestions("$normalizedPrefix%")
    }

    abstract fun updateItemCrossedOut(number: Long, crossedOut: Boolean)

    abstract fun deleteIfCrossedOut()

    abstract fun deleteItem(number: Long)

    abstract fun deleteAllItems()
}
