/*
 * Cuddle action that finishes as soon as the slider is slid to the end once; unlike caress, it
 * keeps no count and does not reset the slider in its listener.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.view.View
import com.ncorti.slidetoact.SlideToActView
import com.solrilin.notetogether.R

class CuddleAction : ActionItemView {
    override fun layoutViewId(): Int = R.layout.layout_action_cuddle

    override fun onViewCreate(
        rootView: View,
        context: Context,
        behavior: ActionItemViewBehavior
    ) {
        super.onViewCreate(rootView, context, behavior)
        val slideView = rootView.findViewById<SlideToActView>(R.id.viewHold)
        slideView.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                behavior.onActionItemFinished(ActionType.cuddle)
            }
        }
        slideView.isAnimateCompletion = false
    }
}
