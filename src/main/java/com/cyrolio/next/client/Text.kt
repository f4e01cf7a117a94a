/*
 * Holds a text's plain and HTML forms; either may be null.
 */
package com.cyrolio.next.client

data class Text(
    val plain: String?,
    val html: String?
)
