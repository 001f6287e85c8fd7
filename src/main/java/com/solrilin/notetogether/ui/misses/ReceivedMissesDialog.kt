/*
 * Shows a dialog, which the user can only close with its buttons, for a received count passed
 * through newInstance. The count travels in the arguments Bundle, is read into value in onCreate,
 * and setupView then uses it to pick one of three heart animations. The interact button runs
 * onInteract before dismissing, while the close text only dismisses. onInteract is a plain field,
 * not in the arguments, so the caller must set it on the instance it shows.
 */
package com.solrilin.notetogether.ui.misses

import android.os.Bundle
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogReceivedMissesBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReceivedMissesDialog
    : BaseDialogFragment<DialogReceivedMissesBinding>(DialogReceivedMissesBinding::class.java) {
    companion object {
        const val TAG = "ReceivedMissesDialog"
        private const val VALUE = "value"

        /**
         * The count goes into the arguments Bundle rather than a constructor parameter, because
         * the framework recreates fragments with the no-argument constructor and keeps only their
         * arguments.
         */
        fun newInstance(value: Int): ReceivedMissesDialog {
            val dialog = ReceivedMissesDialog()
            val bundle = Bundle()
            bundle.putInt(VALUE, value)
            dialog.arguments = bundle
            return dialog
        }
    }

    override val viewModel: UserViewModel by sharedViewModel()

    private var value = 0

    var onInteract: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches do not dismiss the dialog, so btnInteract and tvClose
        // are its only exits.
        isCancelable = false
        arguments?.let {
            value = it.getInt(VALUE)
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.run {
            btnInteract.setOnSingleClickListener {
                onInteract?.invoke()
                // dismissAllowingStateLoss does not throw if the host's state has already been
                // saved, so a late tap still closes the dialog.
                dismissAllowingStateLoss()
            }

            tvClose.setOnSingleClickListener {
                dismissAllowingStateLoss()
            }

            // The heart animation grows with the number of misses received
            when {
                // The branches are checked in order, so 50 gives level 1, 51 and 300 give level 2,
                // and 301 gives level 3; zero and negative counts fall into level 1.
                value <= 50 -> {
                    lottieView.setAnimation(R.raw.receive_heart_level_1_anim)
                    lottieView.playAnimation()
                }
                value <= 300 -> {
                    lottieView.setAnimation(R.raw.receive_heart_level_2_anim)
                    lottieView.playAnimation()
                }
                else -> {
                    lottieView.setAnimation(R.raw.receive_heart_level_3_anim)
                    lottieView.playAnimation()
                }
            }
        }
    }
}
