/*
 * Converts dp to pixels with rounding, e.g. 10 dp at density 2.5 gives 25.
 */
package com.cyrolio.leckertagesrezepte.util

import android.content.Context
import kotlin.math.roundToInt

fun Context.convertDpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
