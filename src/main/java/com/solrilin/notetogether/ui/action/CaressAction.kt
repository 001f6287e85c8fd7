/*
 * Caress action that needs two completed slides before it finishes. Each completed slide
 * increments countPullDown and resets the slider. On the second slide the action finishes and the
 * count returns to zero, so the next pair starts fresh.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.view.View
import com.ncorti.slidetoact.SlideToActView
import com.solrilin.notetogether.R

class CaressAction : ActionItemView {
    override fun layoutViewId(): Int = R.layout.layout_action_caress

    companion object {
        private const val MAX_NUMBER_PULL_DOWN_TO_ACTION = 2
    }

    /**
     * The count lives on the instance and is not reset in onViewCreate, so a partial count carries
     * over if the view is created again.
     */
    private var countPullDown = 0
    override fun onViewCreate(
        rootView: View,
        context: Context,
        behavior: ActionItemViewBehavior
    ) {
        super.onViewCreate(rootView, context, behavior)
        val slideView = rootView.findViewById<SlideToActView>(R.id.viewHold)
        slideView.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                countPullDown++
                view.resetSlider()
                if (countPullDown >= MAX_NUMBER_PULL_DOWN_TO_ACTION) {
                    behavior.onActionItemFinished(ActionType.caress)
                    countPullDown = 0
                }
            }
        }
        slideView.isAnimateCompletion = false
    }
}
