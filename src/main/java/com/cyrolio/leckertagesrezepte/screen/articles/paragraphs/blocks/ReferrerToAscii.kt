/*
 * Converts a URI to its ASCII string form, percent-encoding non-ASCII characters.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import java.net.URI

internal object ReferrerToAscii : (URI) -> String {

    override fun invoke(uri:URI) = uri.toASCIIString()
}
