/*
 * Holds only a form identifier, which may be null.
 */
package com.cyrolio.next.client

data class WebFormParagraph(
    val jotFormId: String?
)
