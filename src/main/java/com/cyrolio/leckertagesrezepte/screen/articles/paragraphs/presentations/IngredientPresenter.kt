/*
 * Renders one ingredient row: a single text line built from the measure and name pieces, a
 * checkbox icon whose state follows the datum's selection, and an optional click action on the
 * whole row. The companion inflates the row layout and wraps it in this holder, and onBind then
 * rewrites the text, style, icon and listener from the datum.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationIngredientRowBinding
import com.cyrolio.leckertagesrezepte.domain.Measure
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Ingredient
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class IngredientPresenter private constructor(
    val binding: PresentationIngredientRowBinding
) :
    Presenter.ViewHolder<Ingredient>(binding.root) {

    override fun onBind(datum: Ingredient, environment: Presenter.RunTimeEnvironment) {
        // Null or blank pieces drop out, so an ingredient without a measure still reads without
        // stray spaces.
        binding.name.setText(
            concatenate(
                datum.measurePrefix,
                datum.measure?.format(Measure.NumberStyle.RATIOS),
                datum.measureSuffix,
                datum.prefix,
                datum.name,
                datum.suffix
            )
        )
        // Any other selection value falls to the empty branch, which leaves the text appearance
        // and checkbox exactly as they were before this call.
        when (datum.selection) {
            Ingredient.Selection.INVISIBLE -> {
                binding.name.setTextAppearance(R.style.Nxt_Article_TextAppearance_Ingredient_Name)
                binding.selected.visibility = View.INVISIBLE

            }
            Ingredient.Selection.UNSELECTED -> {
                binding.name.setTextAppearance(R.style.Nxt_Article_TextAppearance_Ingredient_Name)
                binding.selected.visibility = View.VISIBLE
                binding.selected.setImageResource(R.drawable.checkbox_unchecked_black)
            }
            Ingredient.Selection.SELECTED -> {
                binding.name.setTextAppearance(R.style.Nxt_Article_TextAppearance_Ingredient_Name_Selected)
                binding.selected.visibility = View.VISIBLE
                binding.selected.setImageResource(R.drawable.checkbox_checked_accent)
            }
            else -> {
            }
        }
        // Without this reset, a row bound earlier with a click action would still respond after
        // being rebound to an ingredient that has none.
        if (datum.onClick == null) {
            binding.root.setOnClickListener(null)
        } else {
            binding.root.setOnClickListener { datum.onClick.invoke() }
        }
    }

    companion object : Presenter<Ingredient>() {

        /**
         * Trims each piece, skips those that end up empty, and joins the rest with single spaces.
         * The separator only becomes a space after the first kept piece, so the result never
         * starts or ends with one. For example ("2", null, " g ", "", "Mehl", null) gives "2 g
         * Mehl", and all-null input gives an empty string.
         */
        private fun concatenate(vararg strings: String?): String {
            val out = StringBuilder()
            var separator = ""
            strings.forEach { string ->
                val trimmed = (string ?: "").trim()
                if (trimmed.isNotEmpty()) {
                    out.append(separator).append(trimmed)
                    separator = " "
                }
            }
            return out.toString()
        }

        override fun newViewHolder(container: ViewGroup): Presenter.ViewHolderBase {
            val binding = PresentationIngredientRowBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
            return IngredientPresenter(binding)
        }

    }

}
