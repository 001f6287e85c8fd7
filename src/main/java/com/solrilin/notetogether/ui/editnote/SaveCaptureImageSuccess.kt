/*
 * Success callback that passes the saved capture's path straight to onResponse.
 */
package com.solrilin.notetogether.ui.editnote

class SaveCaptureImageSuccess(private val onResponse: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onResponse(it)
    }
}
