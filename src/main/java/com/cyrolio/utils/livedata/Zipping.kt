package com.cyrolio.utils.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits on every change of either source, with the latest value of each. Unlike combine, it does
 * not wait for all sources: a source that has not emitted yet is passed as null.
 */
fun <A, B, R> zipping(first: LiveData<A>, second: LiveData<B>, zipper: (A?, B?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    var latest1: A? = null
    var latest2: B? = null

    // Sources are observed only while the result is active, on the main thread.
    result.addSource(first) {
        latest1 = it
        result.value = zipper(latest1, latest2)
    }
    result.addSource(second) {
        latest2 = it
        result.value = zipper(latest1, latest2)
    }
    return result
}

/**
 * The three-source form of [zipping].
 */
fun <A, B, C, R> zipping(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    zipper: (A?, B?, C?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    var latest1: A? = null
    var latest2: B? = null
    var latest3: C? = null

    result.addSource(first) {
        latest1 = it
        result.value = zipper(latest1, latest2, latest3)
    }
    result.addSource(second) {
        latest2 = it
        result.value = zipper(latest1, latest2, latest3)
    }
    result.addSource(third) {
        latest3 = it
        result.value = zipper(latest1, latest2, latest3)
    }
    return result
}
