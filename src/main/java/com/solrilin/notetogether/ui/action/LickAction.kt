/*
 * Implements the lick action with a single slide-to-act control. Its completion reports lick to
 * the behavior right away, with the completion animation turned off and no second condition to
 * meet.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.view.View
import com.ncorti.slidetoact.SlideToActView
import com.solrilin.notetogether.R

class LickAction : ActionItemView {

    override fun layoutViewId(): Int {
        return R.layout.layout_action_lick
    }

    override fun onViewCreate(rootView: View, context: Context, behavior: ActionItemViewBehavior) {
        super.onViewCreate(rootView, context, behavior)
        val viewHoldView = rootView.findViewById<SlideToActView>(R.id.viewHold)
        viewHoldView.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                behavior.onActionItemFinished(ActionType.lick)
            }
        }
        viewHoldView.isAnimateCompletion = false
    }
}
