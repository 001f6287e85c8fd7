/*
 * Sets up the instruction screen's toolbar. It shows the title with the how_to_add_widget string
 * and a close button that calls goBack when tapped.
 */
package com.solrilin.notetogether.ui.instruction

import android.os.Bundle
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentInstructionBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InstructionFragment : BaseFragment<FragmentInstructionBinding>(
    FragmentInstructionBinding::class.java
) {
    /**
     * sharedViewModel scopes UserViewModel to the host activity, so this fragment shares that
     * instance with the activity's other fragments.
     */
    override val viewModel: UserViewModel by sharedViewModel()

    override fun setupView(savedInstanceState: Bundle?) {
        // Setup is skipped when viewbinding is null.
        viewbinding?.apply {
            layoutToolbar.apply {
                tvTitle.show()
                tvTitle.text = getString(R.string.how_to_add_widget)
                btnClose.show()
                btnClose.setOnSingleClickListener {
                    goBack()
                }
            }
        }
    }
}
