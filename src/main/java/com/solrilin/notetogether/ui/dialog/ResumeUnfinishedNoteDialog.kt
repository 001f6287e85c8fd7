/*
 * Shows a two-choice prompt to resume an unfinished note or start a new one, and reports the pick
 * through optional callbacks. Callers set onResume and onNewNote before a tap; each option runs
 * its own callback, if any, then closes the dialog.
 */
package com.solrilin.notetogether.ui.dialog

import android.os.Bundle
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogResumeUnfinishedNoteBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ResumeUnfinishedNoteDialog : BaseDialogFragment<DialogResumeUnfinishedNoteBinding>(DialogResumeUnfinishedNoteBinding::class.java) {
    override val viewModel by sharedViewModel<UserViewModel>()
    /**
     * Set by the caller after newInstance; if left null, tapping resume only closes the dialog.
     */
    var onResume: (() -> Unit)? = null
    var onNewNote: (() -> Unit)? = null

    override fun setupView(savedInstanceState: Bundle?) {
        // With a null binding no listeners are attached, so neither option responds.
        viewbinding?.run {
            tvResume.setOnSingleClickListener {
                // The callback runs before dismiss, so it fires while the dialog is still shown.
                onResume?.invoke()
                dismiss()
            }
            tvNew.setOnSingleClickListener {
                onNewNote?.invoke()
                dismiss()
            }
        }
    }

    companion object {
        val TAG = "ResumeUnfinishedNoteDialog"

        fun newInstance(): ResumeUnfinishedNoteDialog {
            return ResumeUnfinishedNoteDialog()
        }
    }
}
