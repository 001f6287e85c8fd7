/*
 * Callable action that, when invoked, navigates from the resume-unfinished-note dialog along the
 * home-to-new-note route without passing any arguments.
 */
package com.solrilin.notetogether.ui.main

import com.solrilin.notetogether.R
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.ui.dialog.ResumeUnfinishedNoteDialog

class ConfirmResumeNoteAction(
    private val dialog: ResumeUnfinishedNoteDialog
) : () -> Unit {
    override fun invoke() {
        dialog.navigateTo(R.id.action_home_to_new_note)
    }
}
