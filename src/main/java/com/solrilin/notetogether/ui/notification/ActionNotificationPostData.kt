/*
 * Builds the JSON request body for an action notification: receiver ids, title and body at the top
 * level, a data object carrying the type, the sender and the action fields, and a validation flag.
 */
package com.solrilin.notetogether.ui.notification

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solrilin.notetogether.base_lib.data.model.NotificationType

class ActionNotificationPostData : NotificationPostData() {
    var actionType: String? = null
    var actionId: String? = null

    override fun buildParams(): JsonObject? {
        // Returns null when title, body or sender is null or empty, or when the receiver list is
        // empty or starts with null.
        if (title.isNullOrEmpty()) return null
        if (body.isNullOrEmpty()) return null
        if (listReceiverId.firstOrNull() == null) return null
        if (senderId.isNullOrEmpty()) return null
        val data = JsonObject()
        val receivers = JsonArray()
        for (item in listReceiverId) {
            receivers.add(item)
        }
        data.add("receiverIDs", receivers)
        data.addProperty("title", title ?: "")
        data.addProperty("body", body ?: "")

        val dataMap = JsonObject()
        dataMap.addProperty("type", NotificationType.ACTION.value)
        dataMap.addProperty("senderID", senderId ?: "")
        // A null actionType or actionId is written as JSON null.
        dataMap.addProperty("actionType", actionType)
        dataMap.addProperty("actionID", actionId)

        data.add("data", dataMap)

        val param = JsonObject()
        param.addProperty("isReceivedActionNoti", true)
        data.add("validation", param)
        return data
    }
}
