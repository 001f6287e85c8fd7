/*
 * Shows a dialog that plays the chosen action's animation for a user, vibrating as it starts and
 * closing itself when it ends or when the area around the content is tapped. newInstance packs the
 * ActionItem and UserInfo into the arguments as Serializable values, and setupView reads them
 * back. The UserViewModel comes from Koin's sharedViewModel, so it is shared with the host
 * activity.
 */
package com.solrilin.notetogether.ui.action

import android.animation.Animator
import android.os.Bundle
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.databinding.DialogResultActionBinding
import com.solrilin.notetogether.service.HapticService
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class ActionResultDialog :
    BaseDialogFragment<DialogResultActionBinding>(DialogResultActionBinding::class.java) {

    override val viewModel: UserViewModel by sharedViewModel()

    override fun setupView(savedInstanceState: Bundle?) {
        // If either argument is missing or has the wrong type, setupView returns before any
        // listener, animation or name is set.
        val actionInfo = arguments?.getSerializable(BUNDLE_KEY_ACTION_ITEM) as? ActionItem ?: return
        val userInfo = arguments?.getSerializable(BUNDLE_KEY_USER_INFO) as? UserInfo ?: return

        viewbinding?.apply {
            // Clicking the empty area around the content closes the dialog
            emptyView.setOnClickListener {
                onClose()
            }
            lavActionView.apply {
                // Clearing earlier listeners first keeps a repeated setupView call from stacking
                // listeners that would vibrate and dismiss more than once.
                removeAllAnimatorListeners()
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        HapticService.vibrate(requireContext(), actionInfo)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        HapticService.cancel(requireContext())
                        // The dialog closes itself when the animation ends; the cancel and repeat
                        // callbacks do nothing, so HapticService.cancel is not called on cancel.
                        onClose()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })

                // Play animation
                setAnimation(actionInfo.animation)
            }
            txtUserDisplayName.text = userInfo.displayName.orEmpty()
        }
    }

    private fun onClose() {
        try {
            // dismissAllowingStateLoss lets the close go through even after the fragment state has
            // been saved; any exception is only logged.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object {
        /**
         * This key is private, so only code in this class can set the user info, while the action
         * key is public.
         */
        private const val BUNDLE_KEY_USER_INFO = "BUNDLE_KEY_USER_INFO"
        const val BUNDLE_KEY_ACTION_ITEM = "BUNDLE_KEY_ACTION_ITEM"

        const val TAG = "ActionResultDialog"
        fun newInstance(
            actionItem: ActionItem,
            userInfo: UserInfo
        ) = ActionResultDialog().apply {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_ACTION_ITEM, actionItem)
            bundle.putSerializable(BUNDLE_KEY_USER_INFO, userInfo)
            arguments = bundle
        }
    }
}
