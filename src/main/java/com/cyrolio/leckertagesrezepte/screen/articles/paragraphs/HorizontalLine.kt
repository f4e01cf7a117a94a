/*
 * A divider with an optional title and style; default is a shared untitled NORMAL instance.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

data class HorizontalLine(
    val title: String = "",
    val style: Style = Style.NORMAL
) {
    enum class Style {
        NORMAL,
        LIGHT
    }

    companion object {
        val default = HorizontalLine()
    }
}
