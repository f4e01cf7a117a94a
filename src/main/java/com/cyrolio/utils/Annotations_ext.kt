/*
 * Kotlin shorthands over Annotations: a key factory that takes its class from the reified type
 * argument, invoking a key to wrap one value, and plus delegating to putAll.
 */
@file:JvmName("Annotations_extKt")

package com.cyrolio.utils

inline fun <reified T: Any> annotationKey(name: String = "(anonymous)"): Annotations.Key<T> =
    Annotations.Key.of(T::class.java, name)

operator fun <T: Any> Annotations.Key<T>.invoke(value: T): Annotations =
    Annotations.empty().put(this, value)

operator fun Annotations.plus(other: Annotations): Annotations =
    this.putAll(other)
