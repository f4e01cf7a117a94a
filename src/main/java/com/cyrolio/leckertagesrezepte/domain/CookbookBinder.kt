/*
 * Holds one cookbook row with its timestamps; a number of zero or less gives a null binderId.
 */
package com.cyrolio.leckertagesrezepte.domain

import java.time.Instant

data class CookbookBinder(
    val number: Long,
    val name: String,
    val imageId: String?,
    val addedAt: Instant,
    val modifiedAt: Instant
) {
    val binderId: BinderId? = if (number <= 0) null else BinderId(number)
}
