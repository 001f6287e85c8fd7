package com.solrilin.notetogether.base_lib.data.local.entry

import java.io.Serializable

/**
 * A note scheduled for later sending, stored in the `schedules` collection; times are in seconds.
 */
data class Schedule(
    var scheduleID: String? = null,
    var content: String? = null,
    var createdTime: Long? = null,
    var scheduledTime: Long = 0L,
    var senderID: String? = null,
    var groupID: String? = null,
    var receivedUsers: ArrayList<UserInfo> = ArrayList(),
) : Serializable
