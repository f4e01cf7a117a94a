/*
 * Migrates the database from version 15 to 16 by copying shopping items from v3_shopping_item into
 * a newly created v4_shopping_item, then dropping the old table. Each old row's quantity text,
 * unit and suffix become a Measure whose value and dimension fill the numeric columns. The
 * original quantity and unit are kept as display text. All rows are first read into memory and
 * grouped by item name, so ShoppingItem.merge can fold duplicates together before anything is
 * written.
 */
package com.cyrolio.leckertagesrezepte.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.leckertagesrezepte.domain.Measure
import com.cyrolio.leckertagesrezepte.domain.Quantity
import com.cyrolio.leckertagesrezepte.domain.ShoppingItem
import com.cyrolio.leckertagesrezepte.util.StringUtils.concatenate
import com.cyrolio.utils.StringUtils
import java.util.Locale

object From15To16: Migration(15, 16) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("""
           CREATE TABLE v4_shopping_item (
               number INTEGER NOT NULL,
               quantity_value INTEGER NOT NULL,
               quantity_dimension TEXT NOT NULL,
               display_quantity TEXT DEFAULT NULL,
               display_scale TEXT DEFAULT NULL,
               item_name TEXT NOT NULL,
               crossed_out INTEGER NOT NULL,
               PRIMARY KEY (number)
           )
        """)

        // This statement is compiled once and reused for every row. The number column is left out
        // so SQLite assigns it, since an INTEGER PRIMARY KEY column is an alias of the rowid.
        val insertItemStmt = db.compileStatement(
            "INSERT INTO v4_shopping_item (quantity_value, quantity_dimension, display_quantity, display_scale, item_name, crossed_out) VALUES (?, ?, ?, ?, ?, ?)"
        )

        insertItemStmt.use { insert ->
            // Group items by their lowercased name so duplicates can be merged before inserting.
            val itemMap = mutableMapOf<String, MutableList<ShoppingItem>>()
            db.query("SELECT quantity, unit, unit_suffix, item_name, crossed_out FROM v3_shopping_item").use { cr ->
                while (cr.moveToNext()) {
                    val quantityStr = cr.getString(0).trim()
                    val unit = cr.getString(1)
                    val unitSuffix = cr.getString(2)
                    val itemName = StringUtils.normalizeWhitespace(cr.getString(3))
                    val crossedOut = cr.getInt(4)

                    val quantity = Quantity(quantityStr)
                    // An empty or zero quantity counts as none: the item gets a zero Measure of
                    // Measure.NIL and both display columns stay NULL. For example, quantity "0"
                    // with unit "g" keeps no unit.
                    val hasQuantity = quantityStr.isNotEmpty() && !quantity.isZero

                    val measure = if (hasQuantity) {
                        Measure(quantity.value, unit, unitSuffix)
                    } else {
                        Measure(0L, Measure.NIL)
                    }
                    val newScale = measure.scale
                    val newValue = measure.value

                    // German-locale lowercasing makes "Mehl" and "mehl" share one key, so names
                    // that differ only in case, after whitespace normalization, land in one group.
                    val key = itemName.lowercase(Locale.GERMANY)

                    val newItem = ShoppingItem(
                        0L,
                        newValue,
                        newScale.dimension,
                        if (hasQuantity) quantity else null,
                        if (hasQuantity) Measure.Scale(concatenate(unit, unitSuffix)) else null,
                        itemName,
                        crossedOut != 0,
                    )

                    val items = itemMap[key]
                    if (items == null) {
                        itemMap[key] = mutableListOf(newItem)
                    } else {
                        // Only names already seen are merged. The result decides whether the new
                        // row is dropped, added to the group, or swapped in for an existing item.
                        when (val mergeResult = newItem.merge(items)) {
                            ShoppingItem.MergeResult.IGNORE -> {}
                            is ShoppingItem.MergeResult.Insert -> {
                                items.add(newItem)
                            }
                            is ShoppingItem.MergeResult.Update -> {
                                items.remove(mergeResult.oldItem)
                                items.add(mergeResult.newItem)
                            }
                        }
                    }
                }
            }

            // mutableMapOf keeps insertion order, so rows are written group by group in order of
            // each name's first appearance, and the assigned numbers follow that order.
            itemMap.values.asSequence().flatMap { it.asSequence() }.forEach { item ->
                insert.run {
                    bindLong(1, item.quantityValue)
                    bindString(2, item.quantityDimension.code)
                    bindStringOrNull(3, item.displayQuantity?.text)
                    bindStringOrNull(4, item.displayScale?.symbol)
                    bindString(5, item.itemName)
                    bindLong(6, if (item.crossedOut) 1L else 0L)
                    executeInsert()
                    clearBindings()
                }
            }
        }

        // The old table is dropped only after every row has been copied and the cursor has been
        // closed by use.
        db.execSQL("DROP TABLE v3_shopping_item")
    }

    private fun SupportSQLiteStatement.bindStringOrNull(index: Int, value: String?) {
        if (value == null) {
            bindNull(index)
        } else {
            bindString(index, value)
        }
    }
}
