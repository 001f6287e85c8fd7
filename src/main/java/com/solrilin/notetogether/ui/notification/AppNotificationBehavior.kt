/*
 * Callbacks per notification type that AppNotificationFactory dispatches to; each one has an empty
 * default, so implementers override only the types they handle.
 */
package com.solrilin.notetogether.ui.notification

import com.solrilin.notetogether.base_lib.data.local.entry.Notification

interface AppNotificationBehavior {
    fun onLink(notification: Notification) {}
    fun onReaction(notification: Notification) {}
    fun onReminder(notification: Notification) {}
    fun onNewNote(notification: Notification) {}
    fun onAction(notification: Notification) {}
    fun onReminderTrial(notification: Notification) {}
}
