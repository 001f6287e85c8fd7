/*
 * Returns the width at index 0 and the height at index 1, in the current orientation.
 */
package com.solrilin.notetogether.base_lib.utils

import android.content.Context

object ScreenSizeUtils {
    /**
     * The screen's width and height in pixels.
     */
    fun getScreenSize(context: Context): IntArray {
        val metrics = context.resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}
