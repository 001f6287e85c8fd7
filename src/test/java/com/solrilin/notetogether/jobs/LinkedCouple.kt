/*
 * Builds a linked couple as test setup. Ben signs up first, then Anna. Anna is then linked to Ben
 * through `GroupViewModel`, blocking until the link succeeds, and the resulting group id is kept.
 * `note` writes messages into that group on behalf of either partner.
 */
package com.solrilin.notetogether.jobs

import com.solrilin.notetogether.AppRun.Companion.signUp
import com.solrilin.notetogether.await
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.MessageViewModel

/**
 * Two partners who signed up and linked on earlier runs: Ben, and Anna, who stays signed in on
 * this device (so the splash takes her to R.id.home).
 */
class LinkedCouple {
    val ben = signUp("Ben")
    /**
     * Anna signs up after Ben, which leaves her signed in, as the class comment expects.
     */
    val anna = signUp("Anna")
    /**
     * Property initializers run top to bottom, so both uids exist before the link. Constructing a
     * LinkedCouple blocks until a `ResponseHandler.Success` arrives, and its data carries the
     * group id.
     */
    val groupId: String = (GroupViewModel().apply { linkToAnotherUser(anna, ben, true, "link", null) }
        .updateRelationshipResponse.await { it is ResponseHandler.Success } as ResponseHandler.Success).data.groupId

    /** A note written to the couple's group; returns its message id. */
    fun note(senderId: String, content: String, createdTime: Long): String =
        MessageViewModel().apply { sendMessage(senderId, content, groupId, createdTime) }
            .isSendMessageSuccessfully.await()!!.messageId

}
