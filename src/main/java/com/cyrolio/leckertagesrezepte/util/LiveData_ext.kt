package com.cyrolio.leckertagesrezepte.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Maps each input asynchronously and publishes only the newest input's result.
 */
fun<T,U> LiveData<T>.asyncMapLatest(transformation: (T) -> Single<U>): LiveData<U> {
    val result = MediatorLiveData<U>()

    var disposable: Disposable? = null
    // Bumped once per input, so the first input gets MIN_VALUE + 1.
    var generation = java.lang.Long.MIN_VALUE

    result.addSource(this) { input ->
        disposable?.let {
            disposable = null
            it.dispose()
        }

        ++generation
        // Tags the result with the generation at emission. The check below runs on the main
        // thread, as do the increments.
        disposable = Single.just(generation to input)
            .flatMap { (generation, input) ->
                transformation(input)
                    .map { generation to it }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { (successGeneration, output) ->
                // only the result of the most recent input is published
                if (successGeneration == generation) {
                    disposable = null
                    result.value = output!!
                }
            }
            .subscribe({ }, { })
    }

    return result
}

fun <X, Y> LiveData<X>.distinctUntilKeyChanged(getter: (X) -> Y): LiveData<X> {
    val result = MediatorLiveData<X>()
    var first = true

    // Seeded so that the current value, redelivered on activation, is not emitted twice.
    // LiveData 2.5 has no isInitialized, so a value set to null counts as not yet set.
    if (value != null) {
        result.value = value
        first = false
    }

    result.addSource(this) {
        val prev = result.value
        val next = it

        val prevVal = if (prev != null) getter(prev) else null
        val nextVal = if (next != null) getter(next) else null

        // After the first value, emits only when the key differs from the last emitted one. A null
        // value has key null.
        if (first || (prevVal == null && nextVal != null) || (prevVal != null && prevVal != nextVal)) {
            first = false
            result.value = next
        }
    }

    return result
}
