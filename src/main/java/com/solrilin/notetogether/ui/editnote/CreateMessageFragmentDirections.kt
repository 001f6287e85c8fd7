/*
 * Builds navigation directions for the new-note actions to the view-note and send-note
 * destinations; neither action carries arguments, so each wraps its action id in a plain
 * ActionOnlyNavDirections.
 */
package com.solrilin.notetogether.ui.editnote

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.solrilin.notetogether.R

class CreateMessageFragmentDirections private constructor() {
    companion object {
        fun actionNewNoteToViewNote(): NavDirections {
            val action: NavDirections =
                ActionOnlyNavDirections(R.id.action_new_note_to_view_note)
            return action
        }

        fun actionNewNoteToSendNote(): NavDirections {
            val action: NavDirections =
                ActionOnlyNavDirections(R.id.action_new_note_to_send_note)
            return action
        }
    }
}
