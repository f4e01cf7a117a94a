/*
 * Plain value holding a name and a text; no behaviour.
 */
package com.cyrolio.leckertagesrezepte.domain

data class IngredientNameSuggestion(
    val name: String,
    val text: String,
)
