/*
 * Decides whether the device counts as low on memory, from ActivityManager's current low-memory
 * flag or its low-RAM device class.
 */
package com.solrilin.notetogether.manager

import android.app.ActivityManager
import android.content.Context
import timber.log.Timber

object MemoryInfoHelper {
    fun isLowMemory(context: Context?): Boolean {
        val service = context?.getSystemService(Context.ACTIVITY_SERVICE)
        val activityManager = service as? ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        try {
            activityManager?.getMemoryInfo(memoryInfo)
        } catch (e: Exception) {
            // If the query throws, this reports not low, even on a low-RAM device.
            return false
        }
        // A null context or a missing ActivityManager counts as a low-RAM device, so the method
        // returns true.
        val isLowRamDevice = activityManager?.isLowRamDevice ?: true
        Timber.v(
            "totalMemory ${memoryInfo.totalMem}, lowMemory ${memoryInfo.lowMemory}, availMem ${memoryInfo.availMem}"
        )
        if (memoryInfo.lowMemory || isLowRamDevice) {
            return true
        }
        return false
    }
}
