/*
 * Contract for an action's view: give a layout id, then set up the inflated root.
 */
package com.solrilin.notetogether.ui.action

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes

interface ActionItemView {
    @LayoutRes
    fun layoutViewId(): Int = 0

    fun onViewCreate(rootView: View, context: Context, behavior: ActionItemViewBehavior) {

    }
}
