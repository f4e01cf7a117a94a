package com.cyrolio.leckertagesrezepte.domain

/**
 * A group of related recipe ingredients rendered under a single headline.
 */
data class IngredientGroup(
    val name: String,
    val elements: List<Ingredient>,
)
