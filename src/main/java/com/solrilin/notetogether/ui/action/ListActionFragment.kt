/*
 * Presents every action item in a three-column grid inside a dialog, with the current item
 * highlighted. newInstance stores that item as a Serializable in the arguments, and setupView
 * reads it back with readActionItem. Tapping a grid item closes the dialog and passes the item to
 * the behavior set through setBehavior. That behavior is a plain field, so it is not carried over
 * if the fragment is recreated.
 */
package com.solrilin.notetogether.ui.action

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentListActionBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ListActionFragment :
    BaseDialogFragment<FragmentListActionBinding>(FragmentListActionBinding::class.java) {

    companion object {
        const val TAG = "ListActionFragment"
        private const val BUNDLE_SELECTED_KEY_ACTION_ITEM = "BUNDLE_KEY_LIST_ACTION"

        fun newInstance(actionItem: ActionItem?): ListActionFragment {
            val fragment = ListActionFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(BUNDLE_SELECTED_KEY_ACTION_ITEM, actionItem)
            }
            return fragment
        }

        fun readActionItem(arg: Bundle?): ActionItem? {
            val readSerializable = arg?.getSerializable(BUNDLE_SELECTED_KEY_ACTION_ITEM)
            // Missing arguments or a value of another type yield null instead of failing a cast.
            return if (readSerializable is ActionItem) readSerializable else null
        }
    }

    private var behavior: ListActionFragmentBehavior? = null
    private val allActionItem = GroupActionHelper.allActionItem()

    override val viewModel: UserViewModel by sharedViewModel()

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let {
            it.layoutToolbar.btnClose.show()
            it.layoutToolbar.btnClose.setOnClickListener {
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }

            it.layoutToolbar.tvTitle.show()
            it.layoutToolbar.tvTitle.text = getString(R.string.choose_action)

            val actionItemSelected = readActionItem(arguments)
            it.rvAction.layoutManager = GridLayoutManager(requireActivity(), 3)
            it.rvAction.adapter = GridActionAdapter(
                allActionItem,
                actionItemSelected
            ) { actionItem, _ ->
                dismissAllowingStateLoss()
                // ?. skips the callback when no behavior has been set.
                behavior?.onSelected(actionItem)
            }
        }
    }

    fun setBehavior(behavior: ListActionFragmentBehavior?) {
        this.behavior = behavior
    }

}
