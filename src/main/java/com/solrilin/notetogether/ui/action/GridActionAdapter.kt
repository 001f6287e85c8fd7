/*
 * Shows a list of ActionItem entries in a RecyclerView grid and reports taps through the
 * onItemClicked callback. onBindViewHolder looks up the item for a position, wires its click and
 * hands display to ActionViewHolder.bind, which un-bolds and half-fades the entry matching the
 * selected item.
 */
package com.solrilin.notetogether.ui.action

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.notetogether.databinding.GridItemActionBinding

class GridActionAdapter constructor(
    private var allActionItem: List<ActionItem>,
    private var selectedActionItem: ActionItem?,
    private var onItemClicked: (ActionItem, Boolean) -> Unit
) : RecyclerView.Adapter<GridActionAdapter.ActionViewHolder>() {

    inner class ActionViewHolder(val binding: GridItemActionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(actionItem: ActionItem, isLocked: Boolean, isSelected: Boolean) {
            binding.txtActionName.setText(actionItem.resNameId)
            binding.txtActionName.setTypeface(null, if (isSelected) Typeface.NORMAL else Typeface.BOLD)
            binding.imgActionIcon.setAnimation(actionItem.animation)
            binding.rootView.alpha = if (isSelected) 0.5f else 1f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val binding =
            GridItemActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActionViewHolder(binding)
    }

    private fun getItem(position: Int): ActionItem? {
        return allActionItem.getOrNull(position)
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.rootView.setOnClickListener {
            onItemClicked(item, false)
        }
        // Selection is matched by type rather than by object identity, so any item sharing the
        // selected item's type is shown dimmed; with no selected item, none is. The locked flag is
        // passed false here.
        holder.bind(item, false, item.type == selectedActionItem?.type)
    }

    override fun getItemCount(): Int = allActionItem.size
}
