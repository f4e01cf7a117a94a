package com.cyrolio.leckertagesrezepte.screen.views

import android.content.Context
import android.view.View

import androidx.annotation.DimenRes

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
