/*
 * Shows a dialog listing the signed-in user's friends, so that one of them can be picked for an
 * action. Setup reads the stored user record and starts a friend request through the group view
 * model. It then fills a single-selection adapter from each list that request emits. Tapping a
 * friend dismisses the dialog first and then passes that friend to the behavior given through
 * setDialogBehavior.
 */
package com.solrilin.notetogether.ui.action

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.databinding.DialogUserSelectionForActionBinding
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.main.FriendSelectionAdapter
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class UserSelectionForActionDialog :
    BaseDialogFragment<DialogUserSelectionForActionBinding>(DialogUserSelectionForActionBinding::class.java) {

    companion object {
        const val TAG = "UserSelectionForActionDialog"
        fun newInstance() = UserSelectionForActionDialog().apply { arguments = Bundle() }
    }

    var onResponse: ((arrayList: ArrayList<UserInfo>) -> Unit)? = null

    override val viewModel: UserViewModel by sharedViewModel()
    private val groupViewModel: GroupViewModel by viewModel()
    private val pref: IStorage by inject()
    private lateinit var sender: UserInfo

    /**
     * Nullable: if no behavior has been set, picking a friend still closes the dialog, but the
     * pick goes nowhere.
     */
    private var behavior: UserSelectionForActionDialogBehavior? = null
    private lateinit var friendAdapter: FriendSelectionAdapter

    fun setDialogBehavior(newBehavior: UserSelectionForActionDialogBehavior) {
        behavior = newBehavior
    }

    override fun setupView(savedInstanceState: Bundle?) {
        val gson = Gson()
        // Parses the JSON stored under "userInfo". Its userID selects whose friends are requested
        // below.
        sender = gson.fromJson(pref.getString("userInfo"), UserInfo::class.java)

        viewbinding?.apply {
            // Tapping emptyView closes the dialog without passing on any user.
            emptyView.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // The click handler looks the position up with getOrNull, so a position past the end
            // of the current list is ignored instead of throwing.
            friendAdapter = FriendSelectionAdapter(isMultipleSelection = false, onItemClick = { position ->
                friendAdapter.friendList.getOrNull(position)?.let { receiver ->
                    Timber.v("UserSelectionForActionDialog ${receiver.displayName}")
                    showSelectionActionDialog(receiver)
                }
            })

            rvUser.apply {
                addItemDecoration(VerticalSpaceItemDecoration(resources.getDimension(R.dimen._10sdp).toInt()))
                layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                adapter = friendAdapter
            }
        }


        // The request starts here and its result arrives through userListResponse. That is
        // observed with the view's lifecycle, so updates stop once the view is destroyed.
        groupViewModel.getAllFriend(sender.userID)
        groupViewModel.userListResponse.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's list, so a list delivered again when the dialog
            // is rebuilt is not shown twice.
            friendAdapter.friendList.clear()
            friendAdapter.friendList.addAll(it)
            friendAdapter.notifyDataSetChanged()
        }
    }

    private fun showSelectionActionDialog(receiver: UserInfo) {
        // Dismissing with state loss allowed closes the dialog even after its state has been
        // saved, before the behavior is told.
        dismissAllowingStateLoss()
        behavior?.onSelectedUser(receiver)
    }
}
