/*
 * Receives the friend picked in UserSelectionForActionDialog.
 */
package com.solrilin.notetogether.ui.action

import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo

interface UserSelectionForActionDialogBehavior {
    fun onSelectedUser(receiver: UserInfo)
}
