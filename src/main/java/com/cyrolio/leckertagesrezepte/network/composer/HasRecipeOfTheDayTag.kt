/*
 * Predicate that is true only when a usage's publication tags include "recipeoftheday"; a null tag
 * list yields false.
 */
package com.cyrolio.leckertagesrezepte.network.composer

import com.cyrolio.next.client.Usage

internal object HasRecipeOfTheDayTag : (Usage) -> Boolean {

    override fun invoke(usage: Usage) = usage.publicationTags?.contains("recipeoftheday") ?: false

}
