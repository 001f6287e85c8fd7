/*
 * Observer for LiveData values that forwards each one unchanged to the function it wraps. Two
 * instances compare equal when the other side is both an Observer and a FunctionAdapter whose
 * delegate equals this function, and the hash follows the function.
 */
package com.solrilin.notetogether.ui.motivation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MotivationTopicFragmentObserver(private val function: Function1<Any?, Unit>) :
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
