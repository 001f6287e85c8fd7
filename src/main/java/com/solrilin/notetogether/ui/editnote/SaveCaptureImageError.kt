/*
 * Error callback that drops the throwable and hands an empty string to onResponse.
 */
package com.solrilin.notetogether.ui.editnote

class SaveCaptureImageError(private val onResponse: (String) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onResponse.invoke("")
    }
}
