@file:JvmName("AdManagerKt")

package com.cyrolio.advertising.ixvalor

import java.util.concurrent.locks.Lock

/**
 * Runs thunk while holding the lock; unlock happens even when thunk throws.
 */
internal fun <T> Lock.use(thunk: () -> T): T {
	lock(); try { return thunk() } finally { unlock() }
}

/**
 * Returns the specified thunk unchanged.
 */
internal fun <T> (() -> T).afterwards(): () -> T = this
