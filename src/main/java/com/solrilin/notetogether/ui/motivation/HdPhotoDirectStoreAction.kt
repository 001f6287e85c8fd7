/*
 * Opens the direct store screen from the HD photo confirmation dialog, tagged as a quote request
 * from the HD button. The result comes back through the fragment's resultDirectStoreLauncher.
 */
package com.solrilin.notetogether.ui.motivation

import com.solrilin.notetogether.ui.dialog.ConfirmHdPhotoDialog
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity

class HdPhotoDirectStoreAction(private val dialog: ConfirmHdPhotoDialog, private val owner: MotivationFragment) : () -> Unit {
    override fun invoke() {
        val params = hashMapOf("type" to "quote", "page_name" to "dsfrom_hdbutton")
        dialog.requireActivity().startDirectStoreActivity(
            screenType = "hdbutton",
            params = params,
            launcher = owner.resultDirectStoreLauncher
        )
    }
}
