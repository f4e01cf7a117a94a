/*
 * Describes one ingredient line as optional text around a displayed measure and name, with a
 * selection state and an optional click action.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.cyrolio.leckertagesrezepte.domain.Measure

data class Ingredient(
    val measurePrefix: String?,
    val measure: Measure.Display?,
    val measureSuffix: String?,
    val prefix: String?,
    val name: String?,
    val suffix: String?,
    val selection: Selection,
    val onClick: (() -> Unit)?,
) {

    enum class Selection {
        INVISIBLE,
        UNSELECTED,
        SELECTED,
    }

}
