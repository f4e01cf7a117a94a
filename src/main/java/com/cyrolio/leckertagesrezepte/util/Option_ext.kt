/*
 * Converts between Option and RxJava types: an empty Option gives an empty source, and a value is
 * emitted once.
 */
package com.cyrolio.leckertagesrezepte.util

import com.cyrolio.utils.Option

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

fun <T> Option<T>.toMaybe(): Maybe<T> = this.fold({ Maybe.empty() }) { Maybe.just(it) }

/**
 * An empty Maybe emits Option.empty instead of failing.
 */
fun <T : Any> Maybe<T>.toSingleOfOption(): Single<Option<T>> = map { Option(it) }.toSingle(Option.empty)

fun <T> Option<T>.toObservable(): Observable<T> = this.fold({ Observable.empty() }) { Observable.just(it) }
