/*
 * Supplies the tickle layout and, after the base setup runs, makes a click on the root view report
 * ActionType.tickle to the behavior as finished.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.view.View
import com.solrilin.notetogether.R

/**
 * Tap action: a tap anywhere on its area finishes it.
 */
class TickleAction : ActionItemView {
    override fun layoutViewId(): Int = R.layout.layout_action_tickle

    override fun onViewCreate(rootView: View, context: Context, behavior: ActionItemViewBehavior) {
        super.onViewCreate(rootView, context, behavior)
        rootView.setOnClickListener {
            behavior.onActionItemFinished(ActionType.tickle)
        }
    }
}
