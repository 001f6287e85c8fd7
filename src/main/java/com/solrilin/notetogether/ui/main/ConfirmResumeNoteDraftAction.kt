/*
 * Callable action that navigates from the resume dialog to the new-note screen, passing a bundle
 * whose flag asks that screen to load the draft.
 */
package com.solrilin.notetogether.ui.main

import android.os.Bundle
import com.solrilin.notetogether.R
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.ui.dialog.ResumeUnfinishedNoteDialog

class ConfirmResumeNoteDraftAction(
    private val dialog: ResumeUnfinishedNoteDialog
) : () -> Unit {
    override fun invoke() {
        dialog.navigateTo(R.id.action_home_to_new_note, Bundle().also {
            it.putBoolean("isLoadDraft", true)
        })
    }
}
