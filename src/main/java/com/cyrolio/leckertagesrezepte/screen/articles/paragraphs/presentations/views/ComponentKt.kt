/*
 * Chainable margin presets for any Component. Each returns its receiver typed as C, so a call like
 * bind(...).defaultPresentationMargins() keeps the concrete component type. The presets read
 * dimension resources, round them to whole pixels, and delegate to margins, which writes all four
 * sides at once.
 */
@file:JvmName("ComponentKt")

package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views

import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import kotlin.math.roundToInt

/**
 * This only has an effect when root already has MarginLayoutParams, which come from the container
 * passed at inflation; otherwise it silently does nothing.
 */
fun <C: Component>C.margins(left: Int, top: Int, right: Int, bottom: Int): C {
    (root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.leftMargin = left
        params.topMargin = top
        params.rightMargin = right
        params.bottomMargin = bottom
        // Reassigning the params makes the view request a new layout with the changed margins.
        root.layoutParams = params
    }

    return this
}

/**
 * Uses the line gap as the top margin and leaves the bottom at zero, so spacing comes from each
 * following item's top. getDimension returns float pixels, e.g. 16.5 rounds to 17.
 */
fun <C: Component>C.defaultPresentationMargins(): C {
    val resources = root.context.resources
    return margins(
        resources.getDimension(R.dimen.Nxt_Article_Paragraph_Margin_Start).roundToInt(),
        resources.getDimension(R.dimen.Nxt_Article_Paragraph_VerticalLineGap).roundToInt(),
        resources.getDimension(R.dimen.Nxt_Article_Paragraph_Margin_End).roundToInt(),
        0
    )
}

/**
 * Same as the default preset, but with the larger block gap above.
 */
fun <C: Component>C.blockPresentationMargins(): C {
    val resources = root.context.resources
    return margins(
        resources.getDimension(R.dimen.Nxt_Article_Paragraph_Margin_Start).roundToInt(),
        resources.getDimension(R.dimen.Nxt_Article_Paragraph_VerticalBlockGap).roundToInt(),
        resources.getDimension(R.dimen.Nxt_Article_Paragraph_Margin_End).roundToInt(),
        0
    )
}

/**
 * Puts the half gap both above and below, so two stacked members end up with both halves between
 * them.
 */
fun <C: Component>C.teaserGroupMemberMargins(): C {
    val resources = root.context.resources
    return margins(
        resources.getDimension(R.dimen.Nxt_Article_Paragraph_Margin_Start).roundToInt(),
        resources.getDimension(R.dimen.Nxt_Article_Paragraph_HalfVerticalBlockGap).roundToInt(),
        resources.getDimension(R.dimen.Nxt_Article_Paragraph_Margin_End).roundToInt(),
        resources.getDimension(R.dimen.Nxt_Article_Paragraph_HalfVerticalBlockGap).roundToInt()
    )
}

/**
 * Zero side margins let the view span the container's width; only the block gap is kept on top.
 */
fun <C: Component>C.fullWidthPresentationMargins(): C {
    val resources = root.context.resources
    return margins(
        0,
        resources.getDimension(R.dimen.Nxt_Article_Paragraph_VerticalBlockGap).roundToInt(),
        0,
        0
    )
}

/**
 * Removes every margin, for example one left by an earlier preset.
 */
fun <C: Component>C.defaultSliderMargins(): C {
    return margins(0, 0,0,0)
}
