/*
 * Offers three ways out of an unsaved draft and reports the choice through two optional callbacks.
 * The host builds it with newInstance, assigns onDiscard and onSaveDraft, then shows it. Every
 * button closes the dialog, and cancel reports nothing.
 */
package com.solrilin.notetogether.ui.dialog

import android.os.Bundle
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogConfirmSaveDraftBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConfirmSaveDraftDialog : BaseDialogFragment<DialogConfirmSaveDraftBinding>(
    DialogConfirmSaveDraftBinding::class.java
) {
    override val viewModel: UserViewModel by sharedViewModel()

    /**
     * Both callbacks run before dismiss is called; if one is left null, its button only closes the
     * dialog.
     */
    var onDiscard: (() -> Unit)? = null
    var onSaveDraft: (() -> Unit)? = null

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let {
            it.tvDiscard.setOnSingleClickListener {
                onDiscard?.invoke()
                dismiss()
            }
            it.tvSaveDraft.setOnSingleClickListener {
                onSaveDraft?.invoke()
                dismiss()
            }
            it.tvCancel.setOnSingleClickListener {
                dismiss()
            }
        }
    }

    companion object {
        val TAG = "ConfirmSaveDraftDialog"
        fun newInstance() = ConfirmSaveDraftDialog()
    }
}
