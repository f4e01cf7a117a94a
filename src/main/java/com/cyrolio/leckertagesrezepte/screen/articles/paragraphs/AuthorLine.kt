/*
 * Holds the text, image id and link for one author line.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

data class AuthorLine(
    val text: String,
    val imageId: String,
    val link: String
)
