/*
 * Builds a nested link that hands a recipe URL to an external shopping-list import service and
 * opens it with an ACTION_VIEW intent. share wraps the work in a Completable. The link is computed
 * on the computation scheduler, then the intent is built and started on the main thread, and
 * nothing runs until the caller subscribes. The two top-level helpers do the URL escaping and
 * whitespace stripping that the link chain needs.
 */
package com.cyrolio.leckertagesrezepte.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import javax.inject.Inject
import javax.inject.Singleton

import okio.ByteString.Companion.encode

@Singleton
class BringSupport @Inject constructor(private val mSharingSupport: SharingSupport) {

    fun share(url: String, baseScale: Int, scale: Int, context : Context) : Completable {
        return Single.just(url)
                .observeOn(Schedulers.computation())
                .flatMapCompletable(shareCallback(baseScale, scale, context))
    }

    /**
     * Returns a function for flatMapCompletable; ignoreElement drops the started intent, so the
     * Completable only signals completion or error.
     */
    private fun shareCallback(baseQuantity: Int, requestedQuantity: Int, context : Context) = { url: String ->
        Single
                .just(computePlayStoreUrl(url, baseQuantity, requestedQuantity))
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    Intent(Intent.ACTION_VIEW)
                            .apply {
                                data = Uri.parse(it)
                                // NEW_TASK lets the start succeed when context is not an Activity,
                                // such as the application context.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                }
                .doOnSuccess(context::startActivity)
                .ignoreElement()
    }

    private fun computePlayStoreUrl(url: String, baseQuantity: Int, requestedQuantity: Int): String {
        val builder = StringBuilder()
        // Non-positive quantities are left out; baseQuantity 4 and requestedQuantity 0 give just
        // "&baseQuantity=4".
        if (baseQuantity > 0) {
            builder.append("&baseQuantity=").append(baseQuantity)
        }
        if (requestedQuantity > 0) {
            builder.append("&requestedQuantity=").append(requestedQuantity)
        }

        // Each layer is encoded for the next. The recipe URL is escaped into the parser URL, that
        // URL's UTF-8 bytes are Base64 encoded, and the result goes into the import link. That
        // link is escaped again to become the final link parameter.
        return "https://api.getbring.com/rest/bringrecipes/parser?url=${escapeAsUrlParameter(url)}$builder"
                .let { Base64.encodeToString(it.encode(StandardCharsets.UTF_8).toByteArray(), Base64.DEFAULT) }
                .let(::removeAllWhitespace)
                .let { "https://deeplink.getbring.com/import?src=$it&v=1" }
                .let(::escapeAsUrlParameter)
                .let { "https://kqa9s.app.goo.gl/?apn=ch.publisheria.bring&isi=580669177&ibi=ch.publisheria.bring&ct=bringimport&utm_source=bringimport_recipes.example&link=${it}" }
    }

}

/**
 * Uses form encoding as URLEncoder does it, so a space becomes "+" and "/" becomes "%2F".
 */
internal fun escapeAsUrlParameter(text: String) =
        URLEncoder.encode(text, StandardCharsets.UTF_8.toString())

/**
 * Returns the same string instance when no whitespace is found; a builder is only allocated at the
 * first whitespace character.
 */
internal fun removeAllWhitespace(text: String): String {
    val length = text.length
    var i = 0
    while (i < length) {
        if (Character.isWhitespace(text[i])) {
            // only construct string builder when whitespace detected
            val builder = StringBuilder(text.length).apply {
                appendRange(text, 0, i)
            }
            i++
            // flush validated ranges in to builder
            // skip section being modified as "whitespace"
            var segment = i
            while (i < length) {
                if (!Character.isWhitespace(text[i])) {
                    i++
                } else {
                    // Copies the run of non-whitespace since the last gap. For "a b c", the prefix
                    // "a" is copied first, then "b" here, then "c" after the loop, giving "abc".
                    if (segment < i) {
                        builder.appendRange(text, segment, i)
                    }
                    segment = ++i
                }
            }
            if (segment < length) {
                builder.appendRange(text, segment, length)
            }
            return builder.toString()
        }
        i++
    }
    return text
}
