/*
 * Supplies the hold layout and wires a touch listener to its hold area. A press swaps in the
 * pressed background and queues a one-second finish on the root view. A release or cancel restores
 * the normal background and removes that finish. So only an unbroken hold reports ActionType.touch
 * to the behavior.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.solrilin.notetogether.R

/**
 * Action that finishes once the hold area has been held for a second.
 */
class TouchAction : ActionItemView {
    override fun layoutViewId(): Int = R.layout.layout_action_touch

    override fun onViewCreate(rootView: View, context: Context, behavior: ActionItemViewBehavior) {
        super.onViewCreate(rootView, context, behavior)
        val viewHold = rootView.findViewById<View>(R.id.viewHold)
        val performAction = Runnable {
            behavior.onActionItemFinished(ActionType.touch)
        }
        viewHold.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewHold.setBackgroundResource(R.drawable.bg_action_bite_press)
                    // Removing before posting keeps a second down from queuing a second finish.
                    rootView.removeCallbacks(performAction)
                    rootView.postDelayed(performAction, 1000)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    viewHold.setBackgroundResource(R.drawable.bg_action_bite_normal)
                    rootView.removeCallbacks(performAction)
                }
            }
            // Consuming every event keeps the up and cancel events coming to this listener after
            // the down.
            true
        }
    }
}
