/*
 * Holds the list of actions and the position being shown, and onDisplay decides whether the
 * current action type should be sent out as a new action. Callers change the position, scroll and
 * type fields between calls.
 */
package com.solrilin.notetogether.ui.action

import com.solrilin.notetogether.base_lib.data.local.entry.Action

data class ActionState(
    val listAction: List<Action>,
    var currentPositionAction: Int = 0,
    var positionView: Int = 0,
    var isScroll: Boolean = false,
    var currentActionType: ActionType,
    val readActions: ArrayList<String>
) {
    fun canNextAction(): Boolean {
        // True when an element follows the current one; with three actions, position 1 gives true
        // and position 2 gives false.
        return listAction.getOrNull(currentPositionAction + 1) != null
    }

    /**
     * The callback gets the ActionItem for currentActionType, not the listed action. It fires when
     * the listed action has no id, has another type, or its id is in readActions. Nothing fires if
     * the position is out of range or no ActionItem matches the type.
     */
    fun onDisplay(onSendNewAction: ((ActionItem) -> Unit)? = null) {
        val actionItem = listAction.getOrNull(currentPositionAction) ?: return

        val actionId = actionItem.actionID.orEmpty()
        val actionType =
            GroupActionHelper.findActionItem(currentActionType.name) ?: return

        if (actionId.isEmpty()) {
            onSendNewAction?.invoke(actionType)
        } else if (actionId.isNotEmpty() && currentActionType.name != actionItem.type) {
            // type is different
            onSendNewAction?.invoke(actionType)
        } else {
            // action is current one
            // check if action has been read ?
            val isRead = readActions.contains(actionId)
            if (isRead) {
                onSendNewAction?.invoke(actionType)
            }
        }
    }
}
