/*
 * Shows action items in a RecyclerView as a long repeating strip. The adapter reports a fixed
 * count and maps each position back onto the item list by modulo, so the list appears to loop. A
 * row counts as locked unless its type name is in the remote free-actions list. The selected
 * position shows an animation and bold text, while other rows show a dimmed static icon. Callers
 * move the selection with updateSelectedItem and can start near the middle with
 * getPositionCenterItem.
 */
package com.solrilin.notetogether.ui.action

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.databinding.LinearItemActionBinding
import com.solrilin.notetogether.extension.setResource

class LinearActionAdapter(
    private var allActionItem: List<ActionItem>,
    private var positionItemSelected: Int,
    private var onItemClicked: (actionItem: ActionItem, isLocked: Boolean, position: Int) -> Unit,
    private var isPremiumAccount: Boolean = false
) : RecyclerView.Adapter<LinearActionAdapter.ActionViewHolder>() {

    /**
     * Read once when the adapter is built. If it is null, no item counts as locked, because a null
     * result is not equal to false.
     */
    private val feeActions: ArrayList<String>? = RemoteConfigValues.freeActions()

    /**
     * Notify data when the account's premium state changes
     *
     * @param isPremium
     */
    fun updatePremiumAccount(isPremium: Boolean) {
        if (isPremium != isPremiumAccount) {
            this.isPremiumAccount = isPremium
            notifyDataSetChanged()
        }
    }

    fun updateSelectedItem(position: Int) {
        val lastItemSelected = positionItemSelected
        positionItemSelected = position

        // Only the old and new rows are rebound. NO_POSITION on either side skips that refresh, so
        // passing NO_POSITION clears the highlight.
        if (lastItemSelected != RecyclerView.NO_POSITION) {
            notifyItemChanged(lastItemSelected)
        }
        if (positionItemSelected != RecyclerView.NO_POSITION) {
            notifyItemChanged(positionItemSelected)
        }
    }

    override fun getItemCount(): Int {
        // Always 1000 positions, whatever the list size; onBindViewHolder wraps them onto the real
        // items.
        return MAX_NUMBER_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        return ActionViewHolder(
            LinearItemActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        // Example: with 7 items, position 15 shows item 1. The list must not be empty, since
        // taking a remainder by zero throws.
        val actionItem = allActionItem.getOrNull(position % allActionItem.size) ?: return
        val isLocked = feeActions?.contains(actionItem.type.name) == false
        holder.binding.rootView.setOnClickListener {
            // The adapter position is passed back rather than the item index, so the caller can
            // select this exact row.
            onItemClicked.invoke(actionItem, isLocked, position)
        }
        holder.bind(actionItem, isLocked, position == positionItemSelected)
    }

    inner class ActionViewHolder(val binding: LinearItemActionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(actionItem: ActionItem, isLocked: Boolean, isSelected: Boolean) {
            binding.txtActionName.setText(actionItem.resNameId)
            binding.txtActionName.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)

            // isInvisible keeps the icon's space, so the row does not resize when the animation
            // takes its place.
            binding.imgActionIcon.isInvisible = isSelected
            binding.lavActionView.isVisible = isSelected

            if (isSelected) {
                binding.lavActionView.setAnimation(actionItem.animation)
            } else {
                binding.lavActionView.clearAnimation()
                binding.imgActionIcon.setResource(actionItem.iconThumbnailGrid)
            }

            binding.rootView.alpha = if (isSelected) 1f else 0.8f
        }
    }

    companion object {
        const val MAX_NUMBER_ITEM = 1000

        fun getPositionCenterItem(actionItem: ActionItem?): Int {
            val allActionItem = ActionType.values()
            val totalItem = allActionItem.size
            val numberItemRepeat = MAX_NUMBER_ITEM / totalItem
            // The index is based on ActionType's count, so it lines up with adapter rows only when
            // the item list has one entry per type in that order. Example with 7 types: 1000 / 7 =
            // 142 repeats, half is 71, 7 * 71 = 497, so index 2 maps to 499. A null or unknown
            // item gives -1 and returns 496.
            val totalItemRepeatNumberItem = totalItem * (numberItemRepeat / 2)

            val itemIndex = allActionItem.indexOfFirst {
                it == actionItem?.type
            }

            return itemIndex + totalItemRepeatNumberItem
        }
    }
}
