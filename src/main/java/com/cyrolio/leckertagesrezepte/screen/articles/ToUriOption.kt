/*
 * Parses a string into a URI; the result is carried through Try and converted to an Option.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.utils.Option
import com.cyrolio.utils.Try
import com.cyrolio.utils.Try.Companion.toOption
import java.net.URI

internal object ToUriOption : (String) -> Option<URI> {
    override fun invoke(it: String): Option<URI> =
        Try.success(it).map(::URI).toOption()
}
