/*
 * Binds the two lists given at construction into the shared user row; there is no method to change
 * them. Each bind hides the unlink and selection views. It then finds the first reaction whose
 * userID matches the receiver and maps that reaction's text to a drawable. The heart view shows
 * the drawable, or is hidden when there is none.
 */
package com.solrilin.notetogether.ui.viewnote

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.Reaction
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ItemUserBinding

/**
 * Lists the receivers of a note: avatar, name and, when that receiver reacted, the reaction icon.
 */
class ViewNoteFriendAdapter(
    private val receivedUsers: ArrayList<UserInfo>,
    private val receivedReactions: ArrayList<Reaction> = arrayListOf()
) : RecyclerView.Adapter<ViewNoteFriendAdapter.UserViewHolder>() {

    /**
     * Maps reaction names to icons. Any name not listed here gets no icon.
     */
    private val reactionIcons = mapOf(
        "love" to R.drawable.ic_love_reaction,
        "haha" to R.drawable.ic_smile_reaction,
        "wow" to R.drawable.ic_suprise_reaction,
        "kiss" to R.drawable.ic_kiss_reaction,
        "hug" to R.drawable.ic_hug_reaction,
        "sad" to R.drawable.ic_sad_reaction,
        "angry" to R.drawable.ic_angry_reaction
    )

    inner class UserViewHolder(val binding: ItemUserBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: UserInfo) {
            binding.tvUserName.text = user.displayName
            Glide.with(binding.ivAvatar).load(user.avatar).error(R.drawable.ic_default_avatar)
                .into(binding.ivAvatar)
            binding.ivUnlink.gone()
            binding.vUserSelectArea.gone()
            binding.vUserSelected.gone()
            // Example: reactions (u1, "wow") and (u1, "sad") for user u1 show the wow icon,
            // because the first match wins.
            val icon = receivedReactions.firstOrNull { it.userID == user.userID }?.reaction
                ?.let { reactionIcons[it] }
            // No reaction, a null reaction text or a name not in the map all hide the heart.
            if (icon == null) {
                binding.ivHeart.hide()
            } else {
                // The heart view is reused as the reaction icon slot.
                binding.ivHeart.setImageResource(icon)
                binding.ivHeart.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder =
        UserViewHolder(ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(receivedUsers[position])
    }

    override fun getItemCount(): Int = receivedUsers.size
}
