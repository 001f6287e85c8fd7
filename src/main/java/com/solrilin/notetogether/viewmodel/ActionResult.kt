package com.solrilin.notetogether.viewmodel

import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.ui.action.ActionItem

/**
 * A sent action: its id, who sent it, who gets it and which action it is.
 */
data class ActionResult(
    val actionId: String,
    val sender: UserInfo?,
    val receiver: UserInfo,
    val actionItem: ActionItem
)
