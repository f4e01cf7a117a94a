/*
 * Tests the shopping list tab in two ways. parseShoppingItem is called directly, with the
 * predefined scale index's exactMatch as its matcher. The tab itself is driven through its input
 * field, add button, list rows and dialogs. The UI test builds one list step by step, so each step
 * depends on the rows left by the step before: merge by name, an ignored empty entry, removal of
 * crossed items, a Z–A order setting, and a fractional amount. rows reads only the RecyclerView's
 * attached children, which covers every row while the list is this short.
 */
package com.cyrolio.leckertagesrezepte.screen.shopping

import android.graphics.Paint
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.AppTestSupport
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.domain.Measure
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * The shopping list tab (issue 11): typed items are read into amount, unit and name, a name
 * already listed is updated, crossed items are removed, and the order setting sorts Z–A.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListTest {

    @Test
    fun typedTextIsReadIntoAmountUnitAndName() {
        // The bound reference to exactMatch is passed to every parse call below.
        val matcher = ShoppingListViewModel.ScaleIndex.predefined::exactMatch
        val flour = parseShoppingItem("200 g Mehl", matcher)!!
        // compareTo is used because BigDecimal.equals also compares scale, so 200 and 200.0 would
        // differ.
        assertEquals(0, BigDecimal(200).compareTo(flour.first.scalar))
        assertEquals(Measure.GRAMS, flour.first.scale)
        assertEquals("Mehl", flour.second)
        // Without a unit word the amount gets Measure.COUNT, as for 2 Eier.
        assertEquals(Measure.COUNT, parseShoppingItem("2 Eier", matcher)!!.first.scale)
        assertEquals("Eier", parseShoppingItem("2 Eier", matcher)!!.second)
        // Surrounding spaces are trimmed, and a bare name gets Measure.nilDisplay as its quantity.
        assertEquals(Measure.nilDisplay to "Salz", parseShoppingItem(" Salz ", matcher))
        // Empty text gives null, and so does an amount with a unit but no name.
        assertNull(parseShoppingItem("", matcher))
        assertNull(parseShoppingItem("200 g", matcher))
    }

    @Test
    fun itemsAreListedMergedByNameCrossedRemovedAndSorted() {
        val activity = AppTestSupport.launch(MainActivity.Tab.SHOPPING).get()
        val input = activity.findViewById<EditText>(R.id.shopping_add_ingredient_text)
        val list = activity.findViewById<RecyclerView>(R.id.shopping_list_ingredients)
        // Each attached row is read as a pair of quantity text and name text, in child order.
        fun rows(): List<Pair<String, String>> = (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.shopping_list_ingredient_quantity).text.toString() to
                it.findViewById<TextView>(R.id.shopping_list_ingredient_name).text.toString()
        }
        fun add(text: String) {
            input.setText(text)
            activity.findViewById<View>(R.id.shopping_add_ingredient_button).performClick()
        }

        add("200 g Mehl")
        AppTestSupport.idle { rows() == listOf("200 g" to "Mehl") }
        assertEquals(listOf("200 g" to "Mehl"), rows())

        // The same name again updates the item, as addOrUpdateByName merges by name.
        add("300 g Mehl")
        // 200 g plus 300 g gives one Mehl row of 500 g, not a second row.
        AppTestSupport.idle { rows() == listOf("500 g" to "Mehl") }
        assertEquals(listOf("500 g" to "Mehl"), rows())

        add("2 Eier")
        AppTestSupport.idle { rows().size == 2 }
        // In the default order Eier comes before Mehl by name.
        assertEquals(listOf("2" to "Eier", "500 g" to "Mehl"), rows())

        // An empty text adds nothing.
        add("")
        // With nothing to await, a plain wait gives a wrongly added row time to appear before the
        // rows are compared.
        AppTestSupport.idle(500)
        assertEquals(listOf("2" to "Eier", "500 g" to "Mehl"), rows())

        // Cross off the eggs, then remove the crossed items: the flour stays.
        list.getChildAt(0).performClick()
        // A lambda rather than a value, so each call reads the view at position 0 as it is then
        // bound.
        val eggs = { list.getChildAt(0).findViewById<TextView>(R.id.shopping_list_ingredient_name) }
        // Crossing an item off shows as strike-through on its name.
        AppTestSupport.idle { eggs().paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0 }
        assertTrue(eggs().paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        activity.findViewById<View>(R.id.shopping_list_remove_all_ingredients).performClick()
        AppTestSupport.idle()
        val choice = AppTestSupport.latestAppDialog()
        // The dialog's first list item is chosen; afterwards only the uncrossed flour remains.
        choice.listView.performItemClick(choice.listView.adapter.getView(0, null, choice.listView), 0, 0)
        AppTestSupport.idle { rows() == listOf("500 g" to "Mehl") }
        assertEquals(listOf("500 g" to "Mehl"), rows())

        // Z–A through the order setting.
        add("1 Apfel")
        AppTestSupport.idle { rows().size == 2 }
        // With Apfel added the default order again gives Apfel before Mehl.
        assertEquals(listOf("Apfel", "Mehl"), rows().map { it.second })
        // The header opens the order dialog with the sort choices.
        activity.findViewById<View>(R.id.shopping_header).performClick()
        AppTestSupport.idle()
        val order = AppTestSupport.latestAppDialog()
        order.findViewById<RadioButton>(R.id.radio_button_za)!!.performClick()
        order.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle { rows().map { it.second } == listOf("Mehl", "Apfel") }
        assertEquals(listOf("Mehl", "Apfel"), rows().map { it.second })

        // A fractional amount comes back from the database as typed.
        add("1,5 l Apfelsaft")
        AppTestSupport.idle { rows().size == 3 }
        // Under Z–A, Apfelsaft sorts between Mehl and Apfel at index 1; the typed comma comes back
        // as a point.
        assertEquals("1.5 l" to "Apfelsaft", rows()[1])
    }
}
