/*
 * Models a recipe as nested nullable data classes read from JSON by Gson, with ingredients and
 * instruction steps sorted into named groups alongside timing, serving and nutrition data. Only
 * Ingredient maps JSON keys explicitly through SerializedName, so keys such as ingredientPostfix
 * land in shorter property names, while the other classes rely on property names matching the
 * keys. Ingredient.cleanUp is the one behaviour here, and it builds a new Ingredient with its text
 * fields expanded.
 */
package com.cyrolio.next.client

import com.cyrolio.utils.StringUtils
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so keys missing from the input leave nulls rather than failing, and
 * callers must null-check at each level.
 */
@Suppress("PropertyName", "unused")
data class RecipeParagraph(
    val cookingTime: CookingTime?,
    val difficultyText: String?,
    val flavour: List<String>?,
    val meal: List<String>?,
    val course: String?,
    val category: String?,
    val ingredientGroups: List<Ingredient.Group>?,
    val instructionGroups: List<Instruction.Group>?,
    val nutritionFacts: NutritionFacts?,
    val serving: Serving?,
    val dietaryConsiderations: List<String>?,
) {

    data class Serving(
        val quantity: Int?,
        val servingUnit: String?,
        val yield: String?,
    )

    data class NutritionFacts(
        val servingUnit: String?,
        val calories: Int?,
        val carbohydrate: Int?,
        val protein: Int?,
        val fat: Int?
    )

    /**
     * The field annotation, not the Kotlin name, binds each JSON key, so renaming a property is
     * safe only while its annotation keeps the key; for example, unitSuffix still reads
     * unitPostfix.
     */
    data class Ingredient(
        @field:SerializedName("quantityPrefix") val quantityPrefix: String?,
        @field:SerializedName("quantity") val quantity: String?,
        @field:SerializedName("unit") val unit: String?,
        @field:SerializedName("unitPostfix") val unitSuffix: String?,
        @field:SerializedName("ingredientPrefix") val prefix: String?,
        @field:SerializedName("ingredientName") val name: String?,
        @field:SerializedName("ingredientPostfix") val suffix: String?
    ) {

        data class Group(
            val name: String?,
            val ingredients: List<Ingredient>?
        )

        // Returns a copy with HTML character references expanded in every present field.
        fun cleanUp() : Ingredient {
            /**
             * Null fields stay null, and each call builds a fresh instance, leaving the receiver
             * unchanged.
             */
            return Ingredient(
                quantityPrefix = quantityPrefix?.let { StringUtils.expandHtmlReferences(it) },
                quantity = quantity?.let { StringUtils.expandHtmlReferences(it) },
                unit = unit?.let { StringUtils.expandHtmlReferences(it) },
                unitSuffix = unitSuffix?.let { StringUtils.expandHtmlReferences(it) },
                prefix = prefix?.let { StringUtils.expandHtmlReferences(it) },
                name = name?.let { StringUtils.expandHtmlReferences(it) },
                suffix = suffix?.let { StringUtils.expandHtmlReferences(it) },
            )
        }
    }

    data class Instruction(
        val step: Text?
    ) {

        data class Group(
            val name: String?,
            val instructions: List<Instruction>?
        )
    }

    data class CookingTime(
        val cooking: Int?,
        val preparation: Int?,
        val idle: Int?
    )
}
