/*
 * Shows a reminder notification, built from the worker's "title" and "message" input, on a
 * schedule kept in storage. The first reminder falls three days after the stored
 * REMINDER_TIME_STAMP and clears IS_SHOW_REMIND_FIRST. Each later one falls ten days after the
 * stamp and moves the stamp to that day. The worker only checks whether the target day is today,
 * so it has to run on that day to fire. A stamp of zero or less shows nothing, and the result is
 * always success.
 */
package com.solrilin.notetogether.service

import android.content.Context
import android.text.format.DateUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.solvaza.library.managers.NotificationManger
import com.google.gson.Gson
import com.solrilin.notetogether.base_lib.data.local.entry.Notification
import com.solrilin.notetogether.base_lib.data.model.NotificationType
import java.util.Calendar
import java.util.Date

class NoteReminderWorker(private val context: Context, private val workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    val pref = KoinInstanceHolder().value

    override fun doWork(): Result {
        val lastTimeStamp = pref.getLong("REMINDER_TIME_STAMP")
        val nextDateCal = Calendar.getInstance()
        nextDateCal.time = Date(lastTimeStamp)
        // Three days past the stamp is the first reminder's day, and the else branch adds seven
        // more to it.
        nextDateCal.add(Calendar.DAY_OF_MONTH, 3)
        if (lastTimeStamp > 0) {
            if (pref.getBoolean("IS_SHOW_REMIND_FIRST", true)) {
                if (DateUtils.isToday(nextDateCal.timeInMillis)) {
                    createNotification(
                        inputData.getString("title").toString(),
                        inputData.getString("message").toString()
                    )
                    pref.setBoolean("IS_SHOW_REMIND_FIRST", false)
                }
            } else {
                // A stamp on day 0 gives the first reminder on day 3 and the next on day 10.
                // Saving day 10 as the stamp puts the one after on day 20.
                nextDateCal.add(Calendar.DAY_OF_MONTH, 7)
                if (DateUtils.isToday(nextDateCal.timeInMillis)) {
                    createNotification(
                        inputData.getString("title").toString(),
                        inputData.getString("message").toString()
                    )
                    pref.setLong("REMINDER_TIME_STAMP", nextDateCal.timeInMillis)
                }
            }
        }

        return Result.success()
    }

    private fun createNotification(title: String, message: String) {
        val notificationData = Notification(
            NotificationType.REMINDER.value,
            title,
            message,
        )
        // The REMINDER-typed entry is serialized to JSON and passed to NotificationManger together
        // with the action string.
        val notificationDataJson = Gson().toJson(notificationData)
        NotificationManger.sendNotification(
            title,
            message,
            "com.solrilin.notetogether.OPEN_ACTIVITY_PENDING",
            notificationDataJson,
            null
        )
    }
}
