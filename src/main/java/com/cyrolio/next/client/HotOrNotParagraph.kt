/*
 * Holds a hot-or-not question paragraph and the asset type and id it references.
 */
package com.cyrolio.next.client

data class HotOrNotParagraph(
        val question: String?,
        val reference: Reference?
) {
    data class Reference(
            val assetType: String?,
            val assetId: String?
    )
}
