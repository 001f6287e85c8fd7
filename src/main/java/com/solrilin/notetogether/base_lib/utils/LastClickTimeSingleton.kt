/*
 * Holds one process-wide click timestamp, read and written through its field or its accessors.
 */
package com.solrilin.notetogether.base_lib.utils

/**
 * The last handled click time (SystemClock.elapsedRealtime), shared by the direct-store screens.
 */
object LastClickTimeSingleton {
    @JvmField
    var lastClickTime = 0L

    fun getLastClickTime() = lastClickTime

    fun setLastClickTime(time: Long) {
        lastClickTime = time
    }
}
