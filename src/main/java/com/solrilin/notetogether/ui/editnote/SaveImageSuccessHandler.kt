/*
 * Forwards the saved file path unchanged to the response callback.
 */
package com.solrilin.notetogether.ui.editnote

internal class SaveImageSuccessHandler(
    private val onResponse: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(filePath: String) {
        onResponse(filePath)
    }
}
