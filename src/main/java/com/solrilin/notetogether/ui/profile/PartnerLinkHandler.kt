/*
 * Starts linking a selected user as partner by showing loading and asking the group view model to
 * check that user's group status against the current user.
 */
package com.solrilin.notetogether.ui.profile

import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo

internal class PartnerLinkHandler(private val fragment: ProfileFragment) : Function2<UserInfo, Int, Unit> {
    override fun invoke(info: UserInfo, position: Int) {
        fragment.showLoading()
        // PartnerLinkedCallback, HideLoadingCallback and ShowErrorToastCallback each end loading,
        // while the success callback passes control to the fragment.
        fragment.groupViewModel.checkPartnerUserGroupStatus(
            info.userID,
            fragment.userId,
            PartnerLinkedCallback(fragment),
            LinkPartnerSuccessCallback(fragment, info, position),
            HideLoadingCallback(fragment),
            ShowErrorToastCallback(fragment)
        )
    }
}
