/*
 * Holds a group's name string and background color resource IDs.
 */
package com.solrilin.notetogether.ui.action

import java.io.Serializable

data class GroupItem(
    val resNameId: Int,
    val resColorBackgroundItem: Int
) : Serializable {
}
