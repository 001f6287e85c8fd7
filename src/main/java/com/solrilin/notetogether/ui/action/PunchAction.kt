/*
 * Finishes the punch action on a single tap of the hold view, switching the view to its pressed
 * look first.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.solrilin.notetogether.R

internal class PunchAction: ActionItemView {
    override fun layoutViewId(): Int {
        return R.layout.layout_action_punch
    }

    override fun onViewCreate(rootView: View, context: Context, behavior: ActionItemViewBehavior) {
        super.onViewCreate(rootView, context, behavior)
        val txtHold = rootView.findViewById<TextView>(R.id.txtHold)
        val viewHold = rootView.findViewById<View>(R.id.viewHold)
        // Each tap reports the finish again, and the pressed background and white text are not
        // restored here.
        viewHold.setOnClickListener {
            viewHold.setBackgroundResource(R.drawable.bg_action_bite_press)
            txtHold.setTextColor(Color.WHITE)
            behavior.onActionItemFinished(ActionType.punch)
        }
    }
}
