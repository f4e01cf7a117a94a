/*
 * Yields true when any body paragraph has a recipe; a missing body or paragraph list yields false.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.next.client.Article

internal object HasRecipes : (Article) -> Boolean {
    override fun invoke(it:Article): Boolean = (it.body?.paragraphs?.any { paragraph -> null != paragraph.recipe }) ?: false
}
