/*
 * Lists WidgetSetting rows. Each row shows either a select button, when it has no user, or a user
 * card with a name and avatar. A tap on either view reports the row's position through
 * onSelectItem. The caller can read that row with getItem and attach a user with updateItem.
 * updateItem changes the list in place and redraws only that row.
 */
package com.solrilin.notetogether.ui.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.WidgetSetting
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ItemWidgetBinding

class WidgetAdapter(
    private val widgetList: ArrayList<WidgetSetting>,
    val onSelectItem: (Int) -> Unit
) : RecyclerView.Adapter<WidgetAdapter.WidgetViewHolder>() {

    inner class WidgetViewHolder(val binding: ItemWidgetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both branches set the visibility of both views, because recycled holders may still show
         * the state of an earlier row.
         */
        fun bind(data: WidgetSetting) {
            binding.apply {
                tvTitle.text = data.title
                if (data.userInfo != null) {
                    btnSelect.gone()
                    layoutUser.root.show()
                    // The heart and unlink icons in the shared user layout are hidden in this
                    // card.
                    layoutUser.ivHeart.gone()
                    layoutUser.ivUnlink.gone()
                    layoutUser.tvUserName.text = data.userInfo?.displayName
                    // The default avatar placeholder is shown until Glide finishes loading the
                    // avatar.
                    Glide.with(layoutUser.ivAvatar)
                        .load(data.userInfo?.avatar)
                        .placeholder(R.drawable.ic_default_avatar)
                        .into(layoutUser.ivAvatar)
                } else {
                    btnSelect.show()
                    layoutUser.root.gone()
                }
                // layoutPosition is read when the click happens, not when the row is bound, so the
                // reported index matches the holder's current place.
                layoutUser.root.setOnSingleClickListener {
                    onSelectItem(layoutPosition)
                }
                btnSelect.setOnSingleClickListener {
                    onSelectItem(layoutPosition)
                }
            }
        }
    }

    // Inflates the item views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        val binding =
            ItemWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WidgetViewHolder(binding)
    }

    // Binds each setting
    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        holder.bind(widgetList[position])
    }

    // Return the size of arraylist
    override fun getItemCount(): Int {
        return widgetList.size
    }

    /**
     * index is expected to be a position reported by onSelectItem. An index outside the list
     * throws.
     */
    fun updateItem(index: Int, userInfo: UserInfo) {
        widgetList[index].userInfo = userInfo
        notifyItemChanged(index)
    }

    fun getItem(index: Int): WidgetSetting {
        return widgetList[index]
    }
}
