/*
 * Opens the direct store from the HD-photo confirmation dialog with source "hdbutton" and type
 * "note". The result is routed through the fragment's direct-store launcher.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.ui.dialog.ConfirmHdPhotoDialog
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity

internal class HdPhotoDirectStoreAction(
    private val dialog: ConfirmHdPhotoDialog,
    private val fragment: NewNoteFragment
) : () -> Unit {
    override fun invoke() {
        val extraInfo: MutableMap<String, String> = HashMap()
        extraInfo["type"] = "note"

        startDirectStoreActivity(
            dialog.requireActivity(), "hdbutton", extraInfo,
            launcher = fragment.resultDirectStoreLauncher
        )
    }
}
