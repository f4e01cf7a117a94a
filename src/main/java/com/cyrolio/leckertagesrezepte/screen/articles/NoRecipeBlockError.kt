/*
 * Supplies a Completable that fails with IllegalStateException, reporting that the article holds
 * no recipe.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import io.reactivex.Completable

internal object NoRecipeBlockError : () -> Completable {
    override fun invoke(): Completable =
        Completable.error(IllegalStateException("no recipe in article"))
}
