package com.cyrolio.leckertagesrezepte.util

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringReader
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlin.reflect.KClass

/**
 * A [JsonDecoder] reads from a [Reader] and decodes its contents as specific object type
 * [T].
 * @param token the data-class type token
 * @param gson configured Gson instance
 */
class JsonDecoder<T: Any>(private val token: KClass<out T>, private val gson: Gson) {
    companion object {
        val defaultCharset: Charset = StandardCharsets.UTF_8
        val defaultGson = Gson()

        /**
         * The reified type lets callers write JsonDecoder<Foo>() without passing a class token.
         */
        inline operator fun <reified T : Any> invoke(gson: Gson = defaultGson): JsonDecoder<T> =
            JsonDecoder(T::class, gson)

        /**
         * The reader is not closed here, so the caller owns it, for example by returning it from
         * the opener given to decode.
         */
        fun Context.assetFileReader(filename: String, charset: Charset = defaultCharset): Reader =
            InputStreamReader(assets.open(filename), charset)

        /**
         * Meant as the error callback of subscribe. It logs the message and stack trace under tag.
         */
        fun logErrorsWithTag(tag: String): Consumer<Throwable> = Consumer<Throwable> { t ->
            Log.e(tag, "caught unexpected exception: ${t.message}", t)
        }
    }

    /**
     * Gson reports parse failures as exceptions, which become errors of the Single inside decode.
     */
    internal fun read(stream: Reader): T = gson.fromJson(stream, token.java)

    /**
     * Attempts to decode the given [stream] and return its decoded contents in
     * the [Single].
     * @param stream the content stream
     */
    fun decode(stream: Reader): Single<T> = Single.just(stream).map { stream -> read(stream) }

    /**
     * Calls into the other overload of decode for a simple String instance.
     * @see JsonDecoder.decode
     */
    fun decode(input: String): Single<T> = decode(StringReader(input))

    /**
     * The most sophisticated way of decoding content from a stream. The protocol in this case
     * requires you have a starter function, the [open] argument, that returns a [Reader] instance
     * to the consuming decoder where it is then used.
     *
     * The decoder will close the stream once it is read.
     *
     * @param open block attempting to connect to a [Reader] that produces to the content
     */
    fun decode(open: () -> Reader): Single<T> =
        Single.using({ open() }, { stream -> decode(stream) }, { stream -> stream.close() })
}
