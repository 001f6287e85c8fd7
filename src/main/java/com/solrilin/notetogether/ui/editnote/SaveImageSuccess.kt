/*
 * Success callback that forwards the saved image's path unchanged to onResponse.
 */
package com.solrilin.notetogether.ui.editnote

class SaveImageSuccess(private val onResponse: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onResponse.invoke(it)
    }
}
