/*
 * Wraps display text as either plain or HTML and turns it into a Spanned for a given Context.
 * Plain text is wrapped as is. HTML is parsed so that list items are separated by line breaks. A
 * custom coco-shopping-bag tag becomes an inline shopping bag icon followed by a space.
 */
package com.cyrolio.leckertagesrezepte.util

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.appcompat.content.res.AppCompatResources
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.utils.Try
import org.xml.sax.XMLReader

sealed class Text {
    abstract val isEmpty: Boolean

    val isNotEmpty: Boolean
        get() = !isEmpty

    abstract fun toHtml(context: Context): Spanned

    data class Plain(val value: String) : Text() {
        override val isEmpty: Boolean
            get() = value.isEmpty()

        override fun toHtml(context: Context): Spanned {
            return SpannableString(value)
        }
    }

    data class Html(val value: String) : Text() {
        override val isEmpty: Boolean
            get() = value.isEmpty()

        override fun toHtml(context: Context): Spanned {
            return android.text.Html.fromHtml(value, parseFlags, null, TagHandler(context))
        }
    }


    private class TagHandler(val context: Context) : android.text.Html.TagHandler {
        /**
         * Loaded once per handler, with bounds set to the intrinsic size because ImageSpan draws
         * within the drawable's bounds. Any failure gives null, and the tag then inserts nothing.
         */
        private val coCoSymbol: Drawable? by lazy {
            Try { AppCompatResources.getDrawable(context, R.drawable.shopping_bag_icon) }
                .doOnSuccess { drawable -> drawable?.apply { bounds = Rect(0, 0, intrinsicWidth, intrinsicHeight) } }
                .getOrNull()
        }

        override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
            // Only the opening tag inserts the icon, so its closing tag adds nothing more.
            if (!opening || tag != "coco-shopping-bag") {
                return
            }
            coCoSymbol?.let {
                val span = ImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER)
                val offset = output.length
                // The span covers exactly this one object replacement character, from the old
                // length to the new one, and the image is drawn in its place.
                output.append("\uFFFC")
                output.setSpan(span, offset, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                output.append(" ")
            }
        }
    }

    companion object {
        private val parseFlags = android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM

        val empty = Plain("")

        fun plain(value: String): Plain = Plain(value)
        fun html(value: String): Html = Html(value)
    }
}
