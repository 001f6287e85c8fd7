/*
 * Presents the current user's friends as a list and hands the chosen ones back to the caller
 * through onResponse. newInstance packs the selection mode and send type into the arguments,
 * onCreate reads them back, and setupView uses them to pick the title and configure
 * FriendSelectionAdapter. The friend list is requested from GroupViewModel with the id stored
 * under "senderID" and fed into the adapter as it arrives. The confirm button stays dimmed and
 * disabled until the adapter holds at least one selection.
 */
package com.solrilin.notetogether.ui.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.SendTypeEnum
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogUserSelectionBinding
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.main.FriendSelectionAdapter
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserSelectionDialog : BaseDialogFragment<DialogUserSelectionBinding>(DialogUserSelectionBinding::class.java) {

    companion object {

        const val TAG = "UserSelectionDialog"
        const val IS_MULTIPLE = "isMultipleSelection"
        const val TYPE = "sendType"
        /**
         * sendType defaults to NOTE, which leads to the send_to title; the bundle is built first
         * and attached as arguments inside apply.
         */
        fun newInstance(
            isMultipleSelection: Boolean,
            sendType: SendTypeEnum = SendTypeEnum.NOTE
        ): UserSelectionDialog {
            val args = Bundle()
            return UserSelectionDialog().apply {
                args.putBoolean(IS_MULTIPLE, isMultipleSelection)
                args.putSerializable(TYPE, sendType)
                arguments = args
            }
        }
    }

    /**
     * Set by the caller after newInstance; when left null, confirming only dismisses the dialog.
     */
    var onResponse: ((ArrayList<UserInfo>) -> Unit)? = null
    override val viewModel: UserViewModel by sharedViewModel()
    private val groupViewModel: GroupViewModel by viewModel()
    private val pref: IStorage by inject()
    /**
     * Created in setupView; the confirm handler and the list observer both read it, so both depend
     * on setupView having run.
     */
    private lateinit var friendAdapter: FriendSelectionAdapter
    private var userId = ""
    private var isMultipleSelection = true
    private var sendType: SendTypeEnum = SendTypeEnum.NOTE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the field defaults remain: multiple selection and NOTE.
        arguments?.let {
            isMultipleSelection = it.getBoolean(IS_MULTIPLE)
            sendType = it.get(TYPE) as SendTypeEnum
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        userId = pref.getString("senderID")
        viewbinding?.apply {

            // For example, QUOTE gives send_quote_to, while NOTE gives send_to.
            when(sendType) {
                SendTypeEnum.QUOTE -> {
                    tvTitle.text = getString(R.string.send_quote_to)
                }

                else -> {
                    tvTitle.text = getString(R.string.send_to)
                }
            }


            spaceView.setOnSingleClickListener {
                dismiss()
            }
            btnConfirm.setOnSingleClickListener {
                // A new ArrayList is passed, so the caller gets a list object separate from the
                // adapter's selectedList.
                onResponse?.invoke(ArrayList(friendAdapter.selectedList))
                dismiss()
            }
            // Runs after the when block, so single selection always shows the select title
            // whatever the send type.
            if (!isMultipleSelection) {
                tvTitle.text = getString(R.string.select)
            }
            // Each item click re-checks the selection count; deselecting the last item brings the
            // size to 0 and disables confirm again.
            friendAdapter = FriendSelectionAdapter(isMultipleSelection = isMultipleSelection, onItemClick = {
                visibleConfirmButton(friendAdapter.selectedList.size > 0)
            })
            rvUser.addItemDecoration(VerticalSpaceItemDecoration(resources.getDimension(R.dimen._10sdp).toInt()))
            rvUser.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            rvUser.adapter = friendAdapter
            // Starts disabled because nothing is selected yet.
            visibleConfirmButton(false)
        }

        // The request goes out before the observer is attached; results arrive through
        // userListResponse, and each emission replaces the adapter's list.
        groupViewModel.getAllFriend(userId)
        groupViewModel.userListResponse.observe(viewLifecycleOwner) {
            friendAdapter.friendList.clear()
            friendAdapter.friendList.addAll(it)
            friendAdapter.notifyDataSetChanged()

        }
    }

    private fun visibleConfirmButton(isVisible: Boolean) {
        viewbinding?.apply {
            // Alpha 0.5 only dims the button; isEnabled and isClickable are what block taps.
            btnConfirm.alpha = if (isVisible) 1f else 0.5f
            btnConfirm.isEnabled = isVisible
            btnConfirm.isClickable = isVisible
        }
    }
}
