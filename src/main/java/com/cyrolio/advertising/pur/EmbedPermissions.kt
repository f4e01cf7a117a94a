/*
 * Wraps a set of embed vendors and answers whether a given vendor may be embedded. The set is an
 * inline value class over a Long bit mask with one bit per enum ordinal, and every operation
 * returns a new Set instead of changing the receiver.
 */
package com.cyrolio.advertising.pur

data class EmbedPermissions(val vendors: Vendor.Set) {
    companion object {
        val empty: EmbedPermissions = EmbedPermissions(
            Vendor.Set.empty
        )
    }

    enum class Vendor {
        LONGTAIL, TWITTER, FACEBOOK, INSTAGRAM, PINTEREST;

        /**
         * The bit follows declaration order: LONGTAIL 1, TWITTER 2, FACEBOOK 4, INSTAGRAM 8,
         * PINTEREST 16, so reordering the constants changes every mask.
         */
        internal val bit: Long get() = 1L shl ordinal

        companion object {
            private val array = values()
        }

        /**
         * A set of vendors, stored as a bit mask of the vendor bits.
         */
        @JvmInline
        value class Set private constructor( private val bits: Long ) : Iterable<Vendor> {
            companion object {
                /**
                 * This is the OR of all vendor bits, which for the five vendors is 31 (binary
                 * 11111).
                 */
                private val allUsedBits = Vendor.array.asSequence().fold( 0L ) { bits, vendor -> bits or vendor.bit }

                /**
                 * Maps masks 0 and 31 to the shared companion values and wraps any other mask as
                 * is; none of the operations here set bits outside allUsedBits.
                 */
                private fun make(bits: Long): Set = when (bits) {
                    0L -> empty
                    allUsedBits -> universe
                    else -> Set(bits)
                }

                /**
                 * Both values use the constructor rather than make, because make reads these
                 * fields while the companion is still being initialised.
                 */
                val empty: Set = Set(0L)
                val universe: Set = Set(allUsedBits)

                operator fun invoke(vararg vendors: Vendor): Set = from(vendors.asIterable())

                fun from(collection: Iterable<Vendor>): Set = make(collection.fold(0L) { bits, vendor -> bits or vendor.bit })
            }
            override fun iterator(): Iterator<Vendor> = asSequence().iterator()
            override fun toString(): String = "Vendor.Set(${asSequence().map { it.name }.joinToString()})"
            operator fun contains(vendor: Vendor): Boolean = (bits and vendor.bit) != 0L
            /**
             * True when every bit of set is also present here, so an empty argument always gives
             * true.
             */
            fun containsAll(set: Set): Boolean = (bits and set.bits) == set.bits
            fun filter(predicate: (Vendor) -> Boolean): Set = from(asSequence().filter(predicate).asIterable())
            fun add(vendor: Vendor): Set = make(bits or vendor.bit)
            fun addAll(set: Set): Set = make(bits or set.bits)
            /**
             * Clears only this vendor's bit, so mask 6 (TWITTER, FACEBOOK) minus TWITTER gives 4.
             */
            fun remove(vendor: Vendor): Set = make(bits and vendor.bit.inv())
            fun removeAll(set: Set): Set = make(bits and set.bits.inv())

            val size: Int get() = java.lang.Long.bitCount(bits)

            fun retainAll(set: Set): Set = make(bits and set.bits)
            /**
             * The complement of empty is universe, and the complement of universe is empty.
             */
            fun complement(): Set = universe.removeAll(this)
            fun isEmpty(): Boolean = bits == 0L
            /**
             * Iteration follows declaration order regardless of the order in which vendors were
             * added, which keeps toString output stable.
             */
            fun asSequence(): Sequence<Vendor> = Vendor.array.asSequence().filter { it in this }
            infix fun overlaps(set: Set): Boolean = (bits and set.bits) != 0L
        }
    }

    fun allows(vendor: Vendor) = vendor in vendors

    override fun toString(): String = "EmbedPermissions(vendors=${vendors})"
}
