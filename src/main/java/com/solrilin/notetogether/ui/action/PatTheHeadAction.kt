/*
 * Finishes the pat-the-head action on the first completed slide of a single SlideToActView.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.view.View
import com.ncorti.slidetoact.SlideToActView
import com.solrilin.notetogether.R

class PatTheHeadAction : ActionItemView {
    override fun layoutViewId(): Int {
        return R.layout.layout_action_pat_the_head
    }

    override fun onViewCreate(rootView: View, context: Context, behavior: ActionItemViewBehavior) {
        super.onViewCreate(rootView, context, behavior)
        val viewHold: SlideToActView = rootView.findViewById(R.id.viewHold)
        viewHold.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                behavior.onActionItemFinished(ActionType.patTheHead)
            }
        }
        // With this off, the slide completes without the library's completion animation. Unlike
        // the two-slide actions, the slider is not reset here.
        viewHold.isAnimateCompletion = false
    }
}
