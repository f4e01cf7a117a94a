/*
 * Prepares user text for use as a search query string. One path turns control and whitespace
 * characters into spaces, normalizes whitespace and lowercases with the German locale. The other
 * puts a backslash before reserved query-syntax characters. Both scanners copy unchanged runs in
 * bulk and return the input itself when nothing had to change.
 */
package com.cyrolio.leckertagesrezepte.util

import com.cyrolio.utils.AsciiCharSet
import com.cyrolio.utils.StringUtils
import java.util.Locale

object ElasticSearch {
    private val reservedChars = AsciiCharSet(
        '(', '[',
        '(', ')', '{', '}', '[', ']',
        '/', '\\',
        '\'',
        '+', '=', '&', '|', '<', '>', '!', '^', '"', '~', '*', '?', ':', '-'
    )

    private val controlOrWhitespace = AsciiCharSet.control.addAll(AsciiCharSet.whitespace)

    /**
     * Returns false for an empty string or one made only of control and whitespace characters, and
     * true as soon as any other character is found.
     */
    fun String.isNonEmptyPhraseForQuery(): Boolean {
        for (c in this) {
            if (c !in controlOrWhitespace) {
                return true
            }
        }

        return false
    }

    /**
     * Example: for "a\tb" the tab is found at i=1, so "a" and then a space are appended and
     * runStart becomes 2; when i reaches the end the tail "b" is appended, giving "a b". runStart
     * stays 0 only if nothing was replaced, which the shortcut relies on.
     */
    private fun String.replaceControlWithSpace(): String {
        val input = this

        var i = 0
        var runStart = 0
        var sb = StringBuilder()
        val len = input.length

        while (true) {
            if (i == len) {
                // finish off if we have a run remaining:
                if (runStart < len) {
                    sb.appendRange(input, runStart, len)
                }

                // shortcut if whole string is clean:
                return if (runStart == 0) {
                    input
                } else {
                    sb.toString()
                }
            }

            val c = input[i]

            if (c in controlOrWhitespace) {
                // c is control or whitespace: emit range [runStart..i[
                if (runStart < i) {
                    sb.appendRange(input, runStart, i)
                }

                // and replace c with a space:
                sb.append(' ')
                i++
                runStart = i
            } else {
                i++
            }
        }
    }

    /**
     * Control characters become spaces before the text is passed to
     * StringUtils.normalizeWhitespace.
     */
    fun normalizeWhitespaceInPhraseForQueryString(phrase: String): String {
        val noControl = phrase.replaceControlWithSpace()

        return StringUtils.normalizeWhitespace(noControl)
    }

    /**
     * Example: for "a+b" the '+' is found at i=1, so the run "a" is appended, then "\+", and
     * runStart moves to 2; the final "b" is appended at the end, giving "a\+b".
     */
    fun escapeAsPhraseForQueryString(phrase: String): String {
        val input = phrase

        var i = 0
        var runStart = 0
        var sb = StringBuilder()
        val len = input.length

        while (true) {
            if (i == len) {
                // finish off if we have a run remaining: emit range [runStart..i[
                if (runStart < len) {
                    sb.appendRange(input, runStart, len)
                }

                // shortcut if whole string is clean:
                return if (runStart == 0) {
                    input
                } else {
                    sb.toString()
                }
            }

            val c = input[i]

            if (c in reservedChars) {
                // c is reserved: emit range [runStart..i[
                if (runStart < i) {
                    sb.appendRange(input, runStart, i)
                }

                // and emit c:
                sb.append('\\')
                sb.append(c)
                i++

                runStart = i
            } else {
                i++
            }
        }
    }

    /**
     * Only normalizes and lowercases; reserved characters are left as they are.
     */
    fun cleanUpAsPhraseForQueryString(phrase: String): String {
        return normalizeWhitespaceInPhraseForQueryString(phrase)
            .lowercase(Locale.GERMANY)
    }
}
