/*
 * Shows an informational dialog with the had-partner error text and an OK action that does nothing
 * further.
 */
package com.solrilin.notetogether.ui.profile

import android.content.Context
import com.solrilin.notetogether.R
import com.solrilin.notetogether.ui.dialog.ConfirmDialog

internal class ShowHadPartnerErrorDialog(private val fragment: ProfileFragment) : Function1<Context, Unit> {
    override fun invoke(context: Context) {
        val confirmDialog = ConfirmDialog(
            context.getString(R.string.notification),
            context.getString(R.string.error_had_partner), context.getString(R.string.ok),
            null, null,
            null, EmptyPartnerDialogCallback, null
        )
        // It uses the same tag as the friend-unlink confirmation, so both dialogs are registered
        // under one name in the parent fragment manager.
        confirmDialog.show(fragment.parentFragmentManager, "CONFIRM_DIALOG_TAG")
    }

}
