/*
 * Logs a failed VG Wort tracking pixel fetch at error level, without rethrowing.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import android.util.Log

private object ArticleViewModelRefresh312 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.e("articlevm", "failed to get VG Wort tracking pixel", error)
    }
}
