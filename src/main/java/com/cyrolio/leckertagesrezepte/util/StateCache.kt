/*
 * Stores one value per class key and casts it back on read: get throws NoSuchElementException when
 * the key is absent, cache runs its factory only for a missing key, and clear disposes every
 * stored Disposable.
 */
package com.cyrolio.leckertagesrezepte.util

import com.google.common.collect.ImmutableList
import io.reactivex.disposables.Disposable
import kotlin.reflect.KClass
import kotlin.reflect.full.cast

class StateCache {
    private val mMap = mutableMapOf<KClass<out Any>, Any>()

    operator fun <T : Any> get(key: KClass<T>): T = query(key) ?: throw NoSuchElementException()

    operator fun <T : Any> set(key: KClass<T>, value: T) {
        mMap[key] = value
    }

    fun <T : Any> query(key: KClass<T>): T? = mMap[key]?.let(key::cast)

    fun <T : Any> cache(key: KClass<T>, factory: () -> T): T =
        mMap.computeIfAbsent(key) { factory() }.let(key::cast)

    fun clear() {
        // The values are copied first, so disposal runs after the map is already empty.
        val values = ImmutableList.copyOf(mMap.values)
        mMap.clear()
        values.asSequence().filter { it is Disposable }.forEach { (it as Disposable).dispose() }
    }
}
