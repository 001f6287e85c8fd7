/*
 * Runs after the user confirms unlinking a friend, logging the event, unlinking the account and
 * removing that friend's row before the fragment finishes.
 */
package com.solrilin.notetogether.ui.profile

import co.solvaza.library.managers.BaseEventTrackingManager
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.management.UnlinkEvent

internal class UnlinkFriendAction(
    private val fragment: ProfileFragment,
    private val userInfo: UserInfo,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        // Track log
        BaseEventTrackingManager.instance?.logEvent(UnlinkEvent("friend"))

        fragment.unlinkDemoAccount(userInfo.userID)
        // The position was captured when the dialog opened, so it must still point at the same row
        // when this runs.
        fragment.friendAdapter?.removeItem(position)
        fragment.handleOnUnlink(userInfo)
    }
}
