/*
 * Holds a recipe's summary values plus a bit mask of which of them are known, and merges two
 * summaries field by field. The nested enum gives each mergeable field one bit by its ordinal.
 * update uses those bits to choose, for each field, whether the other summary's value replaces
 * this one's.
 */
package com.cyrolio.leckertagesrezepte.domain

import java.time.Instant

data class RecipeSummary(
    val number: Long,
    override val capiId: CapiId?,
    override val assetId: AssetId?,
    override val publicationTime: Instant,
    override val loadTime: Instant,
    override val title: String,
    override val imageId: String?,
    override val videoId: String?,
    override val roofline: String,
    override val cookingTime: Int,
    override val dietaryHints: DietaryHints,
    val fieldMask: Long,
) : RecipeDesignator, RecipeSummaryFields {

    /**
     * A number of zero or below means no record id, since RecordId requires a value of at least 1.
     */
    override val recordId: RecordId? = if (number <= 0L) null else RecordId(number)

    enum class Field {
        PUBLICATION_TIME,
        TITLE,
        IMAGE_ID,
        VIDEO_ID,
        ROOFLINE,
        COOKING_TIME,
        DIETARY_HINTS;

        // Bits follow declaration order, so PUBLICATION_TIME is 1, TITLE is 2 and DIETARY_HINTS is
        // 64; reordering or inserting constants changes what existing masks mean.
        val bit: Long
            get() = 1L shl this.ordinal

        fun isMemberOf(mask: Long): Boolean {
            return (mask and this.bit) != 0L
        }

        fun includeIf(value: Boolean): Long {
            return if (value) bit else 0L
        }

        companion object {
            fun mask(vararg fields: Field): Long {
                return fields.fold(0L) { mask, f -> mask or f.bit }
            }
        }

    }

    fun update(other: RecipeSummary): RecipeSummary {
        // Equal load times count as not more recent, so only new fields are taken.
        val isMoreRecentlyLoaded = this.loadTime.isBefore(other.loadTime)

        // 1. New fields.
        // 2. Changed fields (if other is more recently loaded).
        val mask: Long = other.fieldMask and if (isMoreRecentlyLoaded) -1L else this.fieldMask.inv()
        // Returns this unchanged, so its loadTime is kept even when other is newer but brings no
        // fields.
        if (mask == 0L) return this

        // number, capiId and assetId are not covered by Field and always stay this summary's.
        return copy(
            publicationTime = if (Field.PUBLICATION_TIME.isMemberOf(mask)) other.publicationTime else this.publicationTime,
            loadTime = if (isMoreRecentlyLoaded) other.loadTime else this.loadTime,
            title = if (Field.TITLE.isMemberOf(mask)) other.title else this.title,
            imageId = if (Field.IMAGE_ID.isMemberOf(mask)) other.imageId else this.imageId,
            videoId = if (Field.VIDEO_ID.isMemberOf(mask)) other.videoId else this.videoId,
            roofline = if (Field.ROOFLINE.isMemberOf(mask)) other.roofline else this.roofline,
            cookingTime = if (Field.COOKING_TIME.isMemberOf(mask)) other.cookingTime else this.cookingTime,
            dietaryHints = if (Field.DIETARY_HINTS.isMemberOf(mask)) other.dietaryHints else this.dietaryHints,
            fieldMask = this.fieldMask or mask
        )
    }

}
