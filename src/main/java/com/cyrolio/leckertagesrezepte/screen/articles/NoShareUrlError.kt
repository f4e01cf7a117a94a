/*
 * Supplies a Completable that fails with IllegalStateException, reporting that no share URL
 * exists.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import io.reactivex.Completable

internal object NoShareUrlError : () -> Completable {
    override fun invoke(): Completable =
        Completable.error(IllegalStateException("no share URL available"))
}
