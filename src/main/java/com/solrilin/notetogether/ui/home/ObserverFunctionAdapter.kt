/*
 * Wraps a function as a LiveData Observer. Equality and hash follow the wrapped function, so two
 * adapters around the same lambda compare equal and hash alike.
 */
package com.solrilin.notetogether.ui.home

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
