/*
 * Builds a confirmation dialog from whichever of its alias parameters the caller filled in.
 * Construction folds each alias group into one value with elvis chains, so the first non-null in a
 * group wins, and writes the texts and flags into the arguments. setupView reads only those
 * arguments, so the shown texts survive recreation. A button tap calls its lambda and then
 * dismisses. onDismiss runs onClose after the base handling, so onClose always comes after a
 * button's callback.
 */
package com.solrilin.notetogether.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogConfirmBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Title, message, a confirm button and an optional cancel button (shown only with a cancel text).
 *
 * The callers name the same things differently, so the one constructor takes every name they use,
 * each defaulting to null: the message is also `content` / `desc` / `confirmMessageTxt`, the title
 * `confirmDialogTitle`, the confirm text `confirmText` / `positiveBtn` / `okButtonText` / `confirm`
 * / `confirmButtonTxt` / `txtYes`, the cancel text `txtNo`, and the confirm callback `onConfirm` /
 * `onConfirmed` / `onOkClick` / `onClickOk` / `confirmCallback` / `confirmCallBack`. The first
 * eight parameters keep the positional order some callers rely on; `onClose` runs whenever the
 * dialog goes away. Texts go into the arguments; callbacks are not kept across recreation, so
 * after it the buttons only dismiss.
 */
class ConfirmDialog(
    title: String? = null,
    message: String? = null,
    okText: String? = null,
    cancelText: String? = null,
    private val onCancelClick: (() -> Unit)? = null,
    isImportant: Boolean? = null,
    onConfirmClick: (() -> Unit)? = null,
    private val onClose: (() -> Unit)? = null,
    content: String? = null,
    desc: String? = null,
    confirmMessageTxt: String? = null,
    confirmDialogTitle: String? = null,
    confirmText: String? = null,
    positiveBtn: String? = null,
    okButtonText: String? = null,
    confirm: String? = null,
    confirmButtonTxt: String? = null,
    txtYes: String? = null,
    txtNo: String? = null,
    onConfirm: (() -> Unit)? = null,
    onConfirmed: (() -> Unit)? = null,
    onOkClick: (() -> Unit)? = null,
    onClickOk: (() -> Unit)? = null,
    confirmCallback: (() -> Unit)? = null,
    confirmCallBack: (() -> Unit)? = null,
    isCancelOutside: Boolean = false,
) : BaseDialogFragment<DialogConfirmBinding>(DialogConfirmBinding::class.java) {

    /**
     * Shared with the host activity, not scoped to this dialog.
     */
    override val viewModel: UserViewModel by sharedViewModel()

    /**
     * If several confirm aliases are given, only the first non-null runs; for example
     * onConfirmClick beats onConfirm. With none given, confirm only dismisses.
     */
    private val onConfirmAction = onConfirmClick ?: onConfirm ?: onConfirmed ?: onOkClick ?: onClickOk
        ?: confirmCallback ?: confirmCallBack

    init {
        // Example: message null, content "A" and desc "B" stores "A". A null isImportant is stored
        // as false.
        arguments = bundleOf(
            ARG_TITLE to (title ?: confirmDialogTitle),
            ARG_MESSAGE to (message ?: content ?: desc ?: confirmMessageTxt),
            ARG_OK to (okText ?: confirmText ?: positiveBtn ?: okButtonText ?: confirm ?: confirmButtonTxt ?: txtYes),
            ARG_CANCEL to (cancelText ?: txtNo),
            ARG_IMPORTANT to (isImportant == true),
            ARG_CANCEL_OUTSIDE to isCancelOutside
        )
    }

    override fun setupView(savedInstanceState: Bundle?) {
        val args = requireArguments()
        // Touching outside cancels the dialog only when isCancelOutside was true. This is skipped
        // while the dialog is still null.
        dialog?.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCEL_OUTSIDE))
        viewbinding?.run {
            // The title is hidden when no title alias was given.
            tvDialogTitle.isVisible = args.getString(ARG_TITLE) != null
            tvDialogTitle.text = args.getString(ARG_TITLE)
            tvDescription.text = args.getString(ARG_MESSAGE).orEmpty()
            // The confirm button falls back to R.string.ok when no confirm alias was given.
            btnConfirm.text = args.getString(ARG_OK) ?: getString(R.string.ok)
            // An important confirmation gets red confirm text; otherwise the layout's colour
            // stays.
            if (args.getBoolean(ARG_IMPORTANT)) {
                btnConfirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red_react))
            }
            btnCancel.isVisible = args.getString(ARG_CANCEL) != null
            btnCancel.text = args.getString(ARG_CANCEL)

            btnConfirm.setOnSingleClickListener {
                onConfirmAction?.invoke()
                dismissAllowingStateLoss()
            }
            btnCancel.setOnSingleClickListener {
                // onCancelClick runs only from this button. Back presses and outside taps skip it
                // but still reach onDismiss and onClose.
                onCancelClick?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose?.invoke()
    }

    companion object {
        /**
         * Argument keys, written once in init and read in setupView.
         */
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_OK = "ARG_OK"
        private const val ARG_CANCEL = "ARG_CANCEL"
        private const val ARG_IMPORTANT = "ARG_IMPORTANT"
        private const val ARG_CANCEL_OUTSIDE = "ARG_CANCEL_OUTSIDE"
    }
}
