/*
 * Styles an anchored line of article text by numbered level or one of two fixed kinds.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

data class Interline(
    val style: Style,
    val text: String,
    val anchor: String,
) {

    sealed class Style
    data class Level(val level: Int): Style()
    object HEADLINE: Style()
    object SPECIAL: Style()

}
