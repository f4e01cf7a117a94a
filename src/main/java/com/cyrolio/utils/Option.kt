package com.cyrolio.utils

/**
 * The basic building block for nullable types.
 *
 *
 *
 * An Option either does ([Some]) or does not ([empty]) contain a value.
 */
sealed class Option<out T> {
    /**
     * `true` iff this is an instance of [Option.empty]
     */
    fun isEmpty() = this is empty
    /**
     * `true` iff this is an instance of [Some]
     */
    fun isNotEmpty() = !isEmpty()

    /**
     * Maps the value of the `value` field to a new option, which is empty if the result is null.
     */
    fun <U> map(fn: (T) -> U): Option<U> = when (this) {
        is Some -> invoke(fn(value))
        is empty -> empty
    }

    /**
     * Maps the value to an option with fn and returns that option.
     */
    fun <U> flatMap(fn:(T) -> Option<U>): Option<U> = when(this) {
        is Some -> fn(value)
        is empty -> empty
    }

    /**
     * If the option is not empty, run the provided function
     */
    inline fun forEach(fn: (T) -> Unit): Unit = when(this) {
        is Some -> fn(value)
        else -> {}
    }

    /**
     * If the option is not empty and holds a value for which fn returns true, returns this option, otherwise
     * returns empty
     */
    inline fun filter(fn: (T) -> Boolean): Option<T> = when(this) {
        is Some -> if (fn(value)) this else empty
        is empty -> this
    }

    /**
     * Returns true if the option is not empty and holds a value for which fn returns true.
     */
    inline fun exists(fn: (T) -> Boolean): Boolean = when(this) {
        is Some -> fn(value)
        is empty -> false
    }

    /**
     * If the option is empty, returns the result of invoking onEmpty. Otherwise, returns the result of invoking onSome
     * on the value
     */
    inline fun <U> fold(onEmpty: () -> U, onSome: (T) -> U): U = when(this) {
        is Some -> onSome(value)
        is empty -> onEmpty()
    }

    /**
     * If the option is not empty, returns the value. Otherwise, throws NoSuchElementException
     */
    fun get() = when(this) {
        is Some -> this.value
        is empty -> throw NoSuchElementException()
    }

    /**
     * If the option is not empty, returns a sequence with one element, otherwise an empty sequence.
     */
    fun asSequence(): Sequence<T> = when(this) {
        is Some -> sequenceOf(this.value)
        is empty -> sequenceOf()
    }
    /**
     * Returns [empty] or [Some].
     */
    companion object {
		/**
		 * Lets Java call Option.of(x) without going through Companion; it behaves exactly like
		 * invoke below.
		 */
		@JvmStatic
        fun <T> of(value:T?): Option<T> = when (value) {
            // A null input always becomes empty, so a Some is never built around null.
            null -> empty
            else -> Some(value)
        }

        /**
         * Lets callers write Option(x). map builds its result through this, so a function
         * returning null gives empty, never a Some holding null.
         */
        operator fun <T> invoke(value:T?): Option<T> = when (value) {
            null -> empty
            else -> Some(value)
        }
    }

    /*
     * If the option is not empty, returns the value otherwise null
     */
    fun getOrNull(): T? = when(this) {
        is Some -> this.value
        is empty -> null
    }

    /*
     * Execute action if this option is empty
     */
    inline fun doIfEmpty(action: () -> Unit): Option<T> {
        // Returns this unchanged so calls can be chained, e.g. opt.doIfEmpty { ... }.doIfNotEmpty
        // { ... }.
        if (this.isEmpty()) action()
        return this
    }

    /*
     * Execute action if this option is not empty
     */
    inline fun doIfNotEmpty(action: (T) -> Unit): Option<T> {
        // get cannot throw here, because it only runs after the emptiness check.
        if (this.isNotEmpty()) action(this.get())
        return this
    }


    /**
     * Holds a value
     */
    data class Some<T : Any>(val value: T): Option<T>() {
        /**
         * Some(3) prints as Option(3), matching the Option(x) construction syntax.
         */
        override fun toString(): String = "Option($value)"
    }

    /**
     * Represents the absence of a value.
     */
    object empty: Option<Nothing>() {
        /**
         * As a single object, every empty Option is the same instance, whatever its element type.
         */
        override fun toString(): String = "Option.empty"
    }
}

/**
 * Flattens a nested Option
 */
fun <T>Option<Option<T>>.flatten(): Option<T> = this.flatMap { it }

/**
 * If the option is empty, return the result of fallback(), if the option is not empty, returns the option
 */
inline fun <T> Option<T>.orElse(fallback: () -> Option<T>): Option<T> = if (this.isEmpty()) fallback() else this

/**
 * If the option is empty, return the result of fallback(), if the option is not empty, returns the value
 */
inline fun <T> Option<T>.getOrElse(fallback: () -> T): T = if (this.isEmpty()) fallback() else get()

/**
 * If the option is empty, returns `fallback` if the option is not empty returns the value.
 */
fun <T : Any> Option<T>.getOrDefault(fallback: T): T = if (this.isEmpty()) fallback else get()

/**
 * True iff the option is not empty and the value is equal (via equals) to the provided value, otherwise false
 */
fun <T : Any>Option<T>.contains(value: T): Boolean = when(this) {
    is Option.empty -> false
    is Option.Some -> value == this.value
}

/**
 * Given a pair of Options, lifts the values out of both and into a pair. If either option is empty, returns empty
 */
fun <T : Any, U : Any>Pair<Option<T>, Option<U>>.sequence(): Option<Pair<T, U>> = first.flatMap { a1 ->
    second.map { a2 -> Pair(a1, a2) }
}

/**
 * Given a triple of Options, lifts the values out of all three and into a triple. If any option is empty, returns empty
 */
fun <T : Any, U : Any, V : Any>Triple<Option<T>, Option<U>, Option<V>>.sequence(): Option<Triple<T, U, V>> = first.flatMap { a1 ->
    second.flatMap { a2 ->
        third.map { a3 ->
            Triple(a1, a2, a3)
        }
    }
}

/**
 * Given a function that maps a [T] to an [Option] of [U], transforms a list of [T]s to an option of a list of [U]s. If
 * the function returns [Option.empty] for any item in the list, this method will return [Option.empty]
 */
fun <T, U> List<T>.traverse(fn: (T) -> Option<U>): Option<List<U>> = Option.invoke(fold(mutableListOf<U>()) { acc, item ->
    when(val result = fn(item)) {
        is Option.empty -> return Option.empty
        is Option.Some -> acc.add(result.get())
    }

    // The empty branch above returns from traverse itself, since fold is inline, so items after
    // the first empty are never passed to fn. An empty list gives Some of an empty list.
    acc
})

/**
 * Given a list of [Option] of [T]s, transforms it into an option of a list of [T]s. If any option is empty, this
 * function returns [Option.empty]
 */
fun <T> List<Option<T>>.sequence(): Option<List<T>> = traverse { it }
