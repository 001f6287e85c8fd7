/*
 * Finishes the pat-softly action after the slider has been completed twice in the same view,
 * resetting the slider after every slide so it can be pulled again.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.view.View
import com.ncorti.slidetoact.SlideToActView
import com.solrilin.notetogether.R

class PatSoftlyAction : ActionItemView {
    override fun layoutViewId(): Int {
        return R.layout.layout_action_pat_softly
    }

    companion object {
        private const val MAX_NUMBER_PULL_DOWN_TO_ACTION = 2
    }

    override fun onViewCreate(rootView: View, context: Context, behavior: ActionItemViewBehavior) {
        super.onViewCreate(rootView, context, behavior)
        val viewHold: SlideToActView = rootView.findViewById(R.id.viewHold)
        // Local to this onViewCreate call and captured by the listener, so it starts at 0 for each
        // view. The equality check means a third or later slide does not finish again.
        var count = 0
        viewHold.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                count += 1
                if (count == MAX_NUMBER_PULL_DOWN_TO_ACTION) {
                    behavior.onActionItemFinished(ActionType.patSoftly)
                }
                view.resetSlider()
            }
        }
        viewHold.isAnimateCompletion = false
    }
}
