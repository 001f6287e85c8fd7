/*
 * Runs the draft deletion through the dialog's checkIfFragmentAttached, handing it a
 * DeleteDraftOnConfirm built for this fragment and dialog.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.ui.dialog.ConfirmSaveDraftDialog

internal class ConfirmSaveDraftAction(
    private val dialog: ConfirmSaveDraftDialog,
    private val fragment: CreateMessageFragment
) : () -> Unit {
    override fun invoke() {
        dialog.checkIfFragmentAttached(DeleteDraftOnConfirm(fragment, dialog))
    }
}
