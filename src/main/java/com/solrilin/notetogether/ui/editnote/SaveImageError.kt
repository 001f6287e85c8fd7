/*
 * Error callback that ignores the throwable and reports an empty string to onResponse instead.
 */
package com.solrilin.notetogether.ui.editnote

class SaveImageError(private val onResponse: (String) -> Unit) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        onResponse.invoke("")
    }
}
