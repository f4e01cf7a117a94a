/*
 * Extension that sets a TextView's paint flags to fn applied to its current flags.
 */
@file:JvmName("ProductGroupPresenterKt")

package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.widget.TextView

fun TextView.modifyPaintFlags(fn: (Int) -> Int) {
    paintFlags = fn(paintFlags)
}
