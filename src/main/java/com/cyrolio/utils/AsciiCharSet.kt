package com.cyrolio.utils

/**
 * Immutable bit set: word1 bit n holds code point n for 0..63, and word2 bit n holds code point
 * 64+n.
 */
class AsciiCharSet private constructor(val word1: Long, val word2: Long) {
    class NotAnAsciiCharacterException(val codepoint: Int) : IllegalArgumentException("the character with code point $codepoint is not an ASCII character")

    /**
     * Returns this when nothing changed and the shared empty instance when no bits remain, so a
     * no-op allocates nothing.
     */
    private fun copy(w1: Long, w2: Long) =
        if (w1 == word1 && w2 == word2) this
        else if (w1 == 0L && w2 == 0L) empty
        else AsciiCharSet(w1, w2)

    operator fun contains(c: Char) =
        contains(c.code)

    /**
     * The range check must stay first: Kotlin's shl uses only the low six bits of the count, so 1L
     * shl 130 equals 1L shl 2 and would report a false membership.
     */
    operator fun contains(codepoint: Int) = codepoint in 0..127 && if (codepoint < 64) {
        word1 and (1L shl codepoint) != 0L
    } else {
        word2 and (1L shl (codepoint - 64)) != 0L
    }

    /**
     * Add a single character (code point) to the set.
     * Works fine even if the character is already present in the set.
     * @throws NotAnAsciiCharacterException if the code point is not in the range 0..127 (ASCII).
     */
    fun add(c: Char) = add(c.code)
    
    /**
     * Add a single character to the set.
     * Works fine even if the character is already present in the set.
     * @throws NotAnAsciiCharacterException if the code point is not in the range 0..127 (ASCII).
     */
    fun add(cp: Int) = if (cp < 0) {
        throw NotAnAsciiCharacterException(cp)
    } else if (cp < 64) {
        copy(word1 or (1L shl cp), word2)
    } else if (cp < 128) {
        // For example, 'A' is code point 65, so it sets bit 1 of word2.
        copy(word1, word2 or (1L shl (cp - 64)))
    } else {
        throw NotAnAsciiCharacterException(cp)
    }


    operator fun plus(c: Char) =
        add(c)
    
    operator fun plus(cp: Int) =
        add(cp)

    /**
     * Retain only a single character (code point) in the set.
     * This makes sense only for single-character character sets,
     * but if the current set doesn't have the specified character it resets to empty set.
     * ```
     * val charSet = AsciiCharSet('a', 'b', 'c')
     * println(charSet.retain('b')) // [ 'b' ]
     * ```
     */
    fun retain(c: Char) = retain(c.code)
    
    /**
     * Retain only a single character in the set.
     * This makes sense only for single-character character sets,
     * but if the current set doesn't have the specified character it resets to empty set.
     * ```
     * val charSet = AsciiCharSet('a', 'b', 'c')
     * println(charSet.retain('b')) // [ 'b' ]
     * ```
     */
    fun retain(cp: Int) = when {
        // Unlike add, out-of-range code points do not throw; they yield empty because they can
        // never be members.
        cp < 0 -> {
            empty
        }
        cp < 64 -> {
            // Masking with the single bit clears all others, and word2 is zeroed because the code
            // point lies in word1's range.
            copy(word1 and (1L shl cp), 0L)
        }
        cp < 128 -> {
            copy(0L, word2 and (1L shl (cp - 64)))
        }
        else -> {
            empty
        }
    }

    /**
     * Remove a single character (code point) from the set.
     * Works fine even if the character is already absent from the set.
     * Code points outside the range 0..127 (ASCII) leave the set unchanged.
     */
    fun remove(c: Char) = remove(c.code)
    
    /**
     * Remove a single character from the set.
     * Works fine even if the character is already absent from the set.
     * Code points outside the range 0..127 (ASCII) leave the set unchanged.
     */
    fun remove(cp: Int) = when  {
        // Out-of-range code points cannot be members, so the set is returned unchanged rather than
        // throwing.
        cp < 0 -> {
            this
        }
        cp < 64 -> {
            copy(word1 and (1L shl cp).inv(), word2)
        }
        cp < 128 -> {
            copy(word1, word2 and (1L shl (cp - 64)).inv())
        }
        else -> {
            this
        }
    }

    operator fun minus(c: Char) =
        remove(c)
    
    operator fun minus(cp: Int) =
        remove(cp)

    infix fun addAll(cs: AsciiCharSet) =
        copy(cs.word1 or word1, cs.word2 or word2)

    infix fun retainAll(cs: AsciiCharSet) =
        copy(cs.word1 and word1, cs.word2 and word2)

    infix fun removeAll(cs: AsciiCharSet) =
        copy(cs.word1.inv() and word1, cs.word2.inv() and word2)

    override fun equals(other: Any?) =
        other is AsciiCharSet && word1 == other.word1 && word2 == other.word2

    /**
     * Consistent with equals because it uses both words.
     */
    override fun hashCode() =
        word1.hashCode() * 31 + word2.hashCode()

    operator fun plus(cs: AsciiCharSet) =
        addAll(cs)

    operator fun minus(cs: AsciiCharSet) =
        removeAll(cs)

    companion object {
        operator fun invoke(chars: String): AsciiCharSet =
            invoke(chars.asSequence().map(Char::code))

        operator fun invoke(vararg chars: Char): AsciiCharSet =
            invoke(chars.asSequence().map(Char::code))
            
        operator fun invoke(vararg codepoints: Int): AsciiCharSet =
            invoke(codepoints.asSequence())
        
        operator fun invoke(codepoints: CharRange): AsciiCharSet =
            invoke(codepoints.asSequence().map(Char::code))

        operator fun invoke(codepoints: IntRange): AsciiCharSet =
            invoke(codepoints.asSequence())

        // Throws NotAnAsciiCharacterException for any code point outside 0..127, and an empty
        // sequence yields the shared empty instance.
        operator fun invoke(codepoints: Sequence<Int>): AsciiCharSet {
            var w1 = 0L
            var w2 = 0L
            for (cp in codepoints) {
                when {
                    cp < 0 -> {
                        throw NotAnAsciiCharacterException(cp)
                    }
                    cp < 64 -> {
                        w1 = w1 or (1L shl cp)
                    }
                    cp < 128 -> {
                        w2 = w2 or (1L shl (cp - 64))
                    }
                    else -> {
                        throw NotAnAsciiCharacterException(cp)
                    }
                }
            }

            return if (w1 == 0L && w2 == 0L) empty
            else AsciiCharSet(w1, w2)
        }

        // Keep this first: invoke and copy hand out this instance, and it is null until its
        // initializer runs.
        val empty = AsciiCharSet(0, 0)
        // Code points 0..31 plus 127 (DEL).
        val control = invoke(0 until 32) + 127
        val whitespace = invoke(
            '\t', '\n', '\r', ' ')
        val lowercase = invoke('a'..'z')
        val uppercase = invoke('A'..'Z')
        val letter = lowercase + uppercase
        val digit = invoke('0'..'9')
        // Accepts both lowercase and uppercase letters a to f.
        val hexdigit = digit + invoke('a'..'f') + invoke('A'..'F')
    }
}
