package com.cyrolio.leckertagesrezepte.screen.views

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

import com.cyrolio.leckertagesrezepte.R

/**
 * Stored as a view tag; reads null when no tag is set or it holds something other than Margins.
 */
var View.marginOverrides: Margins?
    get() = getTag(R.id.margin_overrides) as? Margins
    set(value) = setTag(R.id.margin_overrides, value)

/**
 * Lets a dimension resource be given as Margins.Pixels(context, resId).
 */
operator fun Margins.Pixels.Companion.invoke(context: Context, @DimenRes resId: Int): Margins.Pixels =
    Margins.Pixels(context.resources.getDimensionPixelSize(resId))

/**
 * Puts the same margin of px pixels on every side of each item; an item's marginOverrides, where
 * set, choose per side instead.
 */
class MarginItemDecoration(private val px: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val margins = view.marginOverrides ?: Margins.defaults
        outRect.set(
            margins.left.choose(px),
            margins.top.choose(px),
            margins.right.choose(px),
            margins.bottom.choose(px)
        )
    }
}
