/*
 * Pairs an item's text with the bullet drawn beside it.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.cyrolio.leckertagesrezepte.util.Text

data class EnumerationItem(
    val text: Text,
    val bullet: Bullet
) {

    /**
     * Not sealed, so other code may add further bullet kinds.
     */
    interface Bullet {

        object NONE : Bullet
        data class Resource(val id: Int) : Bullet
    }

}
