/*
 * Lets the user edit a SearchRequest through chips, a checkable print toggle and two sliders, and
 * passes every resulting request to registered listeners. mRequest holds the current request and
 * is replaced through copy, never changed in place. Each handler copies it with one field changed,
 * refreshes the views that depend on that field and notifies listeners. The public request setter
 * does the reverse, pushing an outside request into the views. While updateViews writes the views,
 * mUpdating is true so that listeners fired by those programmatic writes return early instead of
 * feeding values back into mRequest.
 */
package com.cyrolio.leckertagesrezepte.screen.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.FragmentSearchFilterFragmentBinding
import com.cyrolio.leckertagesrezepte.domain.DietaryHint
import com.cyrolio.leckertagesrezepte.domain.SearchRequest
import com.google.android.material.chip.Chip
import com.google.android.material.slider.Slider
import com.google.common.collect.ImmutableMap
import java.util.EnumMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.max
import kotlin.math.min

class SearchFilterFragment : Fragment() {
    private var mRequest = SearchRequest.empty
    private lateinit var binding: FragmentSearchFilterFragmentBinding
    /**
     * True only between onViewCreated and onDestroyView; the request setter uses it to avoid
     * touching binding when no view exists.
     */
    private var mReady = false
    /**
     * Set only while updateViews runs; checked-change and slider listeners also fire on
     * programmatic writes, so they test this to ignore them.
     */
    private var mUpdating = false
    /**
     * Adding the same listener twice keeps one entry, and iteration runs over a snapshot, so a
     * listener may add or remove listeners while being notified.
     */
    private val mListeners = CopyOnWriteArraySet<Listener>()

    fun interface Listener {
        fun onChange(request: SearchRequest)
    }

    private fun notifyListeners() {
        // Every listener receives the same snapshot of the request
        val request = mRequest
        for (listener in mListeners) {
            listener.onChange(request)
        }
    }

    fun addListener(listener: Listener) {
        mListeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        mListeners.remove(listener)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchFilterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before values are written; the mUpdating guard in updateViews
        // keeps those first writes from echoing into mRequest or listeners.
        initializeViews()
        updateViews()
        // A request set before this point was only stored, and the updateViews call above has just
        // shown it.
        mReady = true
    }

    override fun onDestroyView() {
        // Cleared before the view goes away so a later request assignment only stores and
        // notifies, without reaching the old binding.
        mReady = false
        super.onDestroyView()
    }

    private fun initializeViews() {
        initializeResultOrderViews()
        initializeDietaryHintsViews()
        initializeCategoryViews()
        initializeAppearedInPrintViews()
        initializeCookingTimeViews()
        initializeCaloriesViews()
    }

    private fun updateViews() {
        mUpdating = true
        updateResultOrderViews()
        updateDietaryHintsViews()
        updateCategoryViews()
        updateAppearedInPrintView()
        updateCookingTimeViews()
        updateCaloriesViews()
        mUpdating = false
    }

    /**
     * Listeners are notified on every assignment, even when the value is unchanged or no view
     * exists yet.
     */
    var request: SearchRequest
        get() = mRequest
        set(request) {
            mRequest = request
            if (mReady) {
                updateViews()
            }
            notifyListeners()
        }

    /**
     * A getter, so the map is rebuilt from binding on every read and may only be used while the
     * view exists; EnumMap keeps enum declaration order, and the copy keeps that order.
     */
    private val mResultOrderButtons: ImmutableMap<SearchRequest.Order, Chip> get() = run {
        val result: MutableMap<SearchRequest.Order, Chip> = EnumMap(
            SearchRequest.Order::class.java
        )
        result[SearchRequest.Order.SCORE] = binding.orderByScore
        result[SearchRequest.Order.RATINGS] = binding.orderByRatings
        result[SearchRequest.Order.PUBLICATION] = binding.orderByPublication

        ImmutableMap.copyOf(result)
    }

    private fun initializeResultOrderViews() {
        for (entry in mResultOrderButtons) {
            val order = entry.key
            val button = entry.value
            button.isCheckable = true
            // A click on a checkable chip toggles it first; the update in the listener then resets
            // every order chip, so tapping the already selected chip leaves it checked.
            button.setOnClickListener(makeResultOrderListener(order))
        }
    }

    private fun updateResultOrderViews() {
        for (entry in mResultOrderButtons) {
            val order = entry.key
            val button = entry.value
            button.isChecked = order == mRequest.order
        }
    }

    private fun makeResultOrderListener(order: SearchRequest.Order): View.OnClickListener {
        return View.OnClickListener {
            if (mUpdating) {
                return@OnClickListener
            }
            mRequest = mRequest.copy(order = order)
            updateResultOrderViews()
            notifyListeners()
        }
    }


    private val mDietaryHintButtons: ImmutableMap<DietaryHint, Chip> get() = run {
        val result: MutableMap<DietaryHint, Chip> = EnumMap(
            DietaryHint::class.java
        )
        result[DietaryHint.VEGAN] = binding.searchDietaryHintVEGAN
        result[DietaryHint.VEGETARIAN] = binding.searchDietaryHintVEGETARIAN
        result[DietaryHint.GLUTEN_FREE] = binding.searchDietaryHintGLUTENFREE
        result[DietaryHint.SUGAR_FREE] = binding.searchDietaryHintSUGARFREE
        result[DietaryHint.LACTOSE_FREE] = binding.searchDietaryHintLACTOSEFREE
        result[DietaryHint.LOW_CARB] = binding.searchDietaryHintLOWCARB

        ImmutableMap.copyOf(result)
    }

    private fun initializeDietaryHintsViews() {
        for (entry in mDietaryHintButtons) {
            val hint = entry.key
            val button = entry.value
            button.isCheckable = true
            button.isEnabled = true
            // Unlike the order chips, this listener also fires when updateDietaryHintsViews sets
            // isChecked, which the mUpdating test below filters out.
            button.setOnCheckedChangeListener(makeDietaryHintListener(hint))
        }
    }

    private fun updateDietaryHintsViews() {
        for (entry in mDietaryHintButtons) {
            val hint = entry.key
            val button = entry.value
            button.isChecked = mRequest.dietaryHints.contains(hint)
        }
    }

    private fun makeDietaryHintListener(hint: DietaryHint): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { _, checked ->
            if (mUpdating) {
                return@OnCheckedChangeListener
            }
            if (checked) {
                // add and remove return the updated hint collection, which copy stores in a new
                // request; the chip's own checked state already matches, so no view refresh
                // follows.
                mRequest = mRequest.copy(dietaryHints = mRequest.dietaryHints.add(hint))
            } else {
                mRequest = mRequest.copy(dietaryHints = mRequest.dietaryHints.remove(hint))
            }
            notifyListeners()
        }
    }


    private val mCategoryButtons: ImmutableMap<SearchRequest.Category, Chip> get() = run {
        val result: MutableMap<SearchRequest.Category, Chip> = EnumMap(
            SearchRequest.Category::class.java
        )
        result[SearchRequest.Category.APPETISER] = binding.categoryAPPETISER
        result[SearchRequest.Category.BEVERAGE] = binding.categoryBEVERAGE
        result[SearchRequest.Category.MAIN_DISH] = binding.categoryMAINDISH
        result[SearchRequest.Category.DESSERT] = binding.categoryDESSERT
        result[SearchRequest.Category.PASTRY] = binding.categoryPASTRY
        result[SearchRequest.Category.SNACKS] = binding.categorySNACKS

        ImmutableMap.copyOf(result)
    }

    private fun initializeCategoryViews() {
        val any = binding.categoryAny
        any.isCheckable = true
        // The Any chip maps to a null category, meaning no category filter.
        any.setOnClickListener(makeCategoryListener(null))

        for (entry in mCategoryButtons) {
            val category = entry.key
            val button = entry.value
            button.isCheckable = true
            button.setOnClickListener(makeCategoryListener(category))
        }
    }

    private fun updateCategoryViews() {
        // Exactly one of Any and the category chips ends up checked, whichever matches
        // mRequest.category.
        binding.categoryAny.isChecked = mRequest.category == null

        for (entry in mCategoryButtons) {
            val category = entry.key
            val button = entry.value
            button.isChecked = category == mRequest.category
        }
    }

    private fun makeCategoryListener(category: SearchRequest.Category?): View.OnClickListener {
        // Re-running updateCategoryViews unchecks the chip that was selected before, so the chips
        // act as a single choice, and a tap on the selected chip keeps it checked.
        return View.OnClickListener { view: View? ->
            mRequest = mRequest.copy(category = category)
            updateCategoryViews()
            notifyListeners()
        }
    }


    private fun initializeAppearedInPrintViews() {
        binding.appearedInPrint.setOnClickListener { view: View? ->
            mRequest = mRequest.copy(onlyMagazin = binding.appearedInPrint.isChecked)
            notifyListeners()
        }
    }

    private fun updateAppearedInPrintView() {
        binding.appearedInPrint.isChecked = mRequest.onlyMagazin
    }


    private fun initializeCookingTimeViews() {
        // Text label of max cooking time. Once the label reaches the maximum reasonable
        // value, hides the number of minutes and displays "any" instead.
        binding.searchMaxCookingTime.setLabelFormatter { value: Float ->
            if (value >= 75) getString(R.string.search_max_cooking_time_any) else getString(
                R.string.search_max_cooking_time_value,
                value.toInt()
            )
        }
        // Values of 75 and above stand for no limit and become a null maxCookingTime; below that
        // the value is truncated to whole minutes, so 45.0 gives 45.
        binding.searchMaxCookingTime.addOnChangeListener { slider: Slider, value: Float, fromUser: Boolean ->
            if (mUpdating) {
                return@addOnChangeListener
            }
            val maxCookTime = if (value >= 75) null else value.toInt()
            mRequest = mRequest.copy(maxCookingTime = maxCookTime)
            // Only the caption is refreshed here, not the slider value, which the user is setting
            // at this moment.
            updateCookingTimeSectionLabel()
            notifyListeners()
        }
    }

    private fun updateCookingTimeViews() {
        updateCookingTimeSectionLabel()
        updateMaxCookingTimeSliderValue()
    }

    private fun updateCookingTimeSectionLabel() {
        val maxCookingTime = mRequest.maxCookingTime
        if (maxCookingTime == null) {
            // Without a limit the caption shows no number; otherwise the minutes are formatted
            // into it.
            binding.searchMaxCookingTimeSectionCaption.setText(R.string.search_max_cooking_time_section_caption)
        } else {
            binding.searchMaxCookingTimeSectionCaption.text = getString(
                R.string.search_max_cooking_time_section_caption_with_value, maxCookingTime
            )
        }
    }

    private fun updateMaxCookingTimeSliderValue() {
        val maxCookingTime = mRequest.maxCookingTime
        if (maxCookingTime == null) {
            // There's no maximum cooking time in the request. Display the slider at the
            // maximum position.
            binding.searchMaxCookingTime.value = 75.0f
        } else {
            // Round the value up to the next 15 minutes step of the slider.
            val clampedCookingTime = max(min(maxCookingTime, 75), 15)
            // Clamping to 15..75 keeps the result a slider position; integer division rounds up in
            // 15 minute steps from 15, so 50 gives (50 - 15 + 14) / 15 = 3, then 3 * 15 + 15 = 60,
            // while 15 stays 15, 10 becomes 15 and 100 becomes 75.
            val sliderValue = ((clampedCookingTime - 15 + 15 - 1) / 15 * 15 + 15).toFloat()
            binding.searchMaxCookingTime.value = sliderValue
        }
    }

    private fun initializeCaloriesViews() {
        binding.searchMaxCalories.setLabelFormatter { value: Float ->
            if (value >= 1800) {
                getString(R.string.search_max_calories_any)
            } else {
                getString(R.string.search_max_calories_value, value.toInt())
            }
        }
        // Values of 1800 and above mean no calorie limit and become null; smaller values are
        // truncated to whole kilocalories.
        binding.searchMaxCalories.addOnChangeListener { slider: Slider, value: Float, fromUser: Boolean ->
            if (mUpdating) {
                return@addOnChangeListener
            }
            val maxCalories =
                if (value >= 1800) null else value.toInt()
            mRequest = mRequest.copy(
                maxCalories = maxCalories
            )
            // As with cooking time, only the caption follows the change; the slider already holds
            // the user's value.
            updateCaloriesSectionLabel()
            notifyListeners()
        }
    }

    private fun updateCaloriesViews() {
        updateCaloriesSectionLabel()
        updateMaxCaloriesSliderValue()
    }

    private fun updateCaloriesSectionLabel() {
        val maxCalories: Int? = mRequest.maxCalories
        if (maxCalories == null) {
            // Without a limit the caption shows no number; otherwise the kilocalories are
            // formatted into it.
            binding.searchMaxCaloriesSectionCaption.setText(R.string.search_max_calories_section_caption)
        } else {
            binding.searchMaxCaloriesSectionCaption.text = getString(
                R.string.search_max_calories_section_caption_with_value, maxCalories
            )
        }
    }

    private fun updateMaxCaloriesSliderValue() {
        val maxCalories = mRequest.maxCalories
        if (maxCalories == null) {
            // There's no maximum calories in the request. Display the slider at the maximum
            // position.
            binding.searchMaxCalories.value = 1800.0f
        } else {
            // Round the value up to the next 400 kcal step of the slider.
            val clampedCalories = max(min(maxCalories, 1800), 200)
            // Clamping to 200..1800 keeps the result in range; steps start at 200 and rise by 400,
            // so 500 gives (500 - 200 + 399) / 400 = 1, then 1 * 400 + 200 = 600, while 200 stays
            // 200 and 1000 stays 1000.
            val sliderValue = ((clampedCalories - 200 + 400 - 1) / 400 * 400 + 200).toFloat()
            binding.searchMaxCalories.value = sliderValue
        }
    }

}
