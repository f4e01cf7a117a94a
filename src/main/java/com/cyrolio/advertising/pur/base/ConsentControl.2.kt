package com.cyrolio.advertising.pur.base

import com.cyrolio.utils.Queue
import java.util.concurrent.atomic.AtomicReference

// Atomically replaces the held value with the one computed by the action and returns the action's result.
private fun <T, R> AtomicReference<T>.modify(action: (T) -> Pair<R, T>): R {
    do {
        val old = this.get()
        val (result, new) = action(old)
        // Returning the same instance skips the write; a lost compare-and-set reruns the action on
        // the newer value.
        if (old === new || this.compareAndSet(old, new))
            return result
    } while (true)
}

private fun <T> AtomicReference<Queue<T>>.push(event: T) =
    this.modify { Unit to Queue.push(it, event) }

private fun <T> AtomicReference<Queue<T>>.pop(): T? =
    this.modify { if (it.isEmpty()) null to it else it.pop()!! }
