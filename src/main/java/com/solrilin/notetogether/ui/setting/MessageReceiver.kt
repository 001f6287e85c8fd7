/*
 * Handles broadcasts that carry a Freshchat event, and on a message-sent event may post one
 * automatic support message through ChatManager. Two stored values control this. A boolean flag
 * lets the trigger pass only while it is unset. A timestamp then decides whether the message is
 * actually sent. Both dependencies are injected from Koin.
 */
package com.solrilin.notetogether.ui.setting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateUtils
import co.solvaza.library.extension.getApplicationName
import co.solvaza.library.managers.ChatManager
import com.freshchat.consumer.sdk.Freshchat
import com.solrilin.notetogether.base_lib.data.local.IStorage
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class MessageReceiver : BroadcastReceiver() {
    // Resolved from Koin when the receiver is created
    private val pref: IStorage = object : KoinComponent {
        val value: IStorage by inject()
    }.value
    private val chatManager: ChatManager = object : KoinComponent {
        val value: ChatManager by inject()
    }.value

    override fun onReceive(context: Context, intent: Intent?) {
        // Without extras there is no bundle to parse, so the broadcast is ignored.
        if (intent?.extras != null) {
            val freshchatNotificationEvent = Freshchat.getEventFromBundle(intent.extras!!)
            freshchatNotificationEvent?.let { event ->
                Timber.d("Name = ${event.eventName.name}")
                // The event enum's name is compared as a string. An unset flag reads as false, so
                // the first matching event passes.
                if (event.eventName.name == "FCEventMessageSent" && !pref.getBoolean(
                        ALREADY_SENT_FIRST_MESSAGE,
                        false
                    )
                ) {
                    // The flag is stored before the send is attempted, so this branch will not run
                    // again even if the timestamp check below skips the send.
                    pref.setBoolean(ALREADY_SENT_FIRST_MESSAGE, true)
                    sendAutoMessage(context.applicationContext.getApplicationName())
                }
            }
        }
    }

    private fun sendAutoMessage(appName: String) {
        val messageContent = "I need Support in ${appName}_App version 5.1.9_System version ${Build.VERSION.SDK_INT}"
        val c = Calendar.getInstance()
        c.time = Date()
        // If no timestamp is stored, the default is the current time, which is today, so the
        // message is sent and tomorrow's time is stored. A later call on the same day then reads
        // tomorrow's time and skips the send.
        if (DateUtils.isToday(pref.getLong(SUPPORT_TIME_STAMP, c.timeInMillis))) {
            c.add(Calendar.DATE, 1)
            pref.setLong(SUPPORT_TIME_STAMP, c.timeInMillis)
            chatManager.sendMessage("note_it", messageContent)
        }
    }

    companion object {
        private const val ALREADY_SENT_FIRST_MESSAGE = "ALREADY_SENT_FIRST_MESSAGE"
        private const val SUPPORT_TIME_STAMP = "SUPPORT_TIME_STAMP"
    }
}
