package com.solrilin.notetogether.ui.action

import android.os.Bundle
import androidx.core.view.isVisible
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.data.local.entry.Action
import com.solrilin.notetogether.base_lib.data.local.entry.Actions
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogListUnreadActionBinding
import com.solrilin.notetogether.viewmodel.ActionViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows received actions one at a time: each shown action is marked read, "next" moves on,
 * "respond" hands the sender and the action to the behavior.
 */
class ListUnreadActionDialog :
    BaseDialogFragment<DialogListUnreadActionBinding>(DialogListUnreadActionBinding::class.java) {

    override val viewModel: UserViewModel by viewModel()
    private val actionViewModel: ActionViewModel by viewModel()

    private var behavior: ListUnreadActionDialogBehavior? = null
    private var actions: List<Action> = emptyList()
    private var position = 0
    private var sender: UserInfo? = null

    fun setBehavior(behavior: ListUnreadActionDialogBehavior) {
        this.behavior = behavior
    }

    override fun setupView(savedInstanceState: Bundle?) {
        actions = (arguments?.getSerializable(ARG_LIST_ACTION) as? Actions)?.actions.orEmpty()
        viewModel.fetchUserInfoResult.observe(viewLifecycleOwner) {
            sender = it
            viewbinding?.txtUserDisplayName?.text = it?.displayName.orEmpty()
        }
        viewbinding?.run {
            btnClose.setOnSingleClickListener {
                behavior?.onClose()
                dismissAllowingStateLoss()
            }
            btnNext.setOnSingleClickListener {
                behavior?.onNext()
                displayAction(position + 1)
            }
            btnRespond.setOnSingleClickListener {
                val action = actions.getOrNull(position) ?: return@setOnSingleClickListener
                sender?.let { behavior?.onRespond(it, action) }
                dismissAllowingStateLoss()
            }
        }
        displayAction(0)
    }

    private fun displayAction(index: Int) {
        val action = actions.getOrNull(index)
        if (action == null) {
            dismissAllowingStateLoss()
            return
        }
        position = index
        actionViewModel.markReadAction(action)
        sender = null
        action.senderID?.takeIf { it.isNotEmpty() }?.let { viewModel.fetchUserInfo(it) }
        val actionItem = GroupActionHelper.findActionItem(action.type.orEmpty())
        viewbinding?.run {
            btnNext.isVisible = index < actions.lastIndex
            txtUserDisplayName.text = ""
            txtFrom.text = actionItem?.let { getString(it.actionMessage) }.orEmpty()
            actionItem?.let {
                lavActionView.setAnimation(it.animation)
                lavActionView.playAnimation()
            }
        }
    }

    companion object {
        private const val ARG_LIST_ACTION = "ARG_LIST_UNREAD_ACTION"

        fun newInstance(list: ArrayList<Action>) = ListUnreadActionDialog().apply {
            arguments = Bundle().apply { putSerializable(ARG_LIST_ACTION, Actions(list)) }
        }
    }
}
