/*
 * Opens the user selection dialog in quote-sending mode and routes its response to
 * FriendSelectionResultAction.
 */
package com.solrilin.notetogether.ui.motivation

import android.content.Context
import com.solrilin.notetogether.base_lib.data.model.SendTypeEnum
import com.solrilin.notetogether.ui.dialog.UserSelectionDialog

class SelectUserDialogAction(private val owner: MotivationFragment) : (Context) -> Unit {
    override fun invoke(myContext: Context) {
        val dialog = UserSelectionDialog.newInstance(true, SendTypeEnum.QUOTE)
        dialog.onResponse = FriendSelectionResultAction(owner, dialog)
        // The tag lookup stops a second dialog from being shown while one with this tag is already
        // attached to the fragment.
        if (owner.childFragmentManager.findFragmentByTag("UserSelectionDialog") == null) {
            dialog.show(owner.childFragmentManager, "UserSelectionDialog")
        }
    }
}
