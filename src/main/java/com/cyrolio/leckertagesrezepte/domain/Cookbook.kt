/*
 * Describes a named cookbook whose operations run asynchronously as RxJava streams: rename emits a
 * Boolean result, refresh may complete without emitting, and the rest emit a list or a completion
 * signal.
 */
package com.cyrolio.leckertagesrezepte.domain

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.time.Instant

interface Cookbook {
    val id: BinderId
    val name: String
    val imageId: String?
    val modified: Instant

    fun rename(value: String): Single<Boolean>

    fun entries(): Single<List<RecipeSummary>>

    fun add(recipe: RecipeSummary): Completable

    fun remove(recipe: RecipeDesignator): Completable

    fun delete(): Completable

    fun refresh(): Maybe<Cookbook>
}
