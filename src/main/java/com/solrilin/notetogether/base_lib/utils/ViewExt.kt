/*
 * View helpers for visibility, debounced clicks and the soft keyboard, plus snapping a
 * RecyclerView item to the top.
 */
package com.solrilin.notetogether.base_lib.utils

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

private const val CLICK_INTERVAL = 600L

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // INVISIBLE keeps the view's space in the layout, unlike gone.
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Clicks that come within CLICK_INTERVAL ms of the last handled one are dropped.
 */
fun View.setOnSingleClickListener(listener: (View) -> Unit) {
    // Each listener has its own timestamp, and starting at -CLICK_INTERVAL lets the first click
    // through even right after boot. With clicks at 1000, 1400 and 1600 ms, the second comes 400
    // ms after the first and is dropped, and the third comes 600 ms after and is handled.
    var lastClickTime = -CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= CLICK_INTERVAL) {
            lastClickTime = now
            listener(it)
        }
    }
}

fun View.setClickWithDebounce(action: (View) -> Unit) = setOnSingleClickListener(action)

fun View.hideKeyBoard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyBoardOf")
fun hideKeyBoard(view: View) = view.hideKeyBoard()

fun View.showKeyBoard(delayMillis: Long) {
    // The delay lets the view be attached and laid out before it takes focus and asks for the
    // keyboard.
    postDelayed({
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }, delayMillis)
}

/**
 * Scrolls smoothly until the item at position is at the start of the list.
 */
fun RecyclerView.smoothSnapToPosition(position: Int) {
    val scroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference() = SNAP_TO_START
        override fun getVerticalSnapPreference() = SNAP_TO_START
    }
    scroller.targetPosition = position
    // Without a layout manager, nothing scrolls.
    layoutManager?.startSmoothScroll(scroller)
}
