/*
 * Schedules and cancels a one-shot wake-up broadcast to MissService about three seconds ahead.
 * Both methods build the same broadcast PendingIntent, so cancelAlarmManager removes whatever
 * setAlarmManager queued.
 */
package com.solrilin.notetogether.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar

class AlarmHandler(private val context: Context) {

    fun setAlarmManager() {
        val intent = Intent(context, MissService::class.java)
        // Request code 2 and the MissService intent must stay identical in both methods, or cancel
        // would not match the scheduled alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 2, intent, PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?

        val calendar = Calendar.getInstance()
        val time = calendar.timeInMillis + (3 * 1000).toLong()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 this alarm may also fire while the device is idle.
            alarmManager?.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        } else {
            alarmManager?.set(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        }
    }

    fun cancelAlarmManager() {
        val intent = Intent(context, MissService::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 2, intent, PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?

        alarmManager?.cancel(pendingIntent)
    }
}
