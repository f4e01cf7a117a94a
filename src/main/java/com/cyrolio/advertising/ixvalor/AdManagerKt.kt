/*
 * The use helper runs a thunk while holding a lock and unlocks even when the thunk throws;
 * afterwards hands its thunk back.
 */
@file:JvmName("AdManagerKt")

package com.cyrolio.advertising.ixvalor

import java.util.concurrent.locks.Lock

internal inline fun <T> use(lock: Lock, thunk: () -> T): T {
	lock.lock(); try { return thunk() } finally { lock.unlock() }
}

/**
 * Returns the specified thunk unchanged.
 */
internal fun <T> afterwards(thunk: () -> T): () -> T = thunk
