/*
 * Holds one Latin letter as its ordinal 0 to 25 and a set of letters as a 26-bit mask. Chars are
 * taken through invoke, which throws, or parse, which returns null; both fold lowercase onto
 * uppercase. Every set operation returns a new mask, and iteration yields letters in alphabet
 * order.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

@JvmInline
value class Letter private constructor(val ordinal: Int): Comparable<Letter>
{
    companion object {

        // each letter maps to one bit of an Int
        private val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"

        /**
         * Any char outside the two ranges throws IllegalArgumentException without a message; 'c'
         * and 'C' both give ordinal 2.
         */
        operator fun invoke(c: Char): Letter =
            when (c) {
                in 'A' .. 'Z' -> Letter(c - 'A')
                in 'a' .. 'z' -> Letter(c - 'a')
                else -> throw IllegalArgumentException()
            }

        val min = Letter(0)
        val max = Letter(alphabet.length - 1)

        fun parse(c: Char) =
            when (c) {
                in 'A' .. 'Z' -> Letter(c - 'A')
                in 'a' .. 'z' -> Letter(c - 'a')
                else -> null
            }

        /**
         * Strings of any length other than one give null, so "" and "ab" both fail.
         */
        fun parse(string: String) = if (string.length != 1) null else parse(string.first())
    }

    override fun compareTo(other: Letter) = this.ordinal.compareTo(other.ordinal)

    val character get() = alphabet.get(ordinal)

    override fun toString() = character.toString()

    /**
     * Ordinal 2 (C) gives 4; ordinals stay below 26, so the bit never reaches the sign bit.
     */
    internal val bit get() = 1 shl ordinal

    operator fun plus(other: Letter) =
        Set(this.bit or other.bit)

    /**
     * Set of letters stored as a bit mask, one bit per ordinal.
     */
    @JvmInline
    value class Set(private val mBits: Int): Iterable<Letter> {

        companion object {
            val empty = Set(0)
            /**
             * 1 shl 26 minus 1 sets the low 26 bits, one for each letter.
             */
            val all = Set((1 shl (alphabet.length)) - 1)
        }

        val isEmpty get() = mBits == 0
        val isNotEmpty get() = mBits != 0

        operator fun contains(letter: Letter) = (mBits and letter.bit) != 0

        fun add(letter: Letter) = Set(mBits or letter.bit)
        fun remove(letter: Letter) = Set(mBits and letter.bit.inv())
        // Keeps at most the given letter, so the result is either empty or holds only it.
        fun retain(letter: Letter) = Set(mBits and letter.bit)

        operator fun plus( letter: Letter) = Set(mBits or letter.bit)
        operator fun plus( other: Set ) = Set(mBits or other.mBits)
        operator fun minus( letter: Letter ) = Set(mBits and letter.bit.inv())
        operator fun minus( other: Set ) = Set(mBits and other.mBits.inv())

        // Checks all 26 ordinals against the mask and builds the whole list before iterating.
        override fun iterator(): Iterator<Letter> =
            (0 until alphabet.length).filter { ordinal ->
                ((1 shl ordinal) and mBits) != 0
            }.map { ordinal ->
                Letter(ordinal)
            }.iterator()

        override fun toString(): String {
            return "Letter.Set(${this.toList().joinToString(", ")})"
        }
    }

}
