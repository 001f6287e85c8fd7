/*
 * Opens the send screen, passing the given type under the URL key together with the fragment's
 * isFromHome flag.
 */
package com.solrilin.notetogether.ui.editnote

import android.os.Bundle

import com.solrilin.notetogether.R
import com.solrilin.notetogether.extension.navigateTo

internal class NavigateToSendNote(private val fragment: CreateMessageFragment) :
    (String) -> Unit {
    override fun invoke(type: String) {
        val params = Bundle().apply {
            this.putString(URL, type)
            this.putBoolean(IS_FROM_HOME, fragment.isFromHome)
        }
        fragment.navigateTo(
            R.id.action_new_note_to_send_note,
            params
        )
    }
}
