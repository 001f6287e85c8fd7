/*
 * Adapts a Kotlin function to LiveData's Observer and forwards each value to it. Equality and hash
 * code follow the wrapped function, so two adapters around one function count as the same
 * observer.
 */
package com.solrilin.notetogether.ui.main

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class MainFragmentObserver(
  private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(o: Any?) {
    this.function.invoke(o)
  }

  override fun getFunctionDelegate(): Function<*> = this.function

  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) {
      getFunctionDelegate() == other.getFunctionDelegate()
    } else false
  }

  override fun hashCode(): Int
      = this.getFunctionDelegate().hashCode()
}
