package com.cyrolio.leckertagesrezepte.domain

/**
 * A recipe ingredient.
 */
data class Ingredient(
    val quantityPrefix: String,
    val quantity: Quantity,
    val unit: String,
    val unitSuffix: String,
    val ingredientPrefix: String,
    val ingredient: String,
    val ingredientSuffix: String,
)
