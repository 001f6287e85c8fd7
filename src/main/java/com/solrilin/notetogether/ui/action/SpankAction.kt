/*
 * Finishes the spank action on the third tap of the center view, showing the tap count and a
 * pressed look on each tap.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solrilin.notetogether.R

class SpankAction : ActionItemView {
    override fun layoutViewId(): Int {
        return R.layout.layout_action_spank
    }

    override fun onViewCreate(rootView: View, context: Context, behavior: ActionItemViewBehavior) {
        super.onViewCreate(rootView, context, behavior)
        val txtCenter = rootView.findViewById<TextView>(R.id.txtCenter)
        val viewCenter = rootView.findViewById<View>(R.id.viewCenter)
        // Captured by the click listener, so the count lasts as long as this view setup and starts
        // at 0 on each onViewCreate.
        var count = 0
        var r = Runnable {
            viewCenter.setBackgroundResource(R.drawable.bg_action_bite_normal)
            txtCenter.setTextColor(ContextCompat.getColor(context, R.color.normal_action_item_view))
            txtCenter.setText(R.string.tap)
        }
        viewCenter.setOnClickListener {
            count += 1
            viewCenter.setBackgroundResource(R.drawable.bg_action_bite_press)
            txtCenter.setTextColor(Color.WHITE)
            txtCenter.text = "$count"
            if (count == 3) {
                behavior.onActionItemFinished(ActionType.spank)
            } else {
                // Taps before the third restore the normal look and tap text 500 ms later. The
                // third tap posts nothing, so its count stays on screen.
                rootView.postDelayed(r, 500L)
            }
        }
    }
}
