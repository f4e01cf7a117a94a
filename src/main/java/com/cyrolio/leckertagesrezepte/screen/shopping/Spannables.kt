/*
 * Helpers that wrap a string in a SpannableString with a bold or text-appearance span over its
 * first size characters. The one-argument forms cover the whole string. Every bold span uses the
 * one shared boldMarker instance.
 */
package com.cyrolio.leckertagesrezepte.screen.shopping

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import kotlin.math.min

internal val boldMarker = StyleSpan(Typeface.BOLD)

internal fun String.makeBold(size: Int): SpannableString {
  return SpannableStringBuilder(this).apply {
    // The end is clamped to 0..length, so makeBold(-3) styles nothing and "Menge".makeBold(10)
    // styles all five characters.
    setSpan(boldMarker, 0, min(length, (0).coerceAtLeast(size)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  }.let { SpannableString(it) }
}

internal fun String.setAppearance(context: Context, styleId: Int, size: Int): SpannableString {
  return SpannableStringBuilder(this).apply {
    setSpan(
        TextAppearanceSpan(context, styleId),
        0,
        min(length, (0).coerceAtLeast(size)),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }.let { SpannableString(it) }
}

internal fun String.makeBold() = makeBold(length)

internal fun String.setAppearance(context: Context, styleId: Int) =
    setAppearance(context, styleId, length)
