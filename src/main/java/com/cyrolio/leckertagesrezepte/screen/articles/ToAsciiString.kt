/*
 * Renders a URI with non-ASCII characters percent-encoded, using URI.toASCIIString.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import java.net.URI

internal object ToAsciiString : (URI) -> String {
    override fun invoke(uri: URI): String = uri.toASCIIString()
}
