/*
 * An immutable singly linked list: each Link pairs a head with a tail chain that ends at the EMPTY
 * object, so push runs in constant time and chains share their tails. Builder links its values
 * last-to-first to keep insertion order. reverse, length and fold walk the chain in loops rather
 * than by recursion.
 */
package com.cyrolio.utils

sealed class Chain<out T> {
    abstract val head: T
    abstract val tail: Chain<T>
    abstract fun isEmpty(): Boolean
    fun isNotEmpty() = !isEmpty()

    object EMPTY: Chain<Nothing>() {
        // Reading head or tail of EMPTY throws, so callers check isEmpty first, as the loops below
        // do.
        override val head get() = throw NoSuchElementException()
        override val tail: Chain<Nothing> get() = throw NoSuchElementException()
        override fun isEmpty() = true
    }

    data class Link<out T>(override val head: T, override val tail: Chain<T>): Chain<T>() {
        override fun isEmpty() = false
    }

    class Builder<T> {
        private val list = mutableListOf<T>()
        fun add(value: T) = apply { list += value }
        fun addAll(value: Iterable<T>) = apply { for (elt in value) add(elt) }
        fun clear() = apply { list.clear() }
        /**
         * The list is not cleared after building, so a second build repeats the values; e.g.
         * adding 1 and 2 with tail Chain(3) gives 1, 2, 3.
         */
        fun build(tail: Chain<T> = empty): Chain<T> {
            var chain = tail
            for (value in list.asReversed()) {
                chain = Link(value, chain)
            }

            return chain
        }
    }

    fun reverse(): Chain<T> {
        var reversed: Chain<T> = empty
        var orig = this
        while (orig.isNotEmpty()) {
            // Pushing each head in turn puts the last element first: 1, 2, 3 becomes 3, 2, 1.
            reversed = Chain.push(reversed, orig.head)
            orig = orig.tail
        }

        return reversed
    }

    fun length(): Int {
        var len = 0
        var chain = this
        while (chain.isNotEmpty()) {
            len++
            chain = chain.tail
        }

        return len
    }

    inline fun <U> fold(seed: U, combine: (U, T) -> U): U {
        var result = seed
        var chain = this
        while (chain.isNotEmpty()) {
            // Combines from head to end: folding 1, 2, 3 from 0 with acc * 10 + x gives 123.
            result = combine(result, chain.head)
            chain = chain.tail
        }

        return result
    }

    companion object {
        // A getter, not a stored field: when EMPTY is touched first, its initialisation runs
        // Chain's first and a stored copy of EMPTY would still be null.
        val empty: Chain<Nothing> get() = EMPTY

        fun <T> push(chain: Chain<T>, head: T): Chain<T> =
            Link(head, chain)

        fun <T> from(sequence: Iterable<T>): Chain<T> =
            Builder<T>().addAll(sequence).build()

        fun <T> from(sequence: Sequence<T>): Chain<T> =
            Builder<T>().addAll(sequence.asIterable()).build()

        operator fun <T> invoke(vararg rest: T): Chain<T> {
            var chain = empty as Chain<T>
            for (value in rest.indices.reversed()) {
                chain = Link(rest[value], chain)
            }

            return chain
        }
    }
}
