/*
 * Handles the friends picked in the user selection dialog. It stores them on the fragment as the
 * quote's recipients, then either requests storage permissions or goes straight to confirming the
 * send.
 */
package com.solrilin.notetogether.ui.motivation

import android.Manifest
import android.os.Build
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.utils.checkPermissions
import com.solrilin.notetogether.ui.dialog.UserSelectionDialog

class FriendSelectionResultAction(
    private val owner: MotivationFragment,
    private val dialog: UserSelectionDialog
) : (ArrayList<UserInfo>) -> Unit {
    override fun invoke(friendList: ArrayList<UserInfo>) {
        // Assigned even when the list is empty, so an empty pick replaces the earlier recipients.
        owner.receivedList = friendList
        if (friendList.isNotEmpty()) {
            // The permission request happens only below Android Q and only when checkPermissions
            // returns false. Otherwise confirmSendQuote runs directly.
            if (!dialog.requireContext().checkPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            ) {
                owner.requestMultiplePermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
            } else {
                owner.confirmSendQuote()
            }
        }
    }
}
