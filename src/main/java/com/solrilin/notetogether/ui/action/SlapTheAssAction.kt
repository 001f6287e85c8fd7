/*
 * Uses the same drag rule as the slap action, on the butt-slap layout and reporting
 * ActionType.slapTheAss: reaching progress 70 or more finishes, and releasing below 70 returns the
 * bar to 0.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.view.View
import com.solrilin.notetogether.R
import com.solrilin.notetogether.ui.custom_view.CircularSeekBar
import com.solrilin.notetogether.ui.custom_view.addDash

class SlapTheAssAction: ActionItemView {
    override fun layoutViewId(): Int {
        return R.layout.layout_action_butt_slap
    }

    override fun onViewCreate(rootView: View, context: Context, behavior: ActionItemViewBehavior) {
        super.onViewCreate(rootView, context, behavior)
        val seekBar = rootView.findViewById<CircularSeekBar>(R.id.viewHold)
        seekBar?.run {
            addDash(seekBar)
        }
        seekBar?.setOnSeekBarChangeListener(object: CircularSeekBar.OnCircularSeekBarChangeListener {
            override fun onProgressChanged(
                circularSeekBar: CircularSeekBar,
                progress: Float,
                fromUser: Boolean
            ) {
                // Runs on every progress update at or above 70, so one drag can finish the action
                // repeatedly before release.
                if (progress >= 70f) {
                    behavior.onActionItemFinished(ActionType.slapTheAss)
                }
            }

            override fun onStopTrackingTouch(seekBar: CircularSeekBar?) {
                // If the bar is null, the fallback 1f is under 70, and the nullable assignment in
                // the else branch does nothing.
                if ((seekBar?.progress ?: 1f) >= 70f) {
                    behavior.onActionItemFinished(ActionType.slapTheAss)
                } else {
                    seekBar?.progress = 0f
                }
            }

            override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {
            }
        })
    }
}
