/*
 * Immutable value for one teaser: identifiers, image data, long and short texts, publication
 * usages and recipe details; every field may be null.
 */
package com.cyrolio.next.client

/**
 * Usages arrive wrapped, each Usage inside a Usage.Envelope.
 */
data class Teaser(
    val assetId: String?,
    val assetType: String?,
    val url: String?,
    val articleType: String?,
    val hasAutoPlay: Boolean?,
    val imageId: String?,
    val imageCredit: String?,

    val croppings: Croppings?,
    val foreignIds: List<ForeignId>?,
    val titleLong: String?,
    val titleShort: String?,
    val textLong: String?,
    val textShort: String?,
    val roofline: String?,
    val usages: List<Usage.Envelope>?,
    // for recipe teasers
    val cookingTime: Int?,
    val difficultyText: String?,
    val dietaryConsiderations: List<String>?,

    val jobTitle: String?
)
