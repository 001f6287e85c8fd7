/*
 * Opens the direct store from the reward ads dialog, using the params the dialog supplies and
 * labelled as the reward ad screen. The result returns through the fragment's
 * resultThemeDirectStoreLauncher.
 */
package com.solrilin.notetogether.ui.motivation

import com.solrilin.notetogether.ui.dialog.RewardAdsDialog
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity

class ShowDirectStoreCallback(private val dialog: RewardAdsDialog, private val owner: MotivationFragment) : (HashMap<String, String>) -> Unit {
    override fun invoke(params: HashMap<String, String>) {
        dialog.requireActivity().startDirectStoreActivity(
            screenType = "reward_ad",
            params = params,
            launcher = owner.resultThemeDirectStoreLauncher
        )
    }
}
