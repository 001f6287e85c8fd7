/*
 * Follows a free action from selection to delivery. The full action list is opened from the action
 * screen, the tickle is picked, and it is performed by tapping the action area. The resulting
 * document in the actions collection is then checked. The receiver's side is read through
 * ActionViewModel's unread list rather than a second UI, tied to the sent document by its id.
 */
package com.solrilin.notetogether.jobs

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.await
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.ui.action.ActionType
import com.solrilin.notetogether.ui.action.GroupActionHelper
import com.solrilin.notetogether.ui.action.ListActionFragment
import com.solrilin.notetogether.viewmodel.ActionViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Anna picks a free action from the list, performs it for Ben, and Ben has it unread. */
@RunWith(RobolectricTestRunner::class)
class SendActionTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    @Test
    fun tickleSentToTheFriendIsUnreadForHim() {
        // The partner's uid is used below to fetch what he has unread.
        val (anna, ben) = linkedPair()
        val run = openActionScreen()

        // "View all" lists every action; Anna picks the tickle.
        run.tap(run.view(R.id.txtViewAll))
        val list = run.screen.childFragmentManager.findFragmentByTag("ListActionFragment") as ListActionFragment
        val grid = list.requireView().findViewById<RecyclerView>(R.id.rvAction)
        // The tickle's index in GroupActionHelper.allActionItem() is used as the grid's adapter
        // position, so the two orders must match.
        val tickle = GroupActionHelper.allActionItem().indexOfFirst { it.type == ActionType.tickle }
        grid.scrollToPosition(tickle)
        // The scroll only lays out during the settle; before that findViewHolderForAdapterPosition
        // can return null for a row that was off screen.
        run.settle(500)
        run.tap(grid.findViewHolderForAdapterPosition(tickle)!!.itemView)
        run.settle(1000)

        // The tickle is free: its area is shown, and a tap on it performs it.
        run.tap(run.actionArea!!)
        // Filtered by sender, so only this user's action counts; single() below then rejects a
        // duplicate.
        run.waitUntil("the action in the store") {
            Firebase.firestore.collection("actions").whereEqualTo("senderID", anna).get().result!!.documents.isNotEmpty()
        }
        val sent = Firebase.firestore.collection("actions").whereEqualTo("senderID", anna).get().result!!.documents.single()
        assertEquals("tickle", sent.getString("type"))

        // A fresh ActionViewModel fetches the partner's unread actions; await holds until the
        // LiveData carries a non-empty list.
        val unread = ActionViewModel().apply { fetchUnreadActions(UserInfo(userID = ben)) }.listUnreadAction.await { !it.isNullOrEmpty() }!!
        // The unread entry points at the very document written above, with the right sender.
        assertEquals(sent.id, unread.single().actionID)
        assertEquals(anna, unread.single().senderID)
    }
}
