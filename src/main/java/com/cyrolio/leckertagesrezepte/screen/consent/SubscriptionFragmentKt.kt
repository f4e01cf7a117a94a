@file:JvmName("SubscriptionFragmentKt")

package com.cyrolio.leckertagesrezepte.screen.consent

import android.text.Html
import android.text.Spanned

/**
 * Turns the string's HTML markup into styled text for display.
 */
fun String.toHtml(): Spanned = (Html.fromHtml(this))

// Falls back to s2 when s1 is null or empty
fun coalesce(s1: String?, s2: String?) = if (s1.isNullOrEmpty()) s2 else s1
