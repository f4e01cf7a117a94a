/*
 * An Either holds one of two values, a Left or a Right, each made through the companion factories
 * because the constructors are internal. fold and swap branch on which subtype is present. The
 * left and right projections wrap an Either so that map changes only the chosen side and returns
 * the other side unchanged.
 */
package com.cyrolio.utils

sealed class Either <out A, out B> {
	/**
	 * UnsafeVariance is needed because the projections take A and B as function inputs in map,
	 * which the out variance would otherwise reject.
	 */
	val left: LeftProjection <@UnsafeVariance A, @UnsafeVariance B>
		get() = LeftProjection(this)
	
	val right: RightProjection <@UnsafeVariance A, @UnsafeVariance B>
		get() = RightProjection(this)
	
	data class Left <out A> internal constructor(val value: A) : Either <A, Nothing>()
	
	data class Right <out B> internal constructor(val value: B) : Either <Nothing, B>()
	
	companion object {
		@JvmStatic
		fun <A, B> left(value: A): Either <A, B> = Left(value)
		
		@JvmStatic
		fun <A, B> right(value: B): Either <A, B> = Right(value)
		
		fun <T> fromTry(source: Try <T>): Either <Throwable, T> = source.fold({ left(it) }, { right(it) })
	}
	
	fun <U> fold(onLeft: (A) -> U, onRight: (B) -> U) = when(this) {
		is Right -> onRight(value)
		is Left -> onLeft(value)
	}
	
	/**
	 * Each side keeps its value and moves to the other side, so Left(3) becomes Right(3).
	 */
	fun swap() = when(this) {
		is Right -> Left(value)
		is Left -> Right(value)
	}
	
	@JvmInline
	value class LeftProjection <A, B> constructor(
		val inner: Either <A, B>
	) {
		/**
		 * fn must return the same type A, so map cannot change the left type. A Right is returned
		 * as the same instance.
		 */
		fun map(fn: (A) -> A): Either <A, B> = when(val e = inner) {
			is Right -> e
			is Left -> Left(fn(e.value))
		}
	}
	
	@JvmInline
	value class RightProjection <A, B> constructor(
		val inner: Either <A, B>
	) {
		fun map(fn: (B) -> B): Either <A, B> = when(val e = inner) {
			is Right -> Right(fn(e.value))
			is Left -> e
		}
	}
}
