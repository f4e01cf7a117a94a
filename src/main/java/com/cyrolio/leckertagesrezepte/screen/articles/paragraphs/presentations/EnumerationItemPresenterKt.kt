/*
 * Renders an enumeration item's text and bullet into a TextView.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.EnumerationItem
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.util.Text
import com.cyrolio.leckertagesrezepte.util.convertDpToPx

fun EnumerationItem.presentIn(view: TextView, environment: Presenter.RunTimeEnvironment) {
    // The text is turned into HTML, its links go to environment.showReferent, and the result is
    // trimmed.
    view.text = HtmlUtil.trimCarefully(HtmlUtil.armLinks(text.toHtml(view.context), environment::showReferent))
    // Only HTML text gets LinkMovementMethod, so plain text does not handle link taps.
    view.movementMethod = when (text) {
        is Text.Plain -> null
        is Text.Html -> LinkMovementMethod.getInstance()
    }
    when (val bullet = this.bullet) {
        // Resource id 0 clears all compound drawables, which removes a bullet that a reused view
        // may still show.
        EnumerationItem.Bullet.NONE -> view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        is EnumerationItem.Bullet.Resource -> {
            // The bullet sits at the left, 4 dp from the text, converted to pixels for the current
            // density.
            view.compoundDrawablePadding = view.context.convertDpToPx(4)
            view.setCompoundDrawablesWithIntrinsicBounds(bullet.id, 0, 0, 0)
        }
    }
}
