/*
 * Collects bytes in 1024-byte chunks: the current chunk is filled in place and, once full, moved
 * to a list of finished segments, so appending never recopies earlier data. build allocates one
 * array of the total length, then copies every segment followed by the partly filled current
 * chunk.
 */
package com.cyrolio.leckertagesrezepte.util

import java.util.LinkedList

class ByteArrayBuilder {

    /**
     * Every array here is a full chunk, since flush only runs when buffer has no room left.
     */
    private val segments = LinkedList<ByteArray>()
    private var buffer = ByteArray(1024)
    private var fill = 0
    /**
     * Total bytes appended across segments and buffer; build sizes its result from it.
     */
    private var length = 0

    val isEmpty: Boolean
        get() = 0 == length

    val isNotEmpty: Boolean
        get() = 0 < length

    fun build(): ByteArray {
        val result = ByteArray(length)
        var i = 0
        for (array in segments) {
            System.arraycopy(array, 0, result, i, array.size)
            i += array.size
        }
        System.arraycopy(buffer, 0, result, i, fill)
        return result
    }

    private fun flush() {
        segments.add(buffer)
        buffer = ByteArray(1024)
        fill = 0
    }

    fun clear(): ByteArrayBuilder {
        segments.clear()
        length = 0
        fill = 0
        return this
    }

    fun append(byte: Int): ByteArrayBuilder {
        if (fill == buffer.size) {
            flush()
        }
        // Keeps only the low eight bits, so 256 stores 0 and 255 stores (byte) -1.
        buffer[fill++] = (byte and 0xFF).toByte()
        ++length
        return this
    }

    fun append(byte: Byte): ByteArrayBuilder {
        if (fill == buffer.size) {
            flush()
        }
        buffer[fill++] = byte
        ++length
        return this
    }

    fun append(input: ByteArray): ByteArrayBuilder {
        return append(input, 0, input.size)
    }

    fun append(input: ByteArray, from: Int): ByteArrayBuilder {
        // Copies from the given offset to the end of input.
        return append(input, from, input.size)
    }

    fun append(input: ByteArray, from: Int, until: Int): ByteArrayBuilder {
        var index = from
        while (index < until) {
            val available = buffer.size - fill
            // After a flush, continue recomputes the free space against the fresh buffer.
            if (available == 0) {
                flush()
                continue
            }
            // Copies as much as fits. Appending 1500 bytes to an empty builder fills 1024,
            // flushes, then puts 476 into the new buffer.
            val spannable = minOf(until - index, available)
            System.arraycopy(input, index, buffer, fill, spannable)
            fill += spannable
            index += spannable
            length += spannable
        }
        return this
    }

}
