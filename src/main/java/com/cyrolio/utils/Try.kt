package com.cyrolio.utils

/**
 * The result of a computation that either produced a value ([Success]) or threw ([Failure]).
 *
 * Only [Try.invoke] catches; [map] and the other members let exceptions of their functions
 * through.
 */
sealed class Try<out T> {

    /**
     * Holds the computed value.
     */
    data class Success<out T>(val value: T) : Try<T>()

    /**
     * Holds the exception the computation threw.
     */
    data class Failure(val exception: Throwable) : Try<Nothing>()

    /**
     * Maps the value of a Success. An exception thrown by fn is not caught, and a Failure is
     * returned unchanged.
     */
    inline fun <U> map(fn: (T) -> U): Try<U> = when (this) {
        is Success -> Success(fn(value))
        is Failure -> this
    }

    /**
     * Returns the result of onFailure for a Failure and of onSuccess for a Success.
     */
    inline fun <U> fold(onFailure: (Throwable) -> U, onSuccess: (T) -> U): U = when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(exception)
    }

    /**
     * A Success holding null and a Failure both give [Option.empty].
     */
    fun toOption(): Option<T> = when (this) {
        is Success -> Option(value)
        is Failure -> Option.empty
    }

    fun getOrNull(): T? = when (this) {
        is Success -> value
        is Failure -> null
    }

    /**
     * Runs fn on the value of a Success and returns this unchanged.
     */
    inline fun doOnSuccess(fn: (T) -> Unit): Try<T> {
        if (this is Success) fn(value)
        return this
    }

    companion object {
        /**
         * Runs block; an exception it throws becomes a Failure.
         */
        operator fun <T> invoke(block: () -> T): Try<T> = try {
            Success(block())
        } catch (e: Exception) {
            Failure(e)
        }

        fun <T> success(value: T): Try<T> = Success(value)

        fun <T> getOrDefault(t: Try<T>, default: T): T = when (t) {
            is Success -> t.value
            is Failure -> default
        }

        fun <T> toOption(t: Try<T>): Option<T> = t.toOption()
    }
}
