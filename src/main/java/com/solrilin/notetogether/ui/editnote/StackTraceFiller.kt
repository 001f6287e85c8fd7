/*
 * Records the current call stack into the given throwable and does nothing else.
 */
package com.solrilin.notetogether.ui.editnote

internal object StackTraceFiller : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.fillInStackTrace()
    }
}
