/*
 * Turns a launch Intent into a Notification and routes it to an AppNotificationBehavior by type.
 * The JSON comes either from the BUNDLE_DATA string extra or, when that is absent or empty, from
 * the intent's other string extras, and Gson parses it. handleNotificationFromIntent parses the
 * notification, dispatches it, then records it in a process-wide list. Callers can check that list
 * through skipNotification until clearNotifications empties it, which keeps state shared across
 * every caller of this singleton object.
 */
package com.solrilin.notetogether.ui.notification

import android.content.Intent
import android.os.Bundle
import co.solvaza.library.BUNDLE_DATA
import co.solvaza.library.extension.gsonInstance
import com.google.gson.JsonObject
import com.solrilin.notetogether.base_lib.data.local.entry.Notification
import com.solrilin.notetogether.base_lib.data.model.NotificationType
import timber.log.Timber

object AppNotificationFactory {
    /**
     * Notifications already handled in this process; contains relies on Notification's equality.
     */
    private val listNotification = ArrayList<Notification>()

    fun getNotificationFromIntent(intent: Intent?): Notification? {
        if (intent == null) {
            return null
        }
        // A missing extra becomes an empty string, which selects the fallback that rebuilds the
        // JSON from the remaining extras.
        val notificationAsString = intent.getStringExtra(BUNDLE_DATA) ?: ""
        val notificationAsJson = if (notificationAsString.isEmpty()) {
            jsonDataFromIntent(intent)
        } else {
            notificationAsString
        } ?: return null
        Timber.d("AppNotificationFactory $notificationAsJson")
        return try {
            val notification = gsonInstance.fromJson(
                notificationAsJson,
                Notification::class.java
            )
            // A parsed notification without a type counts as no notification, and so does any
            // parse failure.
            if (!notification.type.isNullOrEmpty()) {
                return notification
            } else {
                null
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            null
        }
    }

    fun skipNotification(notification: Notification): Boolean {
        return listNotification.contains(notification)
    }

    fun clearNotifications() {
        listNotification.clear()
    }

    fun handleNotificationFromIntent(intent: Intent?, notificationBehavior: AppNotificationBehavior?) {
        if (intent == null) {
            return
        }
        val notification = getNotificationFromIntent(intent)
        if(notification != null) {
            navigateNotification(notification, notificationBehavior)
            // Recorded after dispatch, whether or not any callback ran for its type.
            listNotification.add(notification)
        }
    }

    private fun navigateNotification(notification: Notification?, notificationBehavior: AppNotificationBehavior?) {
        if (notification == null) return
        val type = notification.type ?: return

        when {
            // Link
            type == NotificationType.LINK.value -> {
                notificationBehavior?.onLink(notification)
            }

            // Reaction.
            type == NotificationType.REACTION.value -> {
                // Reaction and new-note notifications are dropped without a callback when
                // messageID is null; unknown types match no branch.
                notification.messageID ?: return
                notificationBehavior?.onReaction(notification)
            }

            // Reminder.
            type == NotificationType.REMINDER.value -> {
                notificationBehavior?.onReminder(notification)
            }

            // New note.
            type == NotificationType.NEW_NOTE.value -> {
                notification.messageID ?: return
                notificationBehavior?.onNewNote(notification)
            }

            // Action.
            type == NotificationType.ACTION.value -> {
                notificationBehavior?.onAction(notification)
            }

            // Reminder trial.
            type == NotificationType.REMINDER_TRIAL.value -> {
                notificationBehavior?.onReminderTrial(notification)
            }
        }
    }

    private fun jsonDataFromIntent(intent: Intent?): String? {
        fun buildJsonData(bundle: Bundle?): String? {
            if (bundle != null) {
                val data = JsonObject()
                val keys = bundle.keySet()
                for (items in keys) {
                    // Only String values are copied; extras {type="link", count=3} become
                    // {"type":"link"}.
                    val tempData = bundle[items]
                    if(tempData is String) {
                        data.addProperty(items, tempData)
                    }
                }
                return try {
                    return gsonInstance.toJson(data)
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }

            } else {
                return null
            }
        }
        val extra = intent?.extras
        return buildJsonData(extra)
    }
}
