/*
 * Publication tags and date of a usage; Envelope wraps one non-null Usage.
 */
package com.cyrolio.next.client

data class Usage(
    val publicationTags: List<String>?,
    val publicationDate: String?
) {
    data class Envelope(val usage: Usage)
}
