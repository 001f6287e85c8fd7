/*
 * Turns any save failure into an empty-path response and discards the throwable.
 */
package com.solrilin.notetogether.ui.editnote

internal class SaveImageErrorHandler(
    private val onResponse: (String) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onResponse("")
    }
}
