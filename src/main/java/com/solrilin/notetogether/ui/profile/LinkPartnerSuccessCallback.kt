/*
 * On the success path of a partner check, hands the captured user and list position back to the
 * fragment, ignoring the string result.
 */
package com.solrilin.notetogether.ui.profile

import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo

internal class LinkPartnerSuccessCallback(
    private val fragment: ProfileFragment,
    private val info: UserInfo,
    private val position: Int
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.handleOnLinkPartner(info, position)
    }
}
