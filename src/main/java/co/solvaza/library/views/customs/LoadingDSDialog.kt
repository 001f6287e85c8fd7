/*
 * Loading dialog that shows a close button after a delay and closes itself after a timeout, both
 * read in seconds from BaseApplication. setupView schedules both timers on the root view. The
 * close button, the back key and the dismiss listener all go through dismissDialog, which cancels
 * the timeout, reports to onDismissPressed and dismisses. The timeout runs the same path with
 * isDismiss false.
 */
package co.solvaza.library.views.customs

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import co.solvaza.library.R
import co.solvaza.library.databinding.LoadingViewDsBinding
import co.solvaza.library.extension.checkNull
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.base.CommonBaseDialogFragment

class LoadingDSDialog :
    CommonBaseDialogFragment<LoadingViewDsBinding>(LoadingViewDsBinding::class.java) {
    var onDismissPressed: ((Boolean) -> Unit)? = null
    private val dismissRun: Runnable = Runnable {
        dismissDialog(false)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        try {
            viewbinding?.apply {
                // Seconds become milliseconds; e.g. a value of 5 shows the button after 5000 ms.
                root.postDelayed({
                    if (!checkNull(btnClose))
                        btnClose.visibility = View.VISIBLE
                }, BaseApplication.instance.timeShowButtonClose() * 1000L)

                root.postDelayed(dismissRun, BaseApplication.instance.timeoutDismissDS() * 1000L)
                // Not cancelable, so touching outside does nothing and the back key reaches the
                // key listener below.
                this@LoadingDSDialog.isCancelable = false
                btnClose.setOnClickListener {
                    dismissDialog()
                }
            }

            dialog?.apply {
                window?.setBackgroundDrawableResource(R.drawable.bg_layout_ds)
                setOnKeyListener { dialog, keyCode, event ->
                    return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissDialog()
                        true
                    } else false
                }
                setOnDismissListener {
                    dismissDialog()
                }
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    private fun dismissDialog(isDismiss: Boolean = true) {
        try {
            // Found by TAG, so nothing happens, not even the callback, unless the dialog was shown
            // under that tag and the activity is still alive.
            val dialog = activity?.supportFragmentManager?.findFragmentByTag(TAG)
            if (dialog != null && activity?.isDestroyed == false && activity?.isFinishing == false) {
                viewbinding?.root?.apply {
                    removeCallbacks(dismissRun)
                }
                // Inverted: the timeout passes false, so the callback gets true and this method
                // does not dismiss the fragment itself.
                onDismissPressed?.invoke(!isDismiss)
                if (isDismiss) {
                    (dialog as LoadingDSDialog).dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * Must match the tag used when showing the dialog, since dismissDialog looks the fragment
         * up by it.
         */
        val TAG = "LoadingDSDialog"
    }
}
