/*
 * Function object that returns a paragraph's recipe payload. The result is nullable, so callers
 * must handle a missing recipe.
 */
package com.cyrolio.leckertagesrezepte.network.composer

import com.cyrolio.next.client.Paragraph
import com.cyrolio.next.client.RecipeParagraph

private object ParagraphRecipe : (Paragraph) -> RecipeParagraph? {

    override fun invoke(paragraph: Paragraph) = paragraph.recipe

}
