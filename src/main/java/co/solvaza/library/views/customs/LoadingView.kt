/*
 * Plain loading dialog that shows loadingInfo as its title and cannot be cancelled by touch; the
 * back key dismisses it and then calls onDismissPressed.
 */
package co.solvaza.library.views.customs

import android.os.Bundle
import android.view.KeyEvent

import co.solvaza.library.databinding.LoadingViewBinding
import co.solvaza.library.views.base.CommonBaseDialogFragment

class LoadingView :
    CommonBaseDialogFragment<LoadingViewBinding>(LoadingViewBinding::class.java) {
    var loadingInfo: String? = null
    var onDismissPressed: (() -> Unit)? = null

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            this@LoadingView.isCancelable = false
            // Read when setupView runs, so set loadingInfo before the view is set up; null shows
            // an empty title.
            if (loadingInfo != null) {
                loadingTitleTextView.text = loadingInfo
            } else {
                loadingTitleTextView.text = ""
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.apply {
            // Installed on each resume, when the dialog exists; keys other than back are not
            // consumed.
            setOnKeyListener { dialog, keyCode, event ->
                return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                    this@LoadingView.dismiss()
                    onDismissPressed?.invoke()
                    true
                } else false
            }
        }
    }
}
