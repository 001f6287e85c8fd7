/*
 * A dialog that shows subscription terms. Two text items open the privacy policy and terms pages
 * in a browser and vibrate, and three other views close the dialog. The companion's show adds the
 * dialog only when none with the same tag is already present.
 */
package com.solrilin.notetogether.ui.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.vibrator
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.databinding.DialogSubscriptionTermPoliciesBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import kotlin.LazyThreadSafetyMode

class SubscriptionTermPoliciesDialog :
    BaseDialogFragment<DialogSubscriptionTermPoliciesBinding>(
        DialogSubscriptionTermPoliciesBinding::class.java
    ) {
    /**
     * Created on first access with no locking, so it should only be read from one thread. It is
     * resolved as a shared view model rather than one owned by this dialog.
     */
    override val viewModel: UserViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<UserViewModel>() }

    override fun setupView(savedInstanceState: Bundle?) {
        // If the binding is null, no click listeners are attached.
        viewbinding?.let {
            it.txtPrivacyPolicies.setOnClickListener { view ->
                view.context.openUrlBrowser(
                    url = "http://vendor.example/privacy-policy/",
                    urlTitle = "Open Privacy Policy"
                )
                vibrator()
            }

            it.txtTermConditions.setOnClickListener { view ->
                view.context.openUrlBrowser(
                    url = "http://vendor.example/terms-of-use/",
                    urlTitle = "Open Term And Conditions"
                )
                vibrator()
            }


            it.imgChevronDown.setOnClickListener {
                // State loss is allowed, so dismissing after the state is saved does not throw.
                // runCatching also swallows any other failure, such as a dismiss after the
                // fragment is detached.
                runCatching {
                    dismissAllowingStateLoss()
                }
            }

            it.txtSubscriptionTermPolicies.setOnClickListener {
                runCatching {
                    dismissAllowingStateLoss()
                }
            }

            // Tapping the space outside the content closes the dialog the same way as the chevron
            // and the title.
            it.spaceView.setOnClickListener {
                runCatching {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        const val TAG = "SubscriptionTermPoliciesDialog"

        /**
         * The arguments bundle is empty and nothing here reads it.
         */
        fun newInstance(): SubscriptionTermPoliciesDialog {
            val strokeStyleDialog = SubscriptionTermPoliciesDialog()
            val args = Bundle()
            strokeStyleDialog.arguments = args
            return strokeStyleDialog
        }

        fun show(childFragmentManager: FragmentManager) {
            // Repeated calls add at most one dialog under this tag.
            if (childFragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(childFragmentManager, TAG)
            }
        }
    }
}
