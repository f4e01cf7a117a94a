/*
 * Wraps a Kotlin function as a lifecycle Observer. Equality and hashing follow the wrapped
 * function, so two wrappers around the same function count as the same observer.
 */
package com.cyrolio.leckertagesrezepte.screen.feedscreen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FeedFragmentObserver<V>(private val function: (V?) -> Unit) : Observer<V>, FunctionAdapter
{
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: V)
    {
        function(value)
    }

    // Matches any Observer that is also a FunctionAdapter with an equal delegate, not only this
    // class.
    override fun equals(other: Any?): Boolean
    {
        return (other is Observer<*>) && (other is FunctionAdapter) &&
            (functionDelegate == other.functionDelegate)
    }

    override fun hashCode(): Int
    {
        return functionDelegate.hashCode()
    }
}
