/*
 * Lets an action view report that its action type has finished.
 */
package com.solrilin.notetogether.ui.action

interface ActionItemViewBehavior {
    fun onActionItemFinished(actionType: ActionType) {

    }
}
