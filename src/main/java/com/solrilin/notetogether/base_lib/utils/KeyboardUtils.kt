/*
 * Detects the soft keyboard by comparing the window's visible frame with the root's full height on
 * every layout pass. Each toggle listener gets its own layout listener on the activity's content
 * view, and the pair is recorded so that removal detaches exactly that one.
 */
package com.solrilin.notetogether.base_lib.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells listeners when the soft keyboard opens or closes, from the visible height of the
 * activity's window.
 */
object KeyboardUtils {
    interface SoftKeyboardToggleListener {
        fun onToggleSoftKeyboard(isVisible: Boolean)
    }

    private val listeners = HashMap<SoftKeyboardToggleListener, Pair<View, ViewTreeObserver.OnGlobalLayoutListener>>()

    fun addKeyboardToggleListener(activity: Activity, listener: SoftKeyboardToggleListener) {
        // Dropping any earlier registration first means that adding the same listener twice
        // replaces it rather than stacking a second.
        removeKeyboardToggleListener(listener)
        val root = activity.findViewById<View>(android.R.id.content)
        // Null until the first layout pass, so that pass always reports the current state.
        var wasVisible: Boolean? = null
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visibleFrame = Rect()
            root.getWindowVisibleDisplayFrame(visibleFrame)
            // A keyboard takes more than a quarter of the screen.
            val isVisible = root.rootView.height - visibleFrame.height() > root.rootView.height / 4
            if (isVisible != wasVisible) {
                wasVisible = isVisible
                listener.onToggleSoftKeyboard(isVisible)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        listeners[listener] = root to layoutListener
    }

    fun removeKeyboardToggleListener(listener: SoftKeyboardToggleListener) {
        listeners.remove(listener)?.let { (root, layoutListener) ->
            root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }
}
