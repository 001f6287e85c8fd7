/*
 * LiveData observer that passes every value it receives to a wrapped one-argument function. Its
 * equals and hashCode both go through that function, so it matches any other Observer that is also
 * a FunctionAdapter carrying the same delegate.
 */
package com.solrilin.notetogether.ui.motivation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MotivationFragmentObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun equals(other: Any?): Boolean {
        val shouldEquals = other is Observer<*> && other is FunctionAdapter
        if (shouldEquals) {
            return this.functionDelegate == (other as FunctionAdapter).functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
