/*
 * Defers parsing a string into a URI; invoke throws URISyntaxException on malformed input.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import java.net.URI

internal class UrlParser(private val s:String) : () -> URI {

    override fun invoke(): URI {

        return URI(s)
    }
}
