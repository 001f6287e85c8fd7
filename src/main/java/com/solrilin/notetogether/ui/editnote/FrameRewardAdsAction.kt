/*
 * Opens the frame-lock reward-ad dialog for the frame currently selected in the fragment and wires
 * up both of the dialog's outcomes.
 */
package com.solrilin.notetogether.ui.editnote

import android.content.Context
import com.solrilin.notetogether.databinding.ItemFrameBinding
import com.solrilin.notetogether.ui.dialog.RewardAdsDialog
import com.solrilin.notetogether.ui.dialog.TypeLockEnum
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import kotlin.jvm.internal.Ref

internal class FrameRewardAdsAction(
    private val fragment: NewNoteFragment,
    private val rewardedAdsClickCount: Ref.IntRef,
    private val binding: ItemFrameBinding
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // The asset id is read from frameItems at curFrameIndex, so that index must be in range
        // when the action runs.
        val dialog = RewardAdsDialog.newInstance(
            TypeLockEnum.FRAME_LOCK.value,
            assetRes = fragment.frameItems[fragment.curFrameIndex].id
        )
        // After an ad is watched, the fragment is flagged and the shared counter is incremented in
        // place. The new count is persisted and the frame is applied to the bound image.
        dialog.onWatchedAds = {
            fragment.isWatchedAds = true
            fragment.pref.setInt(
                "FRAME_REWARDED_ADS_CLICK_COUNT",
                ++rewardedAdsClickCount.element
            )
            fragment.selectFrame(binding.img)
        }
        // Choosing the store instead opens it through the fragment's frame-purchase launcher, so
        // the result comes back to the fragment.
        dialog.onShowDs = { dsSource ->
            startDirectStoreActivity(
                dialog.requireActivity(), "reward_ad", dsSource,
                launcher = fragment.resultBuyFromFrameLauncher
            )
        }
        dialog.show(fragment.childFragmentManager, "RewardAdsDialog")
    }
}
