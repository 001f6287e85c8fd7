/*
 * Asks the user to confirm before unlinking a friend, given that friend and their row position in
 * the friend list.
 */
package com.solrilin.notetogether.ui.profile

import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.ui.dialog.ConfirmDialog

internal class ConfirmUnlinkFriendHandler(private val fragment: ProfileFragment) : Function2<UserInfo, Int, Unit> {
    override fun invoke(userInfo: UserInfo, position: Int) {
        // The confirm action captures the same position, so UnlinkFriendAction later removes the
        // matching row from the adapter only if the user presses OK.
        val confirmDialog = ConfirmDialog(
            fragment.getString(R.string.unlink_your_friend),
            fragment.getString(R.string.unlink_your_friend_content),
            fragment.getString(R.string.ok),
            null,
            null,
            true,
            UnlinkFriendAction(fragment, userInfo, position),
            null
        )
        // The dialog is attached to the parent fragment manager under a fixed tag.
        confirmDialog.show(fragment.parentFragmentManager, "CONFIRM_DIALOG_TAG")
    }
}
