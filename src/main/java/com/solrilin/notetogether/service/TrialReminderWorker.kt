/*
 * Runs as a WorkManager job that posts a one-time reminder notification. doWork reads a stored
 * timestamp and the premium flag from IStorage, shifts the timestamp 60 hours forward, and acts
 * only when that moment falls on today's date. It then clears the timestamp and builds the message
 * from the worker's input data plus a formatted time. createNotification wraps title and message
 * in a Notification entry, serializes it with Gson and hands it to NotificationManger.
 */
package com.solrilin.notetogether.service

import android.content.Context
import android.text.format.DateUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.solvaza.library.managers.NotificationManger
import com.google.gson.Gson
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.Notification
import com.solrilin.notetogether.base_lib.data.model.NotificationType
import java.text.SimpleDateFormat
import java.util.Calendar
import org.koin.core.KoinComponent
import org.koin.core.inject

class TrialReminderWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    // Resolved through a throwaway KoinComponent so the worker itself stays plain
    val pref: IStorage = object : KoinComponent {
        val value: IStorage by inject()
    }.value

    override fun doWork(): Result {
        val triggerTimestamp = pref.getLong("CLICK_BUY_TRIAL_TIME_STAMP", 0L)
        val currentDate = Calendar.getInstance().apply { timeInMillis = triggerTimestamp }
        // A timestamp at 10:00 on Monday becomes 22:00 on Wednesday, and isToday compares only
        // that calendar day with the current one.
        currentDate.add(Calendar.HOUR, 60)
        val todayOneHour = DateUtils.isToday(currentDate.timeInMillis)
        if (pref.getBoolean("HAS_PREMIUM", false)
            && triggerTimestamp > 0L && todayOneHour
        ) {
            // Resetting to 0 fails the triggerTimestamp > 0 check on later runs, so the reminder
            // is sent once.
            pref.setLong("CLICK_BUY_TRIAL_TIME_STAMP", 0L)
            val title = inputData.getString("title").toString()
            val spf = SimpleDateFormat("HH:mm, MMM dd yyyy")
            // The shown time is 72 hours after the stored timestamp in total: 60 added above, then
            // 12 here.
            currentDate.add(Calendar.HOUR, 12)
            val message = inputData.getString("message") + " " + spf.format(currentDate.time)
            createNotification(title, message)
        }

        return Result.success()
    }

    private fun createNotification(title: String, message: String) {
        val notification = Notification(
            NotificationType.REMINDER.value, title, message
        )
        val notificationBody = Gson().toJson(notification)
        NotificationManger.sendNotification(
            title,
            message,
            "com.solrilin.notetogether.OPEN_ACTIVITY_PENDING",
            notificationBody,
            null
        )
    }
}
