/*
 * Asks the user to confirm unlinking a partner, calls onConfirmClick or onCancelClick from the
 * host, and then dismisses.
 */
package com.solrilin.notetogether.ui.dialog

import android.os.Bundle
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.databinding.DialogConfirmUnlinkPartnerBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConfirmUnlinkPartnerDialog : BaseDialogFragment<DialogConfirmUnlinkPartnerBinding>(
    DialogConfirmUnlinkPartnerBinding::class.java
) {
    override val viewModel: UserViewModel by sharedViewModel()

    var onConfirmClick: (() -> Unit)? = null
    var onCancelClick: (() -> Unit)? = null

    override fun setupView(savedInstanceState: Bundle?) {
        // If the binding is null here, no listener is attached, so neither button responds.
        viewbinding?.let {
            // Cancel also notifies the host, unlike the cancel button of the save-draft dialog, so
            // the host can react to a refusal.
            it.btnCancel.setOnClickListener {
                onCancelClick?.invoke()
                dismiss()
            }
            it.btnConfirm.setOnClickListener {
                onConfirmClick?.invoke()
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "ConfirmUnlinkPartnerDialog"
        fun newInstance() = ConfirmUnlinkPartnerDialog()
    }
}
