/*
 * Runs when the user confirms unlinking their partner, undoing the link in the fragment's views,
 * its saved preferences and the group view model before handing the partner to the fragment's
 * unlink handler.
 */
package com.solrilin.notetogether.ui.profile

import co.solvaza.library.managers.BaseEventTrackingManager
import com.google.gson.Gson
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.management.UnlinkEvent

internal class ConfirmPartnerUnlinkAction(
    private val fragment: ProfileFragment,
    private val partnerInfo: UserInfo
) : Function0<Unit> {
    override fun invoke() {
        // Track log
        BaseEventTrackingManager.instance?.logEvent(UnlinkEvent("partner"))

        fragment.unlinkDemoAccount(partnerInfo.userID)
        fragment.showPartnerInfo(false)
        fragment.friendAdapter?.reload(false)

        // Clearing the flag before serialising means the JSON saved under "userInfo" no longer
        // records a partner.
        fragment.userInfo.hadPartner = false
        fragment.pref.setString("userInfo", Gson().toJson(fragment.userInfo))
        fragment.groupViewModel.removePartnerInfo()
        fragment.handleOnUnlink(partnerInfo)
    }
}
