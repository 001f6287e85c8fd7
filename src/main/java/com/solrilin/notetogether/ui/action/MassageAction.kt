/*
 * Drives a two-dial gesture: each CircularSeekBar counts as done once its progress reaches 70, and
 * the action finishes only when both dials are done close together in time. Both dials share this
 * object as listener, and the completion timestamps in the fields link separate touches. A dial
 * that is done but unmatched snaps back to 0.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.view.View
import com.solrilin.notetogether.R
import com.solrilin.notetogether.ui.custom_view.CircularSeekBar
import com.solrilin.notetogether.ui.custom_view.addDash
import kotlin.math.abs

class MassageAction : ActionItemView, CircularSeekBar.OnCircularSeekBarChangeListener {
    override fun layoutViewId(): Int {
        return R.layout.layout_action_message
    }

    /**
     * Kept from onViewCreate so that markTimeComplete can report the finish; while it is null,
     * finishing does nothing.
     */
    private var completeBehavior: ActionItemViewBehavior? = null
    /**
     * Completion time in milliseconds; DEFAULT_START_AT means this dial has not been completed
     * since the last finish.
     */
    private var onStartCompleteAt = DEFAULT_START_AT
    private var onEndCompleteAt = DEFAULT_START_AT

    override fun onViewCreate(rootView: View, context: Context, behavior: ActionItemViewBehavior) {
        super.onViewCreate(rootView, context, behavior)
        this.completeBehavior = behavior

        val startSeekBar = rootView.findViewById<CircularSeekBar>(R.id.viewStart)
        startSeekBar?.run {
            addDash(this)
            setOnSeekBarChangeListener(this@MassageAction)
        }

        val endSeekBar = rootView.findViewById<CircularSeekBar>(R.id.viewEnd)
        endSeekBar?.run {
            addDash(this)
            setOnSeekBarChangeListener(this@MassageAction)
        }
    }

    override fun onProgressChanged(
        circularSeekBar: CircularSeekBar,
        progress: Float,
        fromUser: Boolean
    ) {
        // Runs on every progress report at or above 70, so markTimeComplete can run before the
        // finger lifts.
        if (progress >= 70f) {
            markTimeComplete(circularSeekBar)
        }
    }

    private fun resetTouch(seekBar: CircularSeekBar?) {
        seekBar?.progress = 0f
    }

    override fun onStopTrackingTouch(seekBar: CircularSeekBar?) {
        // A null bar falls back to 1f, which is below 70, and resetTouch ignores null.
        if ((seekBar?.progress ?: 1f) >= 70f) {
            markTimeComplete(seekBar)
        } else {
            resetTouch(seekBar)
        }
    }

    // Both seek bars must be completed within 2 seconds of each other.
    private fun markTimeComplete(seekBar: CircularSeekBar?) {
        when (seekBar?.id ?: 0) {
            R.id.viewStart -> {
                onStartCompleteAt = System.currentTimeMillis()
            }
            R.id.viewEnd -> {
                onEndCompleteAt = System.currentTimeMillis()
            }
        }

        val startTime = this.onStartCompleteAt.takeIf { it != DEFAULT_START_AT }
        val endTime = this.onEndCompleteAt.takeIf { it != DEFAULT_START_AT }

        if (startTime == null || endTime == null) {
            resetTouch(seekBar)
        } else if (abs(endTime - startTime) <= 2000L) {
            onStartCompleteAt = DEFAULT_START_AT
            onEndCompleteAt = DEFAULT_START_AT
            resetTouch(seekBar)
            completeBehavior?.onActionItemFinished(ActionType.massage)
        } else {
            resetTouch(seekBar)
        }
    }

    override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {

    }

    companion object {
        private const val DEFAULT_START_AT = -1L
    }
}
