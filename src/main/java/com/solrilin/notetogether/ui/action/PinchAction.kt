/*
 * Finishes the pinch action when two sliders, top and bottom, are both completed close together in
 * time. Each listener stamps its own completion time in a field, then onComplete compares the two
 * stamps. When they do not match, it resets the slider whose slide just ended.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.view.View
import com.ncorti.slidetoact.SlideToActView
import com.solrilin.notetogether.R
import kotlin.math.abs

class PinchAction : ActionItemView {
    override fun layoutViewId(): Int {
        return R.layout.layout_action_pinch
    }

    /**
     * -1 means this slider has not been completed yet in this instance.
     */
    private var topCompleteAt: Long = -1
    private var bottomCompleteAt: Long = -1

    override fun onViewCreate(rootView: View, context: Context, behavior: ActionItemViewBehavior) {
        super.onViewCreate(rootView, context, behavior)

        val viewTop: SlideToActView = rootView.findViewById(R.id.viewHoldTop)
        viewTop.apply {
            this.isAnimateCompletion = false
        }
        val viewBottom: SlideToActView = rootView.findViewById(R.id.viewHoldBottom)
        viewBottom.apply {
            this.isAnimateCompletion = false
        }

        viewTop.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                topCompleteAt = System.currentTimeMillis()
                onComplete(behavior) {
                    view.resetSlider()
                }
            }
        }
        viewBottom.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                bottomCompleteAt = System.currentTimeMillis()
                onComplete(behavior) {
                    view.resetSlider()
                }
            }
        }
    }

    // Both sliders must be completed less than 2 seconds apart.
    private fun onComplete(behavior: ActionItemViewBehavior, resetSlider: () -> Unit) {
        if (topCompleteAt == -1L || bottomCompleteAt == -1L) {
            resetSlider()
        }
        // While one stamp is still -1, the gap is about the whole current time in milliseconds,
        // far over 2000, so the else branch resets the slider. Example: stamps of 5000 and 6500
        // give 1500, which is under 2000, so the action finishes.
        if (abs(topCompleteAt - bottomCompleteAt) < 2 * 1000L) {
            behavior.onActionItemFinished(actionType = ActionType.pinch)
        } else {
            resetSlider()
        }
    }
}
