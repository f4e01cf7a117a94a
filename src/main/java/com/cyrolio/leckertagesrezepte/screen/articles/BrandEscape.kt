/*
 * Escapes special HTML characters in a brand name through StringUtils, before it goes into markup.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.utils.StringUtils

internal object BrandEscape : (String) -> String {
    override fun invoke(it: String): String {
        return StringUtils.escapeSpecialHtmlCharacters(it)
    }
}
