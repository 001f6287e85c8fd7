/*
 * Handles a tap on a tool in the tool list. It moves the selection mark from the previous tool to
 * the tapped one and refreshes the list. A locked tool then opens the store, and an unlocked one
 * opens that tool's menu.
 */
package com.solrilin.notetogether.ui.editnote

import android.view.View

import com.minimize.android.rxrecycleradapter.SimpleViewHolder
import com.solrilin.notetogether.base_lib.data.model.ToolItem
import com.solrilin.notetogether.databinding.ItemToolsBinding
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity

internal class ToolSelectionAction(
    private val fragment: NewNoteFragment,
    private val viewHolder: SimpleViewHolder<ToolItem, ItemToolsBinding>,
    private val toolItem: ToolItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.prevToolIndex = fragment.curToolIndex
        fragment.curToolIndex = viewHolder.layoutPosition
        // The check skips clearing when no tool was selected before (index -1) or the index is
        // past the list end.
        if (fragment.prevToolIndex > -1 && fragment.prevToolIndex < fragment.toolItems.size) fragment.toolItems[fragment.prevToolIndex].isSelected =
            false
        toolItem.isSelected = true
        fragment.rxItemDataSource?.updateAdapter()
        if (toolItem.isLocked) {
            // The store source carries the title in lowercase, so the title "Pen" gives
            // "notetool_add pen".
            startDirectStoreActivity(
                fragment.requireActivity(),
                "notetool_add ${toolItem.title.lowercase()}"
            )
        } else {
            fragment.onItemMenuClick(toolItem.tool)
        }
    }
}
