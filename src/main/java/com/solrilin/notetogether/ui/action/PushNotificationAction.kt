/*
 * Turns an ActionResult into a notification payload naming the sender, receiver, action id and
 * action type. It uses a localized title and builds the body from the sender's name and the
 * action's message string.
 */
package com.solrilin.notetogether.ui.action

import android.content.res.Resources
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.ui.notification.ActionNotificationPostData
import com.solrilin.notetogether.ui.notification.NotificationPostData
import com.solrilin.notetogether.viewmodel.ActionResult

object PushNotificationAction {

    fun makeNotificationPost(resources: Resources, data: ActionResult): NotificationPostData? {
        return makeNotificationPost(
            resources,
            data.actionId,
            data.sender,
            data.receiver,
            data.actionItem
        )
    }

    private fun makeNotificationPost(
        resources: Resources,
        actionID: String,
        sender: UserInfo?,
        receiver: UserInfo,
        actionItem: ActionItem
    ): NotificationPostData? {
        // Without a sender there is no sender id or name, so no notification is built and callers
        // get null.
        if (sender == null) {
            return null
        }
        val data = ActionNotificationPostData()
        data.title = resources.getString(R.string.title_notification_action)
        // A null display name becomes an empty string, which leaves the body starting with a space
        // before the message.
        data.body = "${sender.displayName ?: ""} ${resources.getString(actionItem.actionMessage)}"

        data.listReceiverId = arrayListOf(receiver.userID)
        data.senderId = sender.userID
        data.actionId = actionID
        data.actionType = actionItem.type.name
        return data
    }

}
