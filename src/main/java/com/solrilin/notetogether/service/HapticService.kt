/*
 * Plays an action's frame list as a one-shot vibration. vibrate turns the gaps between consecutive
 * frames into millisecond durations and hands them to the device vibrator as a waveform, after
 * cancelling any vibration already running. A missing context, action or vibrator, or a pattern
 * with no gaps, makes it return without vibrating, and errors from the vibrator are logged, not
 * thrown.
 */
package com.solrilin.notetogether.service

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat
import com.solrilin.notetogether.ui.action.ActionItem
import timber.log.Timber

class HapticService {
    companion object {
        /**
         * Frame gaps are scaled as if NUM_FRAMES frames span this many milliseconds, so one frame
         * lasts about 16.7 ms.
         */
        private const val MS_TIME_DURATION_ANIM = 2000L

        private const val NUM_FRAMES = 120
        /**
         * Passed as the repeat index so the waveform plays once.
         */
        private const val NO_REPEAT = -1

        fun vibrate(context: Context?, actionItem: ActionItem?) {
            context ?: return
            val vibrator = getVibrator(context) ?: return

            actionItem ?: return

            val timingPattern = toTimingPattern(actionItem)
            if (timingPattern.isEmpty()) return

            cancel(context)

            try {
                // Both paths read the timings as alternating off and on durations, starting with
                // an off delay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(
                        VibrationEffect.createWaveform(
                            timingPattern.toLongArray(),
                            NO_REPEAT
                        )
                    )
                } else {
                    vibrator.vibrate(timingPattern.toLongArray(), NO_REPEAT)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        fun cancel(context: Context?) {
            val vibrator = getVibrator(context) ?: return

            try {
                vibrator.cancel()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        private fun getVibrator(context: Context?): Vibrator? {
            val context = context ?: return null
            // Yields null when the service is absent or the device has no vibrator, which makes
            // vibrate and cancel return early.
            return ContextCompat.getSystemService(context, Vibrator::class.java)?.takeIf {
                it.hasVibrator()
            }
        }

        private fun toTimingPattern(actionItem: ActionItem): ArrayList<Long> {
            val listFrame = actionItem.listFrame
            return toTimingPattern(listFrame)
        }

        private fun toTimingPattern(listFrame: ArrayList<Int>): ArrayList<Long> {
            val timingPattern = arrayListOf<Long>()

            // n frames yield n-1 timings, so fewer than two frames give an empty list.
            for (i in 1 until listFrame.size) {
                val frame = listFrame[i]
                val prevFrame = listFrame[i - 1]
                // Frames 0, 60, 90 give (60-0)*2000/120 = 1000 and (90-60)*2000/120 = 500; the
                // Long division truncates, so a one-frame gap gives 16.
                val timingValue = (frame - prevFrame) * MS_TIME_DURATION_ANIM / NUM_FRAMES
                timingPattern.add(timingValue)
            }

            return timingPattern
        }
    }
}
