/*
 * Represents an article load as loading, ready, or failed carrying its cause.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

sealed class LoadState {
    object LOADING: LoadState()
    object READY: LoadState()
    data class Failed(val cause: Throwable): LoadState()
}
