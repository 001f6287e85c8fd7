/*
 * Gives the new-note screen one typed navigation action, with no arguments, that leads to the note
 * view destination.
 */
package com.solrilin.notetogether.ui.editnote

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.solrilin.notetogether.R

class NewNoteFragmentDirections private constructor() {
  companion object {
    fun actionNewNoteToViewNote(): NavDirections =
        ActionOnlyNavDirections(R.id.action_new_note_to_view_note)
  }
}
