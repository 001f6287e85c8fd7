/*
 * Binds a fixed list of users into the shared user row with the heart and unlink views hidden. The
 * whole row is the tap target and passes its user to onSelect. The list is used as given; there is
 * no method to change it.
 */
package com.solrilin.notetogether.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.ItemUserBinding

/**
 * The linked users a note widget can show; a tap picks that user.
 */
class UserAdapter(
    private val users: List<UserInfo>,
    private val onSelect: (UserInfo) -> Unit
) : RecyclerView.Adapter<UserAdapter.UserViewHolder>() {

    inner class UserViewHolder(val binding: ItemUserBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: UserInfo) {
            binding.apply {
                // The row layout is shared with other lists, so this list hides the controls it
                // does not use.
                ivHeart.gone()
                ivUnlink.gone()
                tvUserName.text = user.displayName
                Glide.with(ivAvatar)
                    .load(user.avatar)
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(ivAvatar)
                // Captures the bound user rather than a position, so the callback gets the user
                // this row shows.
                root.setOnSingleClickListener { onSelect(user) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(users[position])
    }

    override fun getItemCount(): Int = users.size
}
