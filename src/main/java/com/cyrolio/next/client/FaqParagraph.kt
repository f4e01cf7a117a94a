/*
 * Holds a titled FAQ list whose items each pair a question with a Text answer.
 */
package com.cyrolio.next.client

data class FaqParagraph(
    val title: String?,
    val items: List<Item>?
) {

    data class Item(
        val question: String?,
        val answer: Text?
    )

}
