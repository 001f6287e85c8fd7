/*
 * Keeps its own friend list, which addItems grows and removeItem shrinks, and binds each friend
 * into the shared user row. The hasPartner flag is set at construction and changed by reload; it
 * decides the heart on every row. Both row buttons report the row's layout position with the
 * friend, and that position can be passed back to removeItem.
 */
package com.solrilin.notetogether.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ItemUserBinding

/**
 * The profile's friend list. Each row can be unlinked; while the user has no partner, the heart
 * makes that friend the partner.
 */
class FriendAdapter(
    private var hasPartner: Boolean,
    private val onUnlink: (Int, UserInfo) -> Unit,
    private val onLinkPartner: (Int, UserInfo) -> Unit
) : RecyclerView.Adapter<FriendAdapter.FriendViewHolder>() {

    /**
     * Changed only by addItems and removeItem.
     */
    private val friends = arrayListOf<UserInfo>()

    inner class FriendViewHolder(val binding: ItemUserBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(info: UserInfo) {
            binding.apply {
                tvUserName.text = info.displayName
                Glide.with(ivAvatar)
                    .load(info.avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(ivAvatar)
                // The heart is gone while a partner is linked. Rows rebound after reload pick up
                // the new value.
                if (hasPartner) ivHeart.gone() else ivHeart.show()
                ivUnlink.show()
                // layoutPosition is read at tap time, so the position reported stays current after
                // earlier rows were removed.
                ivHeart.setOnSingleClickListener { onLinkPartner(layoutPosition, info) }
                ivUnlink.setOnSingleClickListener { onUnlink(layoutPosition, info) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        return FriendViewHolder(ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        holder.bind(friends[position])
    }

    override fun getItemCount(): Int = friends.size

    /**
     * Adds the friends not listed yet (same userID), so a repeated list adds nothing twice.
     */
    fun addItems(list: List<UserInfo>?) {
        // Entries are compared only with the current list, not with each other, so duplicates
        // inside one incoming list are both added. A null list changes nothing, but a non-null
        // list with nothing new still triggers a full refresh.
        list?.filterNot { friends.contains(it) }?.let {
            friends.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun removeItem(index: Int) {
        // An out-of-range index is ignored; this includes -1 from a row already gone.
        if (index in friends.indices) {
            friends.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Redraws the rows after the partner was linked or unlinked.
     */
    fun reload(hasPartner: Boolean) {
        // Every row's heart depends on the flag, so all rows are rebound.
        this.hasPartner = hasPartner
        notifyDataSetChanged()
    }
}
