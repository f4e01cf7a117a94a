/*
 * Holds an embedded frame's URL, optional size and placeholder text.
 */
package com.cyrolio.next.client

data class IframeParagraph(
        val width: Int?,
        val height: Int?,
        val placeholder: String?,
        val url: String?
)
