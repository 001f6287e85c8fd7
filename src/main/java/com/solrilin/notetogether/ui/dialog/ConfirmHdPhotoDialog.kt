/*
 * A two-choice dialog whose outcomes go through two nullable lambda fields the caller sets after
 * newInstance. Each tap runs its lambda, if one is set, then dismisses with state loss allowed.
 * The lambdas are not saved, so a recreated dialog only dismisses.
 */
package com.solrilin.notetogether.ui.dialog

import android.os.Bundle
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogConfirmHdPhotoBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Offers a free user to send in HD (through the store) or to keep normal quality.
 */
class ConfirmHdPhotoDialog : BaseDialogFragment<DialogConfirmHdPhotoBinding>(
    DialogConfirmHdPhotoBinding::class.java
) {
    override val viewModel: UserViewModel by viewModel()

    /**
     * Runs on tvConfirm. When it is null, the tap only dismisses.
     */
    var onSendHD: (() -> Unit)? = null
    /**
     * Runs on tvKeepNormal, under the same rule.
     */
    var onKeep: (() -> Unit)? = null

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let {
            // Each callback runs before dismiss, so the caller can still use this dialog's
            // activity.
            it.tvConfirm.setOnSingleClickListener {
                onSendHD?.invoke()
                dismissAllowingStateLoss()
            }
            it.tvKeepNormal.setOnSingleClickListener {
                onKeep?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val TAG = "ConfirmHdPhotoDialog"
        /**
         * Takes no arguments; the result goes only through the lambda fields.
         */
        fun newInstance() = ConfirmHdPhotoDialog()
    }
}
