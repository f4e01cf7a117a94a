package com.cyrolio.leckertagesrezepte.util

import com.google.common.collect.ImmutableSet
import java.util.regex.Pattern

/**
 * Container for URL parts, split following the rfc3986 standard.
 *
 * @property scheme the scheme part
 * @property authority the authority part
 * @property path the path part
 * @property query the query part
 * @property fragment the fragment part
 */
data class UrlParts(
    val path: String,
    val scheme: String? = null,
    val authority: String? = null,
    val query: String? = null,
    val fragment: String? = null
) {

    /**
     * Identifies urls with an http(s) scheme and one of the recognized hosts.
     *
     * @return `true` if the url looks like a recognized web url.
     */
    fun isLeckerProperty(): Boolean {
        scheme ?: return false
        // Scheme and host compare case-insensitively. The authority must equal a listed host
        // exactly, so a port or user info fails the check.
        if (scheme.lowercase() !in httpSchemes) return false
        authority ?: return false
        return authority.lowercase() in recognizedLeckerHosts
    }

    /**
     * Returns `true` if the url contains no other parts than the path one.
     */
    fun isPathOnly(): Boolean = scheme.isNullOrEmpty()
            && authority.isNullOrEmpty()
            && query.isNullOrEmpty()
            && fragment.isNullOrEmpty()

    companion object {
        // The path group always takes part in a match, possibly empty, so the non-null assertion
        // below holds whenever the match succeeds.
        private val pattern = Pattern.compile("^(?:([^:/?#]+):)?(?://([^/?#]*))?([^?#]*)(?:\\?([^#]*))?(?:#(.*))?$")
        private val recognizedLeckerHosts: Set<String> = ImmutableSet.of(
            "magazine.testing.example",
            "magazine.example",
            "www.magazine.example"
        )
        private val httpSchemes: Set<String> = ImmutableSet.of("http", "https")

        /**
         * Parses a string into its [UrlParts] components
         *
         * @param string The string to parse
         * @return null if string is not a url
         */
        fun parse(string: String): UrlParts? {
            val url = pattern.matcher(string)
            return if (!url.matches()) {
                null
            } else {
                // Empty authority, query or fragment become null, so "?" alone parses as
                // path-only. A scheme, when captured, is never empty.
                UrlParts(
                    path = url.group(3)!!,
                    scheme = url.group(1),
                    authority = url.group(2)?.takeUnless { it.isEmpty() },
                    query = url.group(4)?.takeUnless { it.isEmpty() },
                    fragment = url.group(5)?.takeUnless { it.isEmpty() }
                )
            }
        }
    }
}
