/*
 * Lets the user pick a gender from four options and passes the matching Gender value to the host's
 * onSelect callback before closing.
 */
package com.solrilin.notetogether.ui.dialog

import android.os.Bundle
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.data.local.entry.Gender
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogGenderBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GenderDialog : BaseDialogFragment<DialogGenderBinding>(
    DialogGenderBinding::class.java
) {
    /**
     * sharedViewModel ties this to the hosting activity's UserViewModel rather than creating one
     * for each dialog.
     */
    override val viewModel: UserViewModel by sharedViewModel()

    /**
     * Receives exactly one Gender per tap. For example, tapping tvOthers delivers Gender.OTHERS.
     * If this is null, the tap only closes the dialog.
     */
    var onSelect: ((Gender) -> Unit)? = null

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let {
            it.tvMale.setOnSingleClickListener {
                onSelect?.invoke(Gender.MALE)
                dismiss()
            }
            it.tvFemale.setOnSingleClickListener {
                onSelect?.invoke(Gender.FEMALE)
                dismiss()
            }
            it.tvOthers.setOnSingleClickListener {
                onSelect?.invoke(Gender.OTHERS)
                dismiss()
            }
            // The fourth choice maps to NOT_TELL, which stays distinct from OTHERS.
            it.tvNotTell.setOnSingleClickListener {
                onSelect?.invoke(Gender.NOT_TELL)
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "GenderDialog"
        fun newInstance() = GenderDialog()
    }
}
