/*
 * Implements the kiss action on a touch area that responds when exactly two pointers are down. It
 * then switches to a pressed background with white text and reports kiss to the behavior.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.solrilin.notetogether.R

class KissAction : ActionItemView {

    companion object {
        private const val MAX_POINTERS = 2
    }

    override fun layoutViewId(): Int {
        return R.layout.layout_action_kiss
    }

    override fun onViewCreate(rootView: View, context: Context, behavior: ActionItemViewBehavior) {
        super.onViewCreate(rootView, context, behavior)
        val txtHold = rootView.findViewById<TextView>(R.id.txtHold)

        val viewHold = rootView.findViewById<View>(R.id.viewHold)
        // Captured by the listener below, so kiss is reported only on the first two-pointer event.
        // Later events still reapply the pressed styling.
        var checkTouch = true
        viewHold.setOnTouchListener { _, event ->
            if (event.pointerCount == MAX_POINTERS) {
                viewHold.setBackgroundResource(R.drawable.bg_action_bite_press)
                txtHold.setTextColor(Color.WHITE)
                if (checkTouch) {
                    behavior.onActionItemFinished(ActionType.kiss)
                    checkTouch = false
                }
            }
            // Returning true consumes every event, so the view keeps receiving the rest of the
            // gesture.
            true
        }
    }
}
