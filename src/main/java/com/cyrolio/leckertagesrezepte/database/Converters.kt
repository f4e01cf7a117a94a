/*
 * Room type converters that turn domain values into the plain Long and String values stored in
 * columns, and back again. They come in pairs, one method per direction, and Room picks a method
 * by its parameter and return types.
 */
package com.cyrolio.leckertagesrezepte.database

import androidx.room.TypeConverter
import com.cyrolio.leckertagesrezepte.domain.AssetId
import com.cyrolio.leckertagesrezepte.domain.BinderId
import com.cyrolio.leckertagesrezepte.domain.CapiId
import com.cyrolio.leckertagesrezepte.domain.DietaryHints
import com.cyrolio.leckertagesrezepte.domain.Measure
import com.cyrolio.leckertagesrezepte.domain.Quantity
import com.cyrolio.leckertagesrezepte.domain.RecordId
import java.time.Instant

/**
 * Column conversions of the v2/v4 tables. Timestamps are epoch milliseconds. Capi ids are stored
 * without prefix, asset ids with theirs ("article:…"), so Favorites can query both by string.
 * Scales, dimensions and display quantities are stored in the form From15To16 writes.
 */
class Converters {

    /**
     * Null stays NULL. toEpochMilli drops anything below a millisecond, so an Instant 1.5 ms past
     * the epoch is stored as 1 and reads back as 1 ms past it.
     */
    @TypeConverter
    fun instantToLong(value: Instant?): Long? = value?.toEpochMilli()

    @TypeConverter
    fun longToInstant(value: Long?): Instant? = value?.let { Instant.ofEpochMilli(it) }

    /**
     * BinderId has only this writing direction.
     */
    @TypeConverter
    fun binderIdToLong(value: BinderId): Long = value.value

    @TypeConverter
    fun idPointerToLong(value: RecordId): Long = value.value

    /**
     * The column side is non-null but the result may be null, so a stored number can read back as
     * no RecordId.
     */
    @TypeConverter
    fun longToIdPointer(value: Long): RecordId? = RecordId.fromValue(value)

    @TypeConverter
    fun idCapiIdToString(value: CapiId?): String? = value?.value

    /**
     * Unlike most readers here, null is passed on to CapiId.fromValue instead of being
     * short-circuited, so that method decides what a NULL column yields. stringToIdAssetId hands
     * null to AssetId.parse the same way.
     */
    @TypeConverter
    fun stringToIdCapiId(value: String?): CapiId? = CapiId.fromValue(value)

    /**
     * Writes the toString form, which AssetId.parse reads back.
     */
    @TypeConverter
    fun idAssetIdToString(value: AssetId?): String? = value?.toString()

    @TypeConverter
    fun stringToIdAssetId(value: String?): AssetId? = AssetId.parse(value)

    @TypeConverter
    fun dietaryHintSetToLong(value: DietaryHints?): Long? = value?.toLong()

    @TypeConverter
    fun longToDietaryHintSet(value: Long?): DietaryHints? = value?.let { DietaryHints.fromLong(it) }

    @TypeConverter
    fun measurementScaleToString(value: Measure.Scale?): String? = value?.symbol

    @TypeConverter
    fun stringToMeasurementScale(value: String?): Measure.Scale? = value?.let { Measure.Scale(it) }

    /**
     * Non-null in both directions, matching the NOT NULL quantity_dimension column.
     */
    @TypeConverter
    fun dimensionToString(value: Measure.Dimension): String = value.code

    @TypeConverter
    fun stringToDimension(value: String): Measure.Dimension = Measure.Dimension(value)

    @TypeConverter
    fun quantityToString(value: Quantity?): String? = value?.text

    @TypeConverter
    fun stringToQuantity(value: String?): Quantity? = value?.let { Quantity(it) }
}
