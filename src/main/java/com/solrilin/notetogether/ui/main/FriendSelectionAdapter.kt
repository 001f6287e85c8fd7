/*
 * Shows a RecyclerView list of users and tracks which ones are selected, in either multi-selection
 * or single-selection mode. Selection is kept in two places: each UserInfo's isSelected flag,
 * which bind reads to draw the row, and the selectedList set. A row click flips the flag, updates
 * the set, calls onItemClick with the position and redraws the row. In single mode the click also
 * clears the row stored at lastSelectIndex. selectAll and unselectAll rewrite every flag and
 * redraw the whole list.
 */
package com.solrilin.notetogether.ui.main

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ItemUserBinding

/**
 * checkBoxBackground is a drawable resource id applied to each row's select area;
 * isMultipleSelection is fixed at construction and decides which click branch runs.
 */
class FriendSelectionAdapter(
    val isMultipleSelection: Boolean = true,
    val checkBoxBackground: Int = R.drawable.bg_white_rounded_6_stroke_1,
    val onItemClick: (position: Int) -> Unit,
) : RecyclerView.Adapter<FriendSelectionAdapter.UserViewHolder>() {
     var friendList = arrayListOf<UserInfo>()
    /**
     * Holds the same UserInfo objects as friendList, and a user appears in it at most once.
     */
    var selectedList = hashSetOf<UserInfo>()
    // Last picked position in single-selection mode, -1 when none
    var lastSelectIndex: Int = -1

    inner class UserViewHolder(val binding: ItemUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener captures position at bind time, so it acts on the index from the most
         * recent bind of this holder.
         */
        fun bind(userInfo: UserInfo, position: Int) {
            binding.tvUserName.text = userInfo.displayName
            binding.ivHeart.hide()
            binding.ivUnlink.hide()
            binding.vUserSelectArea.background = ContextCompat.getDrawable(
                binding.root.context,
                checkBoxBackground
            )
            // Multi mode shows a check area with a tick for selected rows; single mode hides both
            // and marks the choice through the row background instead.
            if (isMultipleSelection) {
                binding.vUserSelectArea.show()
                if (userInfo.isSelected) {
                    binding.vUserSelected.show()
                } else {
                    binding.vUserSelected.gone()
                }
            } else {
                binding.vUserSelected.gone()
                binding.vUserSelectArea.gone()
                selectFriendView(userInfo.isSelected)
            }
            // Rows whose name is exactly "Deleted Account" get a fixed icon here, and the click
            // handler below ignores them.
            if (userInfo.displayName == "Deleted Account") {
                binding.ivAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
                Glide.with(binding.ivAvatar).load(R.drawable.ic_deleted_account).centerInside()
                    .into(binding.ivAvatar)
            } else {
                binding.ivAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
                // Loading starts cropped, and the listener switches to centered for the error
                // placeholder and back to cropped on success, because a reused view may still
                // carry the other scale type. Returning false lets Glide still set the drawable
                // itself.
                Glide.with(binding.ivAvatar)
                    .load(userInfo.avatar)
                    .error(R.drawable.ic_default_avatar)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.ivAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.ivAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
                            return false
                        }

                    }).into(binding.ivAvatar)
            }
            binding.rootView.setOnSingleClickListener {
                if (friendList[position].displayName != "Deleted Account") {
                    // Runs only when the captured position still indexes the list.
                    if (friendList.size >= 0 && friendList.size - 1 >= position) {
                        // In single mode, the toggle redraws this row's background directly, then
                        // a different previously chosen row is unflagged and redrawn, so at most
                        // one row stays selected. Tapping 2 and then 5 leaves only 5 selected;
                        // tapping 5 again leaves none.
                        if (isMultipleSelection == false) {
                            friendList[position].isSelected = !friendList[position].isSelected
                            if (friendList[position].isSelected) {
                                selectedList.add(friendList[position])
                                onItemClick.invoke(position)
                            } else {
                                selectedList.remove(friendList[position])
                                onItemClick.invoke(position)
                            }
                            selectFriendView(friendList[position].isSelected)
                            if (lastSelectIndex != -1 && lastSelectIndex != position) {
                                friendList[lastSelectIndex].isSelected = false
                                selectedList.remove(friendList[lastSelectIndex])
                                notifyItemChanged(lastSelectIndex)
                            }
                            lastSelectIndex = position
                        } else {
                            // In multi mode each click toggles only this row and rebinds it
                            // through notifyItemChanged.
                            friendList[position].isSelected = !friendList[position].isSelected
                            if (friendList[position].isSelected) {
                                selectedList.add(friendList[position])
                            } else {
                                selectedList.remove(friendList[position])
                            }
                            onItemClick.invoke(position)
                            notifyItemChanged(position)
                        }

                    }
                }
            }
        }

        /**
         * Draws single-mode selection by swapping the row background between two stroked
         * drawables.
         */
        private fun selectFriendView(isSelected: Boolean) {
            binding.rootView.background = if (isSelected) {
                ContextCompat.getDrawable(
                    binding.rootView.context,
                    R.drawable.bg_selected_stroke_round_10
                )
            } else {
                ContextCompat.getDrawable(
                    binding.rootView.context,
                    R.drawable.bg_rounded_stroke_10
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(
            binding = ItemUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(friendList[position], position)
    }

    override fun getItemCount(): Int = friendList.size

    /**
     * Clears the set and then refills it, so the set matches every flag exactly, then redraws all
     * rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        selectedList.clear()
        friendList.forEach {
            it.isSelected = true
            selectedList.add(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Leaves lastSelectIndex unchanged, so a later single-mode click on another row will unflag
     * that stored row again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun unselectAll() {
        selectedList.clear()
        friendList.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }
}
