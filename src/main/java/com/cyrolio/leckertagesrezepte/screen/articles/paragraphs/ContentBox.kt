/*
 * Describes a content box with a title, text, optional image, one of two styles and an optional
 * target content id.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.cyrolio.leckertagesrezepte.domain.ContentId
import com.cyrolio.leckertagesrezepte.util.Text

data class ContentBox(val title : String, val text : Text, val image : Image?, val style: Style, val target : ContentId?) {

    enum class Style {
        DISCRETE, NOISY
    }
}
