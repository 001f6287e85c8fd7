package com.solrilin.notetogether.ui.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.Action
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.viewmodel.ActionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The "action" tab of the notes screen: the actions received and not read yet. Responding to one
 * marks it read and opens the action screen towards its sender with the same action type.
 */
class ListUnreadActionFragment : Fragment(R.layout.fragment_list_unread_action) {
    private val actionViewModel: ActionViewModel by viewModel()
    private val pref: IStorage by inject()
    private val adapter = UnreadActionAdapter { action -> respond(action) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvAction = view.findViewById<RecyclerView>(R.id.rvAction)
        val viewEmptyAction = view.findViewById<View>(R.id.viewEmptyAction)
        rvAction.layoutManager = LinearLayoutManager(requireContext())
        rvAction.adapter = adapter

        actionViewModel.listUnreadAction.observe(viewLifecycleOwner) {
            adapter.update(it, readFriends())
            viewEmptyAction.isVisible = it.isEmpty()
        }
        val userInfo = Gson().fromJson(pref.getString("userInfo"), UserInfo::class.java) ?: return
        actionViewModel.fetchUnreadActions(userInfo)
    }

    private fun readFriends(): List<UserInfo> {
        val json = pref.getString("ACTIVE_USER_LIST", null)
        if (json.isNullOrEmpty()) return emptyList()
        return Gson().fromJson<List<UserInfo>>(json, object : TypeToken<List<UserInfo>>() {}.type).orEmpty()
    }

    private fun respond(action: Action) {
        actionViewModel.markReadAction(action)
        navigateTo(
            R.id.action_home_to_action_detail,
            ActionFragment.makeBundle(arrayListOf(Action(type = action.type)), action.senderID)
        )
    }

    private class UnreadActionAdapter(
        private val onRespond: (Action) -> Unit
    ) : RecyclerView.Adapter<UnreadActionAdapter.Holder>() {
        private var actions: List<Action> = emptyList()
        private var friends: List<UserInfo> = emptyList()

        fun update(actions: List<Action>, friends: List<UserInfo>) {
            this.actions = actions
            this.friends = friends
            notifyDataSetChanged()
        }

        override fun getItemCount() = actions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_unread_action, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val action = actions[position]
            val actionItem = GroupActionHelper.findActionItem(action.type.orEmpty())
            holder.itemView.run {
                actionItem?.let {
                    findViewById<ImageView>(R.id.imgActionIcon).setImageResource(it.iconThumbnail)
                    findViewById<TextView>(R.id.txtActionName).setText(it.actionMessage)
                }
                findViewById<TextView>(R.id.txtUserDisplayName).text =
                    friends.firstOrNull { it.userID == action.senderID }?.displayName.orEmpty()
                findViewById<View>(R.id.btnRespond).setOnClickListener { onRespond(action) }
            }
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view)
    }
}
