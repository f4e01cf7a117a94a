/*
 * Common base exposing the root view that the margin helpers adjust.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views

import android.view.View

abstract class Component {
    abstract val root: View
}
