@file:JvmName("FeedFragmentKt")

package com.cyrolio.leckertagesrezepte.screen.feedscreen

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates

/**
 * True when this single load state is an error.
 */
private fun hasError(loadState: LoadState): Boolean
{
    return loadState is LoadState.Error
}

/**
 * True when any of the three load directions holds an error.
 */
private fun hasError(states: LoadStates): Boolean
{
    return hasError(states.prepend) ||
        hasError(states.append) ||
        hasError(states.refresh)
}

/**
 * A null mediator counts as no error. Otherwise, an error in either the mediator or the source
 * states is enough.
 */
internal fun hasError(states: CombinedLoadStates): Boolean
{
    return (states.mediator?.let { hasError(it) } ?: false) ||
        hasError(states.source)
}
