/*
 * Shows at most one row for acting on a deletion item. The adapter holds one nullable item and one
 * nullable listener. It reports a single row only when the item exists. When binding, it hands
 * both the item and the listener to the row's root view, which handles the user's taps.
 */
package com.solrilin.notetogether.ui.survey

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrilin.notetogether.base_lib.data.local.entry.DeletionItem
import com.solrilin.notetogether.databinding.ItemRetrieveAccountBinding
import com.solrilin.notetogether.ui.custom_view.RetrieveAccountLayoutListener

class RetrieveAccountAdapter(
    private val listener: RetrieveAccountLayoutListener?,
    private val deletionItem: DeletionItem?,
) : RecyclerView.Adapter<RetrieveAccountAdapter.GroupViewHolder>() {

    inner class GroupViewHolder(val binding: ItemRetrieveAccountBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        /**
         * The row is not attached to the parent here because the RecyclerView attaches it itself.
         */
        return GroupViewHolder(
            ItemRetrieveAccountBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.binding.rootView.setListener(listener, deletionItem)
    }

    override fun getItemCount(): Int {
        // A null item gives an empty list, so the bind step never runs with a null item; position
        // is ignored because there is at most one row.
        return if (deletionItem == null) 0 else 1
    }
}
