/*
 * Renders a recipe's summary line into a FlexboxLayout: cooking time, difficulty and dietary-hint
 * icons, with a "|" divider between the groups that are present. showRecipeBasementLine decides
 * which groups exist and hides the container when none do. Otherwise it rebuilds the container's
 * children from scratch, and hasLastElement tracks whether a divider is needed before the next
 * group. makeDivider inflates those dividers from the same line layout as the text items.
 */
package com.cyrolio.leckertagesrezepte.screen.views.recipefeed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.ComponentBasementLineBinding
import com.cyrolio.leckertagesrezepte.domain.DietaryHints
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.CompactDietIconComponent
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.margins
import com.cyrolio.leckertagesrezepte.util.convertDpToPx
import com.google.android.flexbox.FlexboxLayout

import kotlin.math.roundToInt

object Utilities {

    fun showRecipeBasementLine(context : Context, container : FlexboxLayout, cookingTime : Int, difficulty : String, dietaryHints : DietaryHints) {

        // A non-positive time counts as missing, so 25 becomes "25 Min." while 0 yields an empty
        // string and drops the group.
        val cookingTimeLine = if (cookingTime > 0) "$cookingTime Min." else ""
        if (cookingTimeLine.isEmpty() && difficulty.isEmpty() && dietaryHints.isEmpty) {
            container.visibility = View.GONE
            return
        }

        val inflater = LayoutInflater.from(context)
        // The half paragraph margin, rounded to whole pixels, is the horizontal gap used between
        // items.
        val spaceWidth = context.resources.getDimension(R.dimen.Nxt_Article_Paragraph_Margin_HalfStart).roundToInt()

        container.visibility = View.VISIBLE
        // Clearing first means a repeated call on the same container replaces the earlier line
        // instead of appending a second copy.
        container.removeAllViews()

        var hasLastElement = false

        // Add cooking time
        if (cookingTimeLine.isNotEmpty()) {
            val binding = ComponentBasementLineBinding.inflate(inflater, container, false)

            binding.text.text = cookingTimeLine

            val layoutParams = binding.text.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // The first item sits flush at the start, with only a trailing gap before whatever
                // follows.
                layoutParams.marginStart = 0
                layoutParams.marginEnd = spaceWidth
                binding.text.layoutParams = layoutParams
            }

            container.addView(binding.root)
            hasLastElement = true
        }

        // Add difficulty
        if (difficulty.isNotEmpty()) {
            // hasLastElement is true only if cooking time was added, so a divider appears only
            // between two groups and never at the start of the line.
            if (hasLastElement) {
                container.addView(makeDivider(inflater, container))
            }

            val binding = ComponentBasementLineBinding.inflate(inflater, container, false)

            binding.text.text = difficulty

            val layoutParams = binding.text.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginStart = spaceWidth
                layoutParams.marginEnd = spaceWidth
                binding.text.layoutParams = layoutParams
            }

            container.addView(binding.root)
            hasLastElement = true
        }

        // Add dietary hints
        if (dietaryHints.isNotEmpty) {
            if (hasLastElement) {
                container.addView(makeDivider(inflater, container))
            }

            // 4 dp converted to pixels, passed with spaceWidth to each icon's margins.
            val spaceHeight = container.context.convertDpToPx(4)

            // One icon is added per hint, each marked inactive, with no dividers between icons.
            for (dietaryHint in dietaryHints) {
                val dietIcon = CompactDietIconComponent(inflater, container)
                dietIcon.hint = dietaryHint
                dietIcon.isActive = false

                dietIcon.margins(spaceWidth, spaceHeight, 0, 0)

                container.addView(dietIcon.root)
            }
        }
    }

    /**
     * The divider reuses the line's text layout, so it gets the same styling; the root is returned
     * unattached for the caller to add.
     */
    private fun makeDivider(inflater: LayoutInflater, layout: FlexboxLayout) : View {
        val binding = ComponentBasementLineBinding.inflate(inflater, layout, false)
        binding.text.text = "|"
        return binding.root
    }

}
