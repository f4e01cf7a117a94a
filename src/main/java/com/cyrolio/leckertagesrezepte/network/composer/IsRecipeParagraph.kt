/*
 * Predicate that selects paragraphs whose type equals "recipe" exactly, with case-sensitive
 * comparison.
 */
package com.cyrolio.leckertagesrezepte.network.composer

import com.cyrolio.next.client.Paragraph

private object IsRecipeParagraph : (Paragraph) -> Boolean {

    override fun invoke(paragraph: Paragraph) = paragraph.paragraphType == "recipe"

}
