/*
 * Callbacks carrying a parent's scroll offsets, overscroll offsets, and the start and cancel of
 * overscroll.
 */
package com.solrilin.notetogether.ui.custom_view.overscrollview

import android.view.ViewGroup

interface OverScrollListener {
    fun onScroll(parent: ViewGroup, scrollX: Int, scrollY: Int)

    fun onOverScroll(parent: ViewGroup, overscrollX: Int, overscrollY: Int)

    fun onOverScrollStart(parent: ViewGroup)

    fun onOverScrollCancel(parent: ViewGroup)
}
