/*
 * Wraps a Kotlin lambda as a lifecycle Observer whose equality and hash follow the wrapped
 * function rather than the wrapper object.
 */
package com.cyrolio.leckertagesrezepte.screen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two wrappers around the same lambda instance compare equal, as does any Observer that is
     * also a FunctionAdapter exposing that function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Kept consistent with equals by hashing the same delegate.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
