/*
 * Tests sending a motivation quote. `openQuotesAndPickPartner` walks from home's "+" to the quotes
 * list, checks that the first bundled quote shows, taps send and picks the partner in
 * UserSelectionDialog. The first test confirms the send and checks the Firestore message and the
 * two uploaded files. The second checks that HD sending sends a free user to the store. Shared
 * steps come from SendSteps.
 */
package com.solrilin.notetogether.jobs

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.jobs.SendSteps.confirmSend
import com.solrilin.notetogether.jobs.SendSteps.sendHdOpensTheStoreOnly
import com.solrilin.notetogether.jobs.SendSteps.shown
import com.solrilin.notetogether.jobs.SendSteps.tapFirstRow
import com.solrilin.notetogether.ui.dialog.UserSelectionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Anna opens the quotes from home's "+" menu; the bundled quotes are listed and she sends the first to her partner. */
@RunWith(RobolectricTestRunner::class)
class MotivationQuoteTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    /** Home's "+" -> quote, the bundled quotes listed, send, and the partner picked. */
    private fun openQuotesAndPickPartner(): AppRun {
        val app = AppRun()
        app.waitFor(R.id.home)
        // The add button opens the "+" menu, and `ivQuote` in that menu opens the motivation
        // screen.
        app.tap(app.view(R.id.flAdd))
        app.tap(app.view(R.id.ivQuote))
        app.waitFor(R.id.motivation)

        val quotes = app.view<RecyclerView>(R.id.rvMotivation)
        // The RecyclerView fills asynchronously, so the wait ends once at least one row is
        // attached.
        app.waitUntil("the quotes listed") { quotes.childCount > 0 }
        assertEquals("Every day with you is my favourite day.", quotes.getChildAt(0).findViewById<TextView>(R.id.tvQuote).text.toString())

        app.tap(app.view(R.id.btnSend))
        // `shown` returns the UserSelectionDialog once it is displayed. Its rows and confirm
        // button are then reached through the dialog's own view.
        val pick = app.shown(UserSelectionDialog::class.java)
        app.tapFirstRow(pick.requireView().findViewById(R.id.rvUser))
        app.tap(pick.requireView().findViewById(R.id.btnConfirm))
        return app
    }

    @Test
    fun quoteIsSentAsAnImageNote() {
        // `signedInWithPartner` gives back the signed-in user and the group shared with the
        // partner, destructured in that order.
        val (anna, groupId) = SendSteps.signedInWithPartner()
        val app = openQuotesAndPickPartner()
        app.confirmSend()

        val messages = Firebase.firestore.collection("messages")
        app.waitUntil("the quote's messages document") { messages.get().result.documents.isNotEmpty() }
        val message = messages.get().result.documents.single()
        assertEquals(groupId, message.getString("groupID"))
        assertEquals(anna, message.getString("senderID"))
        // The content field holds a storage reference under the group's messages folder rather
        // than the quote text.
        assertTrue(message.getString("content")!!.contains("messages/$groupId/"))
        // Uploads land as files under `filesDir/firebase-storage/messages/<groupId>`, and a quote
        // send leaves exactly two there.
        assertEquals(2, File(app.activity.filesDir, "firebase-storage/messages/$groupId").list()!!.size)
    }

    @Test
    fun sendHdAsAFreeUserOpensTheStoreAndSendsNothing() {
        SendSteps.signedInWithPartner()
        val app = openQuotesAndPickPartner()
        // Shared with other send flows: it checks that only the store opens and nothing is sent.
        app.sendHdOpensTheStoreOnly()
    }
}
