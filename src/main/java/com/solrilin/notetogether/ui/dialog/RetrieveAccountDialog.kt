/*
 * Shows an informational dialog whose single continue action only closes it and reports nothing
 * back to the caller.
 */
package com.solrilin.notetogether.ui.dialog

import android.os.Bundle
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogRetrieveAccountBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RetrieveAccountDialog : BaseDialogFragment<DialogRetrieveAccountBinding>(DialogRetrieveAccountBinding::class.java) {
    override val viewModel by sharedViewModel<UserViewModel>()

    override fun setupView(savedInstanceState: Bundle?) {
        // With a null binding the continue option gets no listener.
        viewbinding?.run {
            tvContinue.setOnSingleClickListener {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Taken from the class's simple name at runtime rather than written as a literal.
         */
        val TAG: String = RetrieveAccountDialog::class.java.simpleName

        /**
         * Takes no arguments, so each call yields a fresh dialog with nothing to configure.
         */
        fun newInstance(): RetrieveAccountDialog {
            return RetrieveAccountDialog()
        }
    }
}
