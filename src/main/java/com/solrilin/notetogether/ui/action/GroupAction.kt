/*
 * Pairs a group's display data with its ordered list of action items.
 */
package com.solrilin.notetogether.ui.action

import java.io.Serializable

data class GroupAction(
    val groupItem: GroupItem,
    val listActionItem: ArrayList<ActionItem>
) : Serializable {
}
