/*
 * Turns HTML-derived Spanned text into display-ready text and hosts HTML boxes in a WebView.
 * armLinks and restyleBullets each copy the input into a SpannableStringBuilder, swap one span
 * type in place while keeping its range, and return an immutable SpannedString.
 * createViewAndAttachTo sizes and attaches a CustomWebView, then loads a URL or inline HTML
 * directly. For an asset, loadAsset reads it on the io scheduler, fills its template on
 * computation, and hands it back on the main thread.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.HtmlBox
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.CustomWebView
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.CustomWebViewClient
import com.cyrolio.leckertagesrezepte.util.StringTemplate
import com.cyrolio.leckertagesrezepte.util.convertDpToPx
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.util.Optional
import kotlin.math.roundToInt

object HtmlUtil {
    /**
     * Shadows the standard Char.isWhitespace with Java's Character.isWhitespace, so trimming
     * follows Java's definition, under which a no-break space is not whitespace.
     */
    private fun Char.isWhitespace() = Character.isWhitespace(this)

    // Returns the receiver itself when there is nothing to trim.
    fun trimCarefully(text: CharSequence): CharSequence {
        // Two indices close in from both ends: for "  ab " start stops at 2 and end at 4, giving
        // "ab", while all-whitespace text gives an empty subsequence.
        var start = 0
        var end = text.length
        while (start < end && text[start].isWhitespace()) start++
        while (end > start && text[end - 1].isWhitespace()) end--
        return if (start > 0 || end < text.length) text.subSequence(start, end) else text
    }

    /**
     * Replaces every URLSpan. With a handler, the same range gets bold styling plus a UrlClickSpan
     * that passes the URL on; with a null handler the link spans are only removed, leaving plain
     * text.
     */
    fun armLinks(spanned: Spanned, handler: ((url: String) -> Unit)?): Spanned {
        SpannableStringBuilder.valueOf(spanned).apply {
            getSpans(0, length, URLSpan::class.java).forEach { span ->
                val (start, end) = getSpanStart(span) to getSpanEnd(span)
                val url = span.url
                removeSpan(span)
                if (handler != null) {
                    // Inclusive-exclusive means text inserted at the start of the range takes the
                    // span, text inserted at its end does not.
                    setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(UrlClickSpan(url!!, handler), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            return SpannedString.valueOf(this)
        }
    }

    /**
     * Color and radius are honored only from API 28 (P); older devices get the default bullet with
     * just the gap width.
     */
    private fun makeBulletSpan(gapWidth: Int, bulletColor: Int, bulletRadius: Int): BulletSpan = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> BulletSpan(gapWidth, bulletColor, bulletRadius)
        else -> BulletSpan(gapWidth)
    }

    fun restyleBullets(spanned: Spanned, ctx: Context): Spanned =
        restyleBullets(spanned, gapWidth = ctx.convertDpToPx(8), bulletRadius = ctx.convertDpToPx(4), bulletColor = ctx.resources.getColor(R.color.colorAccent, null))

    fun restyleBullets(spanned: Spanned, gapWidth: Int, bulletRadius: Int, bulletColor: Int): Spanned {
        SpannableStringBuilder.valueOf(spanned).apply {
            getSpans(0, length, BulletSpan::class.java).forEach { span ->
                val (start, end) = getSpanStart(span) to getSpanEnd(span)
                // The original flags and range are reused, so only the bullet's appearance
                // changes.
                val flags = getSpanFlags(span)
                removeSpan(span)
                setSpan(makeBulletSpan(gapWidth, bulletColor, bulletRadius), start, end, flags)
            }
            return SpannedString.valueOf(this)
        }
    }

    /**
     * Returns a Disposable only for asset sources, whose load is asynchronous, so the caller can
     * dispose it to drop the pending result; URL and inline HTML sources load at once and return
     * null.
     */
    fun createViewAndAttachTo(container: FrameLayout, datum: HtmlBox, environment: Presenter.RunTimeEnvironment): Disposable? {
        return CustomWebView(container.context)
            .also { view ->
                val layoutHeight = when (datum.height) {
                    is HtmlBox.Height.FixedDp -> container.context.convertDpToPx(datum.height.value)
                    HtmlBox.Height.WRAP_CONTENT -> FrameLayout.LayoutParams.WRAP_CONTENT
                    // Height follows the screen width at 16:9, e.g. a width of 1080 px gives
                    // 607.5, rounded to 608.
                    HtmlBox.Height.SIXTEEN_BY_NINE -> (environment.screenWidth * 9f / 16f).roundToInt()
                }
                view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layoutHeight)
                view.webViewClient = CustomWebViewClient()
                container.addView(view)
            }.let { webView ->
                return when (datum.source) {
                    is HtmlBox.Url -> {
                        webView.loadUrl(datum.source.value)
                        null
                    }
                    is HtmlBox.Html -> {
                        webView.loadDataWithBaseURL(datum.source.url, datum.source.text, "text/html", "utf-8", null)
                        null
                    }
                    is HtmlBox.Asset -> {
                        // Errors are logged in doOnError, and the empty error callback then ends
                        // the chain with no further action.
                        loadAsset(container.context, datum.source.name, datum.source.substitutions)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess { string -> webView.loadDataWithBaseURL(datum.source.url, string, "text/html", "utf-8", null) }
                            .doOnError { e -> Log.e("htmlbox", "could not load asset: $e") }
                            .subscribe({}, {})
                    }
                }
            }
    }

    /**
     * Reading runs on the io scheduler; template parsing and substitution run on computation, with
     * each placeholder name looked up in substitutions and an empty Optional passed when the map
     * has no entry.
     */
    private fun loadAsset(context: Context, assetName: String, substitutions: Map<String, String>): Single<String> =
        Single.just(assetName)
            .map { loadAssetAsync(context, it) }
            .subscribeOn(Schedulers.io())
            .flatMap {
                Single.just(it)
                    .map { StringTemplate.parse(it) }
                    .map { it.apply { v -> Optional.ofNullable(substitutions[v]) } }
                    .subscribeOn(Schedulers.computation())
            }

    private fun loadAssetAsync(context: Context, textToLoadFromAssets: String): String {
        return context.assets.open(textToLoadFromAssets).use { inputStream ->
            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var count: Int
            do {
                // read returns -1 at end of stream, which ends the loop; use closes the input
                // stream afterwards.
                count = inputStream.read(buffer)
                if (count > 0) outputStream.write(buffer, 0, count)
            } while (count > 0)
            outputStream.close()
            // Bytes are decoded as UTF-8 only after the whole asset is buffered, so multibyte
            // characters split across 1024-byte reads stay intact.
            String(outputStream.toByteArray(), StandardCharsets.UTF_8)
        }
    }

    /**
     * ClickableSpan that forwards its stored URL to the handler when the text is tapped.
     */
    class UrlClickSpan(val url: String, val handler: (url: String) -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            handler.invoke(url)
        }
    }
}
