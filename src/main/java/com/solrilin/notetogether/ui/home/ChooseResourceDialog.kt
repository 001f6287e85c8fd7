/*
 * A dialog offering the camera or the gallery as a picture source. Each choice runs its optional
 * callback and then dismisses the dialog. Its state is not saved. The show override commits the
 * fragment with state loss allowed. If the fragment manager still throws, nothing is shown.
 */
package com.solrilin.notetogether.ui.home

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogChooseResourceBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChooseResourceDialog(
    private val onCamera: (() -> Unit)? = null,
    private val onGallery: (() -> Unit)? = null
) : BaseDialogFragment<DialogChooseResourceBinding>(DialogChooseResourceBinding::class.java) {
    override val viewModel: UserViewModel by sharedViewModel()
    companion object {
        const val TAG = "CHOOSE_RESOURCE_DIALOG_TAG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the app's DialogStyle theme with the normal dialog frame.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    // State is deliberately not saved
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * The dialog is added in its own transaction, committed with state loss allowed, so showing it
     * after onSaveInstanceState does not throw. An IllegalStateException that is still thrown is
     * swallowed, and no dialog appears.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: java.lang.IllegalStateException) {
            // Showing is skipped when the fragment manager is in an invalid state
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            // The callback runs before dismiss, so the caller's action starts while the dialog is
            // still attached. A null callback only closes the dialog.
            tvCamera.setOnSingleClickListener {
                onCamera?.invoke()
                dismiss()
            }
            tvGallery.setOnSingleClickListener {
                onGallery?.invoke()
                dismiss()
            }
        }
    }


}
