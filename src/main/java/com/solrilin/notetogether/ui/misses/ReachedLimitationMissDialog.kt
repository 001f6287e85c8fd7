/*
 * A dialog that cannot be cancelled shows a number passed in through its arguments and offers
 * three exits: close, premium and send now. newInstance stores the value under a private key, and
 * onCreate reads it into missMax before setupView writes it to tvNumber. Each button runs its
 * optional callback and then dismisses with dismissAllowingStateLoss. The callbacks are plain
 * fields, so they are lost if the dialog is recreated.
 */
package com.solrilin.notetogether.ui.misses

import android.os.Bundle
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogReachedLimitationMissBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReachedLimitationMissDialog :
    BaseDialogFragment<DialogReachedLimitationMissBinding>(DialogReachedLimitationMissBinding::class.java) {

    private var missMax = 0

    var onPremium: (() -> Unit)? = null
    var onSendNow: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null

    override val viewModel: UserViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog; only the three buttons do.
        setCancelable(false)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Without arguments missMax stays 0, and a missing key also reads as 0 from getInt.
        arguments?.let {
            missMax = it.getInt(VALUE)
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            tvClose.setOnSingleClickListener {
                onClose?.invoke()
                dismissAllowingStateLoss()
            }
            tvMoreLove.setOnSingleClickListener {
                onPremium?.invoke()
                dismissAllowingStateLoss()
            }
            tvSend.setOnSingleClickListener {
                onSendNow?.invoke()
                dismissAllowingStateLoss()
            }
            tvNumber.text = missMax.toString()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so a transparent background set here leaves only the
        // layout's own background visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    companion object {
        fun newInstance(value: Int) = ReachedLimitationMissDialog().apply {
            val bundle = Bundle().apply {
                putInt(VALUE, value)
            }
            arguments = bundle
        }

        const val TAG = "ReachedLimitationMissDialog"
        private const val VALUE = "value"
    }
}
