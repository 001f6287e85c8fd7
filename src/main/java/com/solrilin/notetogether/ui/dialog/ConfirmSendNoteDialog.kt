/*
 * Confirms sending a note: the sure button runs the host's onSend callback and then closes, while
 * hold up only closes.
 */
package com.solrilin.notetogether.ui.dialog

import android.os.Bundle
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogConfirmSendNoteBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmSendNoteDialog : BaseDialogFragment<DialogConfirmSendNoteBinding>(
    DialogConfirmSendNoteBinding::class.java
) {
    /**
     * Koin's viewModel() scopes this instance to the dialog itself, so it is not the
     * activity-scoped UserViewModel that sharedViewModel would return.
     */
    override val viewModel: UserViewModel by viewModel()

    /**
     * Null unless the host assigns it, in which case tapping sure only dismisses.
     */
    var onSend: (() -> Unit)? = null

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let {
            it.tvHoldUp.setOnSingleClickListener {
                dismiss()
            }
            it.tvSure.setOnSingleClickListener {
                onSend?.invoke()
                dismiss()
            }
        }
    }

    companion object {
        val TAG = "ConfirmSendNoteDialog"
        fun newInstance() = ConfirmSendNoteDialog()
    }
}
