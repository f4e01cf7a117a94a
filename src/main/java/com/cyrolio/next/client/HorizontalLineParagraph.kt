/*
 * Holds a horizontal-line paragraph, carrying only its optional title text.
 */
package com.cyrolio.next.client

data class HorizontalLineParagraph(
        val lineTitle: String?
)
