/*
 * Turns typed text into shopping list items and keeps the list, the suggestion popup and the input
 * field in step. The view model's items LiveData feeds both the `items` field and the adapter in
 * the same order, so the tap and swipe callbacks can find an item by adapter position. Each
 * keystroke goes through updateSuggestions, which fills one shared popup with either unit
 * suggestions from scaleAdapter or name suggestions from suggestionsAdapter. A chosen unit
 * rewrites the field through onScaleSelected. A chosen name, the Done key or the add button all
 * end in addItem. The latest scaleIndex from the view model is the unit matcher for both parsing
 * and suggestions.
 */
package com.cyrolio.leckertagesrezepte.screen.shopping

import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.AppComponent
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.base.TrackedFragment
import com.cyrolio.leckertagesrezepte.database.IngredientRecordShopping
import com.cyrolio.leckertagesrezepte.databinding.FragmentShoppingBinding
import com.cyrolio.leckertagesrezepte.databinding.FragmentShoppingListSortOrderBinding
import com.cyrolio.leckertagesrezepte.domain.Measure
import com.cyrolio.leckertagesrezepte.domain.ShoppingItem
import com.cyrolio.leckertagesrezepte.screen.noteScreenResumed
import com.cyrolio.leckertagesrezepte.screen.shopping.ShoppingItemParser.nextAmount
import com.cyrolio.leckertagesrezepte.screen.shopping.ShoppingItemParser.nextScale
import com.cyrolio.leckertagesrezepte.screen.shopping.ShoppingItemParser.quotedSymbol
import com.cyrolio.leckertagesrezepte.util.SwipeController
import com.cyrolio.leckertagesrezepte.util.SwipeControllerActions
import com.cyrolio.utils.StringUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.collect.ImmutableList
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The shopping list tab. Items are typed as free text ("200 g Mehl"), read by [ShoppingItemParser]
 * into amount, unit and name, and added through [ShoppingListViewModel.addOrUpdateByName], so a
 * name already listed is updated. A tap crosses an item off, a swipe removes it.
 */
class ShoppingListFragment : TrackedFragment() {

    /**
     * TRACKING_NAME is what getTrackingName reports for this screen.
     */
    companion object {
        const val TAG = "ShoppingListFragment"
        const val TRACKING_NAME = "Einkaufsliste"
    }

    /**
     * Set by injectSelf; it must be set before the lazy viewModels delegate is first read, which
     * happens in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ShoppingListViewModel.Factory

    private val viewModel: ShoppingListViewModel by viewModels { viewModelFactory }

    /**
     * Set in onCreateView on each view creation, so it is only valid between onCreateView and
     * onDestroyView.
     */
    private lateinit var binding: FragmentShoppingBinding
    private lateinit var ingredientsAdapter: ShoppingListIngredientsAdapter
    private val suggestionsAdapter = IngredientSuggestionsAdapter()
    private val scaleAdapter = ScaleSuggestionAdapter()

    /**
     * Popup and list are built on the first showSuggestions call, reused for later keystrokes, and
     * dropped in onDestroyView.
     */
    private var suggestionsPopup: PopupWindow? = null
    private var suggestionsList: RecyclerView? = null

    /** The items as shown, in the adapter's order. */
    private var items: List<ShoppingItem> = ImmutableList.of()

    /**
     * Holds the predefined index until the view model's scaleIndex delivers a value. Each
     * `scaleIndex::exactMatch` binds to the value current at that call, so parsing always uses the
     * newest index.
     */
    private var scaleIndex: ShoppingListViewModel.ScaleIndex = ShoppingListViewModel.ScaleIndex.predefined

    override fun injectSelf(component: AppComponent) {
        component.inject(this)
    }

    override fun getTrackingName(): String = TRACKING_NAME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShoppingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The popup is dismissed before the view goes, so it does not stay on screen anchored to a
     * removed field. Nulling both fields makes the next view build its own popup.
     */
    override fun onDestroyView() {
        suggestionsPopup?.dismiss()
        suggestionsPopup = null
        suggestionsList = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.colorizer = { text, length -> text.makeBold(length) }

        // The position passed back is an adapter position, which matches `items` because setData
        // receives `items` mapped in the same order. getOrNull ignores a position past the end of
        // the current list.
        ingredientsAdapter = ShoppingListIngredientsAdapter(requireContext(),
            object : ShoppingListIngredientsAdapter.ShoppingListIngredientsListener {
                override fun onIngredientTouched(isCrossedOut: Boolean, position: Int) {
                    items.getOrNull(position)?.let { viewModel.setCrossedOut(it, isCrossedOut).subscribe() }
                }
            })

        // A swipe to the left removes the item.
        val swipeController = SwipeController(object : SwipeControllerActions() {
            // SwipeController calls this from onSwiped with the swiped row's position; an
            // out-of-range position removes nothing.
            override fun onRightClicked(position: Int) {
                items.getOrNull(position)?.let { viewModel.remove(it).subscribe() }
            }
        }, activity)

        with(binding.shoppingListIngredients) {
            layoutManager = LinearLayoutManager(activity)
            adapter = ingredientsAdapter
            // ItemDecoration.onDraw paints beneath the rows, so the delete button drawn by
            // swipeController appears in the space the moved row uncovers.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    swipeController.onDraw(c)
                }
            })
            ItemTouchHelper(swipeController).attachToRecyclerView(this)
        }

        // `items` is replaced before setData, so callbacks that fire after the new rows appear
        // look up the same list. An empty list shows the placeholder and hides the remove-all and
        // share buttons.
        viewModel.items.observe(viewLifecycleOwner) { list ->
            items = list
            ingredientsAdapter.setData(list.map { it.toRecord() })
            val isEmpty = list.isEmpty()
            binding.shoppingListNoIgredients.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.shoppingListRemoveAllIngredients.visibility = if (isEmpty) View.GONE else View.VISIBLE
            binding.shoppingShareIngredients.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }

        viewModel.scaleIndex.observe(viewLifecycleOwner) { scaleIndex = it }
        viewModel.scaleGroups.observe(viewLifecycleOwner) { scaleAdapter.groups = it }
        viewModel.suggestions.observe(viewLifecycleOwner) { suggestionsAdapter.setSuggestions(it) }

        suggestionsAdapter.onSuggestionClicked = { amount, name -> addItem(amount, name) }
        scaleAdapter.onScaleSelected = { amount, suffix -> onScaleSelected(amount, suffix) }

        binding.shoppingAddIngredientText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // selectionEnd is passed as the focus, so the word under the cursor can be read as
                // unfinished. After addItem clears the field, this runs with empty text, finds no
                // name and closes the popup.
                updateSuggestions(s, binding.shoppingAddIngredientText.selectionEnd)
            }
        })
        // Handles both the IME Done action and a hardware Enter key; true marks the event handled,
        // and any other action falls through to default handling.
        binding.shoppingAddIngredientText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                addTypedItem()
                true
            } else false
        }
        binding.shoppingAddIngredientButton.setOnClickListener { addTypedItem() }

        binding.shoppingListRemoveAllIngredients.setOnClickListener { showRemoveDialog() }
        binding.shoppingHeader.setOnClickListener { showSortOrderDialog() }
        binding.shoppingShareIngredients.setOnClickListener { shareList() }
    }

    override fun onResume() {
        super.onResume()
        noteScreenResumed(AdUnits.SHOPPINGLIST_AD_UNIT)
    }

    /**
     * Adds what is typed. Text without a name adds nothing.
     */
    private fun addTypedItem() {
        // Null when the text has no name, for example empty text or only "200 g", and then nothing
        // is added.
        val item = parseShoppingItem(binding.shoppingAddIngredientText.text, scaleIndex::exactMatch) ?: return
        addItem(item.first, item.second)
    }

    /**
     * Shared by typed input and clicked name suggestions. The field is cleared and the popup
     * closed right after subscribing, without waiting for the view model's result, and both result
     * callbacks are empty.
     */
    private fun addItem(amount: Measure.Display, name: String) {
        viewModel.addOrUpdateByName(amount, name)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
        binding.shoppingAddIngredientText.setText("")
        suggestionsPopup?.dismiss()
    }

    /**
     * While the cursor is in a word after a number that begins a known unit, units are suggested;
     * otherwise names.
     */
    private fun updateSuggestions(text: CharSequence, focus: Int) {
        // Only a numeric amount can start a unit suggestion; text without one goes straight to
        // name suggestions.
        val amountResult = ShoppingItemParser.Input(text, focus).scanFromStart().nextAmount()
        val amount = (amountResult as? ShoppingItemParser.Result.Match)?.value as? ShoppingItemParser.Amount.Value
        if (amount != null) {
            val scale = amountResult.continuation.nextScale(scaleIndex::exactMatch)
            val prefix = ((scale as? ShoppingItemParser.Result.Match)?.value as? ShoppingItemParser.Scale.Partial)?.prefix
            // The unit list is shown only when the unit word is the last thing in the text and at
            // least one unit matching the prefix is not already in alwaysShownScales. In any other
            // case the name list is used.
            if (prefix != null && scale.continuation.isEmpty &&
                !scaleIndex.alwaysShownScales.containsAll(scaleIndex.matchingScales(prefix))) {
                // scaleAdapter gets the number, the typed prefix and an empty suffix;
                // onScaleSelected later receives an amount and suffix back from it.
                viewModel.scalePrefix = prefix
                scaleAdapter.amount = amount.number
                scaleAdapter.newScale = prefix
                scaleAdapter.suffix = ""
                showSuggestions(scaleAdapter)
                return
            }
        }
        // Falls back to reading the whole text. No name means the name prefix is reset and the
        // popup closed.
        val parsed = parseShoppingItem(text, scaleIndex::exactMatch)
        if (parsed == null) {
            viewModel.suggestionPrefix = ""
            suggestionsPopup?.dismiss()
        } else {
            suggestionsAdapter.setAmount(parsed.first)
            viewModel.suggestionPrefix = parsed.second
            showSuggestions(suggestionsAdapter)
        }
    }

    /**
     * Puts the chosen unit behind the number and leaves the cursor where the name goes.
     */
    private fun onScaleSelected(amount: Measure.Display, suffix: String) {
        // A nil amount writes "- " before the suffix. Otherwise it writes the number in PARSEABLE
        // style and the unit's quoted symbol for that number. Setting the text fires
        // afterTextChanged again, which refreshes the suggestions.
        val text = if (amount.isNil) {
            "- $suffix"
        } else {
            "${Measure.NumberStyle.PARSEABLE.format(amount.scalar)} ${amount.scale.quotedSymbol(amount.scalar, true)} $suffix"
        }
        binding.shoppingAddIngredientText.setText(text)
        binding.shoppingAddIngredientText.setSelection(text.length)
    }

    private fun showSuggestions(adapter: RecyclerView.Adapter<*>) {
        val anchor = binding.shoppingAddIngredientText
        // showAsDropDown needs the anchor inside a window, so nothing is shown before the field is
        // attached.
        if (!anchor.isAttachedToWindow) return
        val list = suggestionsList ?: RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            setBackgroundColor(0xFFFFFFFF.toInt())
            suggestionsList = this
        }
        // The adapter is reassigned only when it changes between units and names, so the list is
        // not reset on every keystroke.
        if (list.adapter !== adapter) list.adapter = adapter
        // The popup width is taken from the field when the popup is first built. The popup is not
        // focusable, so typing keeps going to the text field.
        val popup = suggestionsPopup ?: PopupWindow(list, anchor.width, ViewGroup.LayoutParams.WRAP_CONTENT, false).also {
            it.isOutsideTouchable = true
            suggestionsPopup = it
        }
        // A popup already showing only changes its content.
        if (!popup.isShowing) popup.showAsDropDown(anchor)
    }

    private fun showRemoveDialog() {
        val choices = arrayOf(
            getString(R.string.shopping_list_remove_crossed_out),
            getString(R.string.shopping_list_remove_all)
        )
        MaterialAlertDialogBuilder(requireContext())
            .setItems(choices) { _, which ->
                when (which) {
                    // Index 0 is the first choice, removing crossed-out items; any other index
                    // removes every item.
                    0 -> viewModel.removeIfCrossedOut().subscribe()
                    else -> viewModel.removeAll().subscribe()
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showSortOrderDialog() {
        val dialogBinding = FragmentShoppingListSortOrderBinding.inflate(layoutInflater)
        // The stored order presets the radio buttons, and clicks change only the local copy. It is
        // written only on confirm, so cancel leaves the stored order unchanged.
        var order = viewModel.itemOrder.readSynchronously()
        dialogBinding.radioButtonAz.isChecked = order == ItemOrder.ASCENDING
        dialogBinding.radioButtonZa.isChecked = order == ItemOrder.DESCENDING
        dialogBinding.radioButtonAz.setOnClickListener { order = ItemOrder.ASCENDING }
        dialogBinding.radioButtonZa.setOnClickListener { order = ItemOrder.DESCENDING }
        MaterialAlertDialogBuilder(requireContext())
            .setView(dialogBinding.root)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ -> viewModel.itemOrder.write(order).subscribe() }
            .show()
    }

    /** Shares the items still to buy, one a line. */
    private fun shareList() {
        // Crossed-out items are left out, and each remaining item becomes one line of amount and
        // name.
        val text = items.filter { !it.crossedOut }
            .joinToString("\n") { StringUtils.normalizeWhitespace("${it.amountText()} ${it.itemName}") }
        // When the list is empty or every item is crossed out, no share sheet opens.
        if (text.isEmpty()) return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.shopping_list_header)))
    }
}

/**
 * The amount as typed, or, after items were merged, the sum in the dimension's natural unit.
 */
internal fun ShoppingItem.amountText(): String {
    // Local copies of the two properties let the null checks smart-cast. When either one is null,
    // the amount is built from quantityValue and quantityDimension instead.
    val quantity = displayQuantity
    val scale = displayScale
    return if (quantity != null && scale != null) {
        scale.format(quantity.value, Measure.NumberStyle.FRIENDLY)
    } else {
        Measure(quantityValue, quantityDimension).format(Measure.NumberStyle.FRIENDLY)
    }
}

/** The row that [ShoppingListIngredientsAdapter] shows for an item. */
private fun ShoppingItem.toRecord() = IngredientRecordShopping(
    "", amountText(), "", "", "", itemName, "", crossedOut
)

/**
 * Reads "amount unit name" from typed text: "200 g Mehl" gives 200 g and "Mehl", "2 Eier" gives
 * the count 2 and "Eier", "Salz" gives no amount and "Salz". A unit the matcher does not know is
 * part of the name. Null for text without a name.
 */
internal fun parseShoppingItem(text: CharSequence, matcher: ScaleMatcher): Pair<Measure.Display, String>? {
    // No focus inside the text, so every word is read to its end.
    val start = ShoppingItemParser.Input(text, -1).scanFromStart()
    // `rest` moves forward past each part that is read as amount or unit; what is left becomes the
    // name.
    var rest = start
    var amount: Measure.Display = Measure.nilDisplay
    val amountResult = start.nextAmount()
    // An amount match that is not a numeric Value is still skipped in `rest`, but the amount stays
    // nil.
    if (amountResult is ShoppingItemParser.Result.Match) {
        rest = amountResult.continuation
        val number = (amountResult.value as? ShoppingItemParser.Amount.Value)?.number
        if (number != null) {
            // With a number but no recognised unit, the amount is a plain count, as in "2 Eier".
            var scale: Measure.Scale = Measure.COUNT
            val scaleResult = rest.nextScale(matcher)
            if (scaleResult is ShoppingItemParser.Result.Match) {
                when (val value = scaleResult.value) {
                    is ShoppingItemParser.Scale.Value -> {
                        scale = value.symbol
                        rest = scaleResult.continuation
                    }
                    // An empty unit match moves past it and keeps the count unit.
                    ShoppingItemParser.Scale.EMPTY -> rest = scaleResult.continuation
                    // A known unit at the very end is read as a unit, so "200 g" has no name.
                    is ShoppingItemParser.Scale.Partial -> matcher(value.prefix)?.let {
                        // A partial word followed by more text is not taken as a unit. `rest` then
                        // stays before that word, so the word becomes part of the name.
                        if (scaleResult.continuation.isEmpty) {
                            scale = it
                            rest = scaleResult.continuation
                        }
                    }
                }
            }
            amount = Measure.Display(number, scale)
        }
    }
    val name = StringUtils.normalizeWhitespace(rest.text)
    // The name is the rest with whitespace normalised; if that is empty, there is no item.
    return if (name.isEmpty()) null else Pair(amount, name)
}
