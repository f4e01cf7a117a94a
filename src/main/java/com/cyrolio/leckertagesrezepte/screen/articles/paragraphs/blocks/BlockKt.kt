/*
 * Reified shortcuts that key the environment's cache and service lookups by the type argument's
 * class.
 */
@file:JvmName("BlockKt")

package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import kotlin.reflect.full.createInstance

/**
 * On a cache miss, T is built by reflection, so it needs a constructor callable without arguments.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Any> Block.Environment.cache(): T =
    cache(T::class) { T::class.createInstance() }

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Any> Block.Environment.service(): T? =
    service(T::class)
