/*
 * Bite action that finishes only after the hold area is pressed for one second. A press switches
 * to the pressed look and schedules one Runnable on the root view. Release or cancel restores the
 * normal look and removes that Runnable, so the finish callback runs only if the touch lasts the
 * full delay.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solrilin.notetogether.R

class BiteAction : ActionItemView {
    override fun layoutViewId(): Int = R.layout.layout_action_bite

    // event listener, onDown, onUp
    override fun onViewCreate(
        rootView: View,
        context: Context,
        behavior: ActionItemViewBehavior
    ) {
        super.onViewCreate(rootView, context, behavior)
        val txtHold = rootView.findViewById<TextView>(R.id.txtHold)
        val viewHold = rootView.findViewById<View>(R.id.viewHold)

        // Finishes the action once the view has been held for a second
        val performAction = Runnable {
            // This runs while the finger may still be down, and it leaves the pressed look in
            // place until release.
            behavior.onActionItemFinished(ActionType.bite)
        }
        viewHold.setOnTouchListener { _, event ->
            when {
                event != null && event.action == MotionEvent.ACTION_DOWN -> {
                    viewHold.setBackgroundResource(R.drawable.bg_action_bite_press)
                    txtHold.setTextColor(Color.WHITE)

                    // Removing before posting means a repeated ACTION_DOWN never queues a second
                    // callback, so each hold finishes at most once.
                    rootView.removeCallbacks(performAction)
                    rootView.postDelayed(performAction, 1000)
                }
                event != null && (event.action == MotionEvent.ACTION_UP ||
                        event.action == MotionEvent.ACTION_CANCEL) -> {
                    viewHold.setBackgroundResource(R.drawable.bg_action_bite_normal)
                    txtHold.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.normal_action_item_view
                        )
                    )
                    // Releasing before 1000 ms cancels the finish; ACTION_CANCEL is handled the same
                    // way, so a cancelled gesture does not leave the callback pending.
                    rootView.removeCallbacks(performAction)
                }
            }
            // Consuming every event, moves included, keeps the view receiving the UP or CANCEL
            // that clears the pending callback.
            true
        }
    }
}
