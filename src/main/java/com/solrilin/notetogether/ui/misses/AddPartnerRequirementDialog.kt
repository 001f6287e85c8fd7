/*
 * Shows a two-button prompt and hands the result back through the nullable addPartnerEvent and
 * onClose callbacks. Each button runs its callback first, if one is set, and then dismisses with
 * dismissAllowingStateLoss, which does not throw after state is saved. Callers assign the
 * callbacks after newInstance. They are plain fields, not arguments, so a recreated dialog has
 * none.
 */
package com.solrilin.notetogether.ui.misses

import android.os.Bundle
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogAddPartnerRequirementBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPartnerRequirementDialog :
    BaseDialogFragment<DialogAddPartnerRequirementBinding>(DialogAddPartnerRequirementBinding::class.java) {
    var addPartnerEvent: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null

    override val viewModel: UserViewModel by viewModel()

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            tvConfirm.setOnSingleClickListener {
                addPartnerEvent?.invoke()
                dismissAllowingStateLoss()
            }
            tvClose.setOnSingleClickListener {
                onClose?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        fun newInstance() = AddPartnerRequirementDialog()
        val TAG = "AddPartnerRequirementDialog"
    }
}
