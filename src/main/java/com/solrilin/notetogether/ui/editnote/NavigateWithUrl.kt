/*
 * Navigates from the new-note screen to the send-note screen, passing the received string under
 * the "url" bundle key.
 */
package com.solrilin.notetogether.ui.editnote

import android.os.Bundle

import com.solrilin.notetogether.R
import com.solrilin.notetogether.extension.navigateTo

class NavigateWithUrl(private val fragment: CreateMessageFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        val bundle = Bundle()
        bundle.putString("url", it)
        fragment.navigateTo(
            R.id.action_new_note_to_send_note,
            bundle
        )
    }
}
