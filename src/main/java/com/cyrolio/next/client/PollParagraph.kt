/*
 * Describes a poll: its question, the answer texts, and a reference giving an asset type and id.
 */
package com.cyrolio.next.client

data class PollParagraph(
        val question: String?,
        val answers: List<Answer>?,
        val reference: Reference?
) {

    data class Answer(
            val answer: String?
    )

    data class Reference(
            val assetType: String?,
            val assetId: String?
    )
}
