/*
 * Builds the reward ads dialog for a locked theme and connects its watched-ad, store and close
 * events to callbacks bound to the fragment. It then shows the dialog.
 */
package com.solrilin.notetogether.ui.motivation

import android.content.Context
import com.solrilin.notetogether.ui.dialog.RewardAdsDialog
import com.solrilin.notetogether.ui.dialog.TypeLockEnum

class ThemeDialogAttachAction(private val owner: MotivationFragment) : (Context) -> Unit {
    override fun invoke(myContext: Context) {
        val dialog = RewardAdsDialog.newInstance(TypeLockEnum.THEME_LOCK.value)
        dialog.onWatchedAds = WatchedAdsCallback(owner)
        dialog.onShowDs = ShowDirectStoreCallback(dialog, owner)
        dialog.onClose = CloseThemeDialogCallback(owner)
        // Unlike the user selection dialog, no check for an existing tag is made before showing.
        dialog.show(owner.childFragmentManager, "RewardAdsDialog")
    }
}
