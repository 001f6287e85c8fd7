/*
 * Applies a schedule pick: stores the time and the receivers on the fragment, and asks for send
 * confirmation when anyone was chosen.
 */
package com.solrilin.notetogether.ui.editnote

import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo

import java.util.ArrayList

class ScheduleSelectionAction(private val fragment: CreateMessageFragment) :
    (ArrayList<UserInfo>, Long) -> Unit {
    override fun invoke(
        friendList: ArrayList<UserInfo>,
        timeStamp: Long
    ) {
        // the picked time comes in milliseconds and is stored in seconds
        fragment.scheduledTime = timeStamp / 1000
        fragment.receivedList = friendList
        // An empty list still updates the time and the receiver list, but shows no confirmation.
        if (friendList.isNotEmpty()) {
            fragment.confirmSendMessage()
        }
    }
}
