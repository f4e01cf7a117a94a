/*
 * Extension functions that chain, extract and convert Either values through their projections, and
 * convert between Either, Option and Try.
 */
@file:JvmName("EitherKt")

package com.cyrolio.utils

/**
 * Unlike map, flatMap may change the left type. A Right can be returned unchanged as Either<AA, B>
 * because its left type is Nothing.
 */
inline fun <A, B, AA> Either.LeftProjection <A, B>.flatMap(fn: (A) -> Either <AA, B>): Either <AA, B> = when(val e = inner) {
	is Either.Left -> fn(e.value)
	is Either.Right -> e
}

inline fun <A, B, BB> Either.RightProjection <A, B>.flatMap(fn: (B) -> Either <A, BB>): Either <A, BB> = when(val e = inner) {
	is Either.Left -> e
	is Either.Right -> fn(e.value)
}

fun <A, B> Either.LeftProjection <A, B>.toOption(): Option <A> = when(val e = inner) {
	is Either.Left -> Option(e.value)
	is Either.Right -> Option.empty
}

fun <A, B> Either.RightProjection <A, B>.toOption(): Option <B> = when(val e = inner) {
	is Either.Left -> Option.empty
	is Either.Right -> Option(e.value)
}

/**
 * merge needs both sides to share type A, so either branch's value serves as the result.
 */
fun <A> Either <A, A>.merge(): A = when(this) {
	is Either.Left -> value
	is Either.Right -> value
}

/**
 * leftFn runs only when the Option is empty. A present value becomes a Right.
 */
infix fun <A, B> Option <B>.toRight(leftFn: () -> A): Either <A, B> = fold({ Either.Left(leftFn()) }, { Either.Right(it) })

infix fun <A, B> Option <A>.toLeft(rightFn: () -> B): Either <A, B> = fold({ Either.Right(rightFn()) }, { Either.Left(it) })

fun <A> Either <Throwable, A>.toTry(): Try <A> = fold({ Try.Failure(it) }, { Try.Success(it) })
