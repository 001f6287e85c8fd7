/*
 * Callback for a picked action item. The default body does nothing, so implementers override it
 * only where needed.
 */
package com.solrilin.notetogether.ui.action

interface ListActionFragmentBehavior {
    fun onSelected(actionItem: ActionItem) {}
}
