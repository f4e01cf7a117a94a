/*
 * Keeps an immutable set of dietary hints as a Long bitmask, one bit per DietaryHint. Every
 * factory and set operation ends in make, which returns the shared empty and universe instances
 * for those two masks. copy returns this when the bits do not change, so no new object is built.
 * Iteration and toString go through the hints in declaration order and keep only those in the set.
 */
package com.cyrolio.leckertagesrezepte.domain

class DietaryHints private constructor(private val mBits: Long) : Iterable<DietaryHint> {
    companion object {
        /**
         * With the six hints this mask is 0b111111 = 63.
         */
        private val allBits = DietaryHint.all.fold(0L, { bits, hint -> bits or hint.bit })

        val empty = DietaryHints(0L)
        val universe = DietaryHints(allBits)

        internal fun make(newBits: Long): DietaryHints =
            when (newBits) {
                0L -> empty
                allBits -> universe
                else -> DietaryHints(newBits)
            }

        operator fun invoke(vararg hints: DietaryHint): DietaryHints =
                make(hints.fold(0L, { bits, hint -> bits or hint.bit }))

        fun from(hints: Iterable<DietaryHint>): DietaryHints =
            make(hints.fold(0L, { bits, hint -> bits or hint.bit }))

        /**
         * Masking with allBits drops unknown bits, so 64 or 1 = 65 becomes a set holding only
         * VEGAN.
         */
        fun fromLong(value: Long): DietaryHints = make(value and allBits)
    }

    operator fun contains(hint: DietaryHint): Boolean = (mBits and hint.bit) != 0L
    /**
     * Tests whether hints is a subset of this set, so an empty argument always gives true.
     */
    fun containsAll(hints: DietaryHints): Boolean = (mBits and hints.mBits) == hints.mBits

    private fun copy(newBits: Long): DietaryHints =
        if (newBits == mBits) this else make(newBits)

    fun add(hint: DietaryHint): DietaryHints = copy(mBits or hint.bit)
    operator fun plus(hint: DietaryHint): DietaryHints = add(hint)
    fun addAll(hints: DietaryHints): DietaryHints = copy(mBits or hints.mBits)
    operator fun plus(hint: DietaryHints): DietaryHints = addAll(hint)

    fun remove(hint: DietaryHint): DietaryHints = copy(mBits and hint.bit.inv())
    operator fun minus(hint: DietaryHint): DietaryHints = remove(hint)
    fun removeAll(hints: DietaryHints): DietaryHints = copy(mBits and hints.mBits.inv())
    operator fun minus(hint: DietaryHints): DietaryHints = removeAll(hint)

    fun retain(hint: DietaryHint): DietaryHints = copy(mBits and hint.bit)
    fun retainAll(hints: DietaryHints): DietaryHints = copy(mBits and hints.mBits)

    /**
     * The result stays inside allBits, so the complement of empty is universe and never sets
     * unused high bits.
     */
    fun complement(): DietaryHints = make(allBits and mBits.inv())

    fun size(): Int = mBits.countOneBits()
    val isEmpty: Boolean get() = mBits == 0L
    val isNotEmpty: Boolean get() = mBits != 0L

    fun toLong() = mBits

    override fun equals(other: Any?): Boolean =
        other === this || other is DietaryHints && mBits == other.mBits

    override fun hashCode(): Int = mBits.hashCode()

    override fun iterator(): Iterator<DietaryHint> = DietaryHint.all.asSequence().filter { contains(it) }.iterator()
    override fun toString(): String = "DietaryHint.Set(${asSequence().map { it.name }.joinToString(", ")})"
}
