/*
 * Builds LiveData that merges two to five LiveData sources into one value, either as a Pair or
 * Triple or through a caller-supplied combiner. Each combiner overload creates a MediatorLiveData,
 * hands its setValue to a helper sized for that many sources, and registers every source so each
 * update lands in the helper slot matching its position. The Pair and Triple forms delegate to the
 * combiner forms, and the top-level functions delegate to the extensions.
 */
package com.cyrolio.utils.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T : Any, U : Any> LiveData<T>.combine(other: LiveData<U>): LiveData<Pair<T, U>> {
    // The constructor reference is the combiner, so each emission is a fresh Pair; the non-null
    // bounds keep both components non-null.
    return this.combine(other, ::Pair)
}

// Every source feeds the helper, which recombines the latest values and pushes the result.
fun <T, U, Z> LiveData<T>.combine(other: LiveData<U>, combiner: (T, U) -> Z?): LiveData<Z> {
    val result = MediatorLiveData<Z>()
    // LiveData.setValue must run on the main thread, and MediatorLiveData calls source observers
    // there, so this reference is only ever invoked on it.
    val helper = CombineHelper2(result::setValue, combiner)

    // Sources are only observed while the result has an active observer, so no values reach the
    // helper before that.
    result.addSource(this) { helper.set1(it) }
    result.addSource(other) { helper.set2(it) }
    return result
}

fun <T : Any, U : Any, V : Any> LiveData<T>.combine(
    other1: LiveData<U>,
    other2: LiveData<V>
): LiveData<Triple<T, U, V>> {
    return this.combine(other1, other2, ::Triple)
}

fun <T, U, V, Z> LiveData<T>.combine(
    other1: LiveData<U>,
    other2: LiveData<V>,
    combiner: (T, U, V) -> Z?
): LiveData<Z> {
    val result = MediatorLiveData<Z>()
    val helper = CombineHelper3(result::setValue, combiner)

    // Each source's position maps to the combiner parameter in that same position.
    result.addSource(this) { helper.set1(it) }
    result.addSource(other1) { helper.set2(it) }
    result.addSource(other2) { helper.set3(it) }
    return result
}

fun <T, U, V, W, Z> LiveData<T>.combine(
    other1: LiveData<U>,
    other2: LiveData<V>,
    other3: LiveData<W>,
    combiner: (T, U, V, W) -> Z?
): LiveData<Z> {
    val result = MediatorLiveData<Z>()
    val helper = CombineHelper4(result::setValue, combiner)

    result.addSource(this) { helper.set1(it) }
    result.addSource(other1) { helper.set2(it) }
    result.addSource(other2) { helper.set3(it) }
    result.addSource(other3) { helper.set4(it) }
    return result
}

/**
 * Here Z is the fifth source's type and A the result type, unlike the other overloads, where Z is
 * the result.
 */
fun <T, U, V, W, Z, A> LiveData<T>.combine(
    other1: LiveData<U>,
    other2: LiveData<V>,
    other3: LiveData<W>,
    other4: LiveData<Z>,
    combiner: (T, U, V, W, Z) -> A?
): LiveData<A> {
    val result = MediatorLiveData<A>()
    val helper = CombineHelper5(result::setValue, combiner)

    result.addSource(this) { helper.set1(it) }
    result.addSource(other1) { helper.set2(it) }
    result.addSource(other2) { helper.set3(it) }
    result.addSource(other3) { helper.set4(it) }
    result.addSource(other4) { helper.set5(it) }
    return result
}

/*
 * Plain forms of the extensions above, for callers that name every source as an argument. They
 * behave the same: nothing is emitted until every source has emitted. The JVM names differ from
 * the extensions', which compile to the same parameter lists.
 */

@JvmName("combineAll")
fun <T : Any, U : Any> combine(first: LiveData<T>, second: LiveData<U>): LiveData<Pair<T, U>> =
    first.combine(second)

/**
 * All overloads share the JVM name combineAll and stay distinct because their parameter counts
 * differ.
 */
@JvmName("combineAll")
fun <T, U, Z> combine(first: LiveData<T>, second: LiveData<U>, combiner: (T, U) -> Z?): LiveData<Z> =
    first.combine(second, combiner)

/**
 * The argument order becomes the combiner order: first acts as the receiver, and fifth fills the
 * last slot.
 */
@JvmName("combineAll")
fun <T, U, V, W, Y, Z> combine(
    first: LiveData<T>,
    second: LiveData<U>,
    third: LiveData<V>,
    fourth: LiveData<W>,
    fifth: LiveData<Y>,
    combiner: (T, U, V, W, Y) -> Z?
): LiveData<Z> = first.combine(second, third, fourth, fifth, combiner)
