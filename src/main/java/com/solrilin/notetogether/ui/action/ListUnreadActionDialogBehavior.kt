package com.solrilin.notetogether.ui.action

import com.solrilin.notetogether.base_lib.data.local.entry.Action
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo

/**
 * Receives the choices made in ListUnreadActionDialog.
 */
interface ListUnreadActionDialogBehavior {
    /** Reply to the sender with an action of the same type. */
    fun onRespond(toUser: UserInfo, action: Action)

    /** The next unread action is shown. */
    fun onNext()

    fun onClose()
}
