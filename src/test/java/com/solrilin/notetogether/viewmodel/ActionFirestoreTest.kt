/*
 * Exercises ActionFirestore directly against Firestore, without the app UI. The test sends an
 * action, reads a receiver's unread actions through a one-off snapshot listener, marks the action
 * read, and fetches it back.
 */
package com.solrilin.notetogether.viewmodel

import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.base_lib.data.local.entry.Action
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.ui.action.ActionItem
import com.solrilin.notetogether.ui.action.ActionType
import com.solrilin.notetogether.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An action (hug, kiss, ...) sent to a partner stays unread until the partner opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActionFirestoreTest {
    /**
     * fetchUnRead gives a query. The first snapshot is kept and the registration is removed, so no
     * listener outlives the call. Each document becomes an Action through readAction, and those it
     * returns null for are dropped.
     */
    private fun unread(actions: ActionFirestore, receiver: UserInfo): List<Action> {
        var snapshot: QuerySnapshot? = null
        val registration = actions.fetchUnRead(receiver).addSnapshotListener { value, _ -> snapshot = value }
        waitUntil("the unread actions") { snapshot != null }
        registration.remove()
        return snapshot!!.documents.mapNotNull { actions.readAction(it) }
    }

    @Test
    fun sentActionIsUnreadUntilMarkedRead() {
        // Clears the local Firestore cache so actions from earlier runs do not show up as unread.
        Firebase.firestore.clearPersistence()
        val actions = ActionFirestore()
        val anna = UserInfo(userID = "anna-uid")
        val ben = UserInfo(userID = "ben-uid")
        // Only the hug type is checked below; the other fields are left at zero.
        val hug = ActionItem(0, 0, 0, ActionType.hug, 0, actionMessage = 0, actionDescription = 0)

        // sendAction returns the write task together with the new action's id, and the write is
        // waited for before the unread query runs.
        val (write, actionId) = actions.sendAction(anna, ben, hug)
        waitUntil("the write") { write.isComplete }
        val received = unread(actions, ben).single()
        assertEquals(actionId, received.actionID)
        assertEquals("anna-uid", received.senderID)
        assertEquals("hug", received.type)
        // Only the receiver sees the action; the sender's own unread list stays empty.
        assertTrue(unread(actions, anna).isEmpty())

        // The !! fails the test if markReadAction returns null, which it does for an Action
        // without an id.
        actions.markReadAction(received)!!
        assertTrue(unread(actions, ben).isEmpty())
        // result is read at once, and a Task that has not completed throws on result, so this
        // relies on the fetch being done.
        val detail = actions.fetchActionDetail(actionId)!!.result
        assertEquals(true, actions.readAction(detail)!!.isRead)
        // Without an id there is nothing to mark or fetch.
        assertNull(actions.markReadAction(Action()))
        assertNull(actions.fetchActionDetail(""))
    }
}
