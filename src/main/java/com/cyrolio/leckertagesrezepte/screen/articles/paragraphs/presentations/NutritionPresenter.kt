/*
 * Renders nutrition facts by rebuilding rows inside binding.container on every bind. The companion
 * object creates holders and supplies ifPositive, which onBind uses to skip calories, fat,
 * carbohydrates or protein values that are zero or negative. Rows are cleared both before binding
 * and on unbind, so a recycled holder never keeps rows from an earlier datum.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationDietaryHintsBinding
import com.cyrolio.leckertagesrezepte.databinding.PresentationNutritionItemBinding
import com.cyrolio.leckertagesrezepte.domain.Nutrition
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class NutritionPresenter private constructor(private val binding: PresentationDietaryHintsBinding) : Presenter.ViewHolder<Nutrition>(binding.root) {
    companion object : Presenter<Nutrition>() {
        override fun newViewHolder(container: ViewGroup) = NutritionPresenter(PresentationDietaryHintsBinding.inflate(LayoutInflater.from(container.context), container, false))

        /**
         * Calls thunk only for strictly positive values; for example, calories 0 add no row, while
         * fat 12 adds one.
         */
        private fun ifPositive(value: Int, thunk: (Int) -> Unit) {
            if (value > 0) {
                thunk(value)
            }
        }
    }

    override fun onBind(datum: Nutrition, environment: Presenter.RunTimeEnvironment) {
        val layoutInflater = LayoutInflater.from(binding.root.context)
        binding.container.removeAllViews()
        // Rows appear in the fixed order calories, fat, carbohydrates, protein; only calories use
        // kcal, so 450 shows as "450 kcal".
        ifPositive(datum.calories) { addItem(layoutInflater, R.string.p_nutrition_label_calories, it, "kcal") }
        ifPositive(datum.fat) { addItem(layoutInflater, R.string.p_nutrition_label_fat, it, "g") }
        ifPositive(datum.carbohydrates) { addItem(layoutInflater, R.string.p_nutrition_label_carbohydrates, it, "g") }
        ifPositive(datum.protein) { addItem(layoutInflater, R.string.p_nutrition_label_protein, it, "g") }
    }

    override fun onUnbind(environment: Presenter.RunTimeEnvironment) {
        binding.container.removeAllViews()
        super.onUnbind(environment)
    }

    /**
     * The row is inflated with attachToRoot false and then added explicitly; value and unit are
     * joined by one space, so 12 and "g" give "12 g".
     */
    private fun addItem(layoutInflater: LayoutInflater, @StringRes labelResId: Int, value: Int, unit: String) {
        val itemBinding = PresentationNutritionItemBinding.inflate(layoutInflater, binding.container, false)
        itemBinding.label.setText(labelResId)
        itemBinding.value.text = "$value $unit"
        binding.container.addView(itemBinding.root)
    }
}
