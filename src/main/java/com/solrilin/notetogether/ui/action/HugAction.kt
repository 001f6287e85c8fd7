/*
 * Implements the hug action as two slide-to-act controls, each stamping its completion time into a
 * field the two listeners share. Both listeners then run one check on those two times. If the
 * times are close enough, hug is reported to the behavior. Otherwise the slider that just finished
 * is reset.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.view.View
import com.ncorti.slidetoact.SlideToActView
import com.solrilin.notetogether.R
import kotlin.math.abs

class HugAction : ActionItemView {

    /**
     * -1 means that slider has not been completed yet. Neither field is cleared after a check, so
     * each check compares the latest completion of each slider.
     */
    private var startCompleteAt = -1L
    private var endCompleteAt = -1L

    override fun layoutViewId(): Int {
        return R.layout.layout_action_hug
    }

    override fun onViewCreate(rootView: View, context: Context, behavior: ActionItemViewBehavior) {
        super.onViewCreate(rootView, context, behavior)

        val viewHoldStart = rootView.findViewById<SlideToActView>(R.id.viewHoldStart)
        viewHoldStart.isAnimateCompletion = false

        val viewHoldEnd = rootView.findViewById<SlideToActView>(R.id.viewHoldEnd)
        viewHoldEnd.isAnimateCompletion = false

        viewHoldStart.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                startCompleteAt = System.currentTimeMillis()
                onComplete(behavior) {
                    view.resetSlider()
                }
            }
        }
        viewHoldEnd.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                endCompleteAt = System.currentTimeMillis()
                onComplete(behavior) {
                    view.resetSlider()
                }
            }
        }
    }

    // Both sliders must be completed within 2 seconds of each other
    private fun onComplete(behavior: ActionItemViewBehavior, resetSlider: () -> Unit) {
        if (startCompleteAt == -1L || endCompleteAt == -1L) {
            resetSlider()
        }

        // Example: start completed at 10000 ms and end at 11500 ms gives 1500, so hug is reported.
        // End at 12500 ms gives 2500, and the slider that just finished is slid back.
        if (abs(startCompleteAt - endCompleteAt) < 2000) {
            behavior.onActionItemFinished(ActionType.hug)
        } else {
            resetSlider()
        }
    }
}
