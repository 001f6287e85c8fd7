/*
 * A singleton that holds at most one partial wake lock. acquire drops the previous lock reference
 * before taking a new lock with a timeout. release frees the lock only if it is still held, then
 * clears the reference.
 */
package com.solrilin.notetogether.widget

import android.content.Context
import android.os.PowerManager

/**
 * Keeps the CPU awake while MissService counts today's misses; one lock at a time.
 */
object WakeLocker {
    private var wakeLock: PowerManager.WakeLock? = null

    fun acquire(context: Context) {
        wakeLock?.release()
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The timeout frees the lock even if the count never finishes.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "notetogether:miss")
            .apply { acquire(60 * 1000L) }
    }

    fun release() {
        // The isHeld check skips release for a lock that has already timed out.
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
    }
}
