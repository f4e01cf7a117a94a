/*
 * Links a cookbook number to a recipe number with a timestamp, and wraps both numbers as typed ids
 * when the entry is built.
 */
package com.cyrolio.leckertagesrezepte.domain

import java.time.Instant

data class CookbookEntry(
    val binderNumber: Long,
    val recipeNumber: Long,
    val addedAt: Instant
) {
    val binderId: BinderId = BinderId(binderNumber)

    val recipeId: RecordId = RecordId(recipeNumber)
}
