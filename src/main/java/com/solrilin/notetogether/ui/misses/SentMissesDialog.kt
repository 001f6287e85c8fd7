/*
 * Shows the dialog for a sent count, which the user can only close with its buttons. newInstance
 * stores the count in the arguments Bundle, onCreate reads it and sets the style, and setupView
 * prints the count and wires the buttons. onInteract must be set by the caller before a tap, or
 * the interact button only dismisses.
 */
package com.solrilin.notetogether.ui.misses

import android.os.Bundle
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogSentMissesBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SentMissesDialog
    : BaseDialogFragment<DialogSentMissesBinding>(DialogSentMissesBinding::class.java) {
    companion object {
        const val TAG = "SentMissesDialog"
        private const val VALUE = "value"

        fun newInstance(value: Int): SentMissesDialog {
            val dialog = SentMissesDialog()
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
        isCancelable = false
        // The style must be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        arguments?.let {
            value = it.getInt(VALUE)
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.run {
            btnInteract.setOnSingleClickListener {
                onInteract?.invoke()
                dismissAllowingStateLoss()
            }

            btnClosed.setOnSingleClickListener {
                dismissAllowingStateLoss()
            }

            // The count is shown as a plain integer with no formatting, so 1200 appears as "1200".
            tvNumber.text = value.toString()
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the window exists by then, and the transparent background
        // lets the layout's own shape show without the default dialog frame.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
