package com.cyrolio.leckertagesrezepte.util

import com.google.common.collect.ImmutableList
import java.text.DecimalFormat
import java.util.Locale

/**
 * A small helper class on top of a file size denoted in bytes.
 */
@JvmInline
value class FileSize private constructor(private val value: Long): Comparable<FileSize> {

    companion object {
        private val units = ImmutableList.copyOf(Scale.values())
        operator fun invoke(value: Long): FileSize {
            // Rejects negative sizes, so every instance holds zero or more bytes and scale() never
            // sees a negative count.
            if(value < 0)
                throw IllegalArgumentException()

            return FileSize(value)
        }
    }

    /**
     * The scale is one of the supported units between bytes and yobibytes.
     * @param symbol symbol of the scale
     */
    enum class Scale(val symbol: String) {
        BYTE("B"),
        KIBIBYTE("KiB"),
        MEBIBYTE("MiB"),
        GIBIBYTE("GiB"),
        TEBIYBYTE("TiB"),
        PEBIBYTE("PiB"),
        EXBIBYTE("EiB"),
        ZEBIBYTE("ZiB"),
        YOBIBYTE("YiB")
    }

    override fun compareTo(other: FileSize): Int = value.compareTo(other.value)

    /**
     * Picks the largest unit the size reaches and returns the size expressed in that unit.
     */
    fun scale(): Pair<Double, Scale> {
        val iterator = units.iterator()
        var scale = iterator.next()
        var divisor = 1.0
        var remaining = value
        // Integer division picks the unit, and the loop stops at the last entry, so very large
        // sizes stay in that unit. E.g. 1536 bytes ends at KIBIBYTE with remaining 1.
        while(iterator.hasNext() && remaining >= 1024) {
            scale = iterator.next()
            divisor *= 1024
            remaining /= 1024
        }

        // Divides the exact byte count in floating point to keep the fraction: 1536 / 1024.0 =
        // 1.5.
        return Pair(value / divisor, scale)
    }

    /**
     * Formats the file size in accordance to the given [locale] and a one place decimal fraction.
     */
    fun format(locale: Locale): String {
        val formatter = DecimalFormat.getNumberInstance(locale)
        formatter.minimumFractionDigits = 1
        formatter.maximumFractionDigits = 1
        formatter.minimumIntegerDigits = 1
        val (scaled, unit) = scale()
        return "${formatter.format(scaled)} ${unit.symbol}"
    }

    /**
     * Checks if the denoted file size is exactly zero bytes.
     */
    fun isZero(): Boolean = value == 0L
}
