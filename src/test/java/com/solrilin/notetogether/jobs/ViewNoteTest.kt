/*
 * Covers both sides of viewing a note, each test starting from a LinkedCouple that already holds
 * one note. The receiver's test navigates straight to the note screen with the note id, taps the
 * reaction layout twice and watches the reactions collection gain and lose a document. The
 * sender's test goes through the notes tab's SENT page and deletes the note from its view screen.
 * It then checks that the messages document is gone and that the stored image was overwritten with
 * the note_deleted.jpg asset.
 */
package com.solrilin.notetogether.jobs

import android.graphics.Rect
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.ui.main.MainFragment
import com.solrilin.notetogether.ui.notes.NotesFragment
import com.solrilin.notetogether.ui.notes.SentNoteFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** the partner reacts to a note and takes the reaction back; the sender deletes a note. */
@RunWith(RobolectricTestRunner::class)
class ViewNoteTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    private val db = Firebase.firestore

    /**
     * The same layout adds a reaction on one tap and removes it on the next.
     */
    private fun AppRun.tapReaction() = tap(view(R.id.layoutReaction))

    @Test
    fun receiverReactsThenRemovesTheReaction() {
        val couple = LinkedCouple()
        // Authored by couple.ben, while the reaction below is expected from couple.anna, so the
        // signed-in user views the note as its receiver; the time is given in seconds.
        val noteId = couple.note(couple.ben, "note-from-ben", System.currentTimeMillis() / 1000)
        val app = AppRun()
        app.waitFor(R.id.home)
        // Navigates by action with NOTE_ID instead of tapping through home's lists.
        NavHostFragment.findNavController(app.screen).navigate(R.id.action_home_to_view_note, bundleOf("NOTE_ID" to noteId))
        app.waitFor(R.id.view_note)

        app.tapReaction()
        app.waitUntil("the reaction") { db.collection("reactions").get().result.documents.isNotEmpty() }
        val reaction = db.collection("reactions").get().result.documents.single()
        // A single tap stores a love reaction tied to the viewer and the note.
        assertEquals("love", reaction["reaction"])
        assertEquals(couple.anna, reaction["userID"])
        assertEquals(noteId, reaction["messageID"])

        // Half a second passes before the second tap, which takes the reaction back.
        app.settle(500)
        app.tapReaction()
        app.waitUntil("the reaction removed") { db.collection("reactions").get().result.documents.isEmpty() }
    }

    @Test
    fun senderDeletesANoteFromTheSentList() {
        val couple = LinkedCouple()
        // This time the signed-in user is the author, so the note shows under SENT.
        val noteId = couple.note(couple.anna, "note-from-anna", System.currentTimeMillis() / 1000)
        val app = AppRun()
        app.waitFor(R.id.home)
        app.tap(app.view<BottomNavigationView>(R.id.navigationView).findViewById(R.id.navigation_notes))
        // Read from MainFragment's frame_container; the cast fails the test if the notes tab was
        // not swapped in.
        val notes = (app.screen as MainFragment).childFragmentManager.findFragmentById(R.id.frame_container) as NotesFragment
        // The notes tab turns to its last page half a second after it opens; the user taps SENT after that.
        app.settle(1000)
        val tabs = notes.requireView().findViewById<TabLayout>(R.id.tabLayout)
        app.tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "SENT" }.view)
        // Null until the SentNoteFragment, its list and its first row all exist.
        fun sentRow(): View? = notes.childFragmentManager.fragments.firstOrNull { it is SentNoteFragment }
            ?.view?.findViewById<RecyclerView>(R.id.rvNotes)?.findViewHolderForAdapterPosition(0)?.itemView
        // getGlobalVisibleRect is true only when part of the row is on screen, so the tap below
        // lands on a visible row.
        app.waitUntil("the sent note") { sentRow()?.getGlobalVisibleRect(Rect()) == true }
        app.tap(sentRow()!!)
        app.waitFor(R.id.view_note)

        app.tap(app.view(R.id.imgDeleteNote))
        // The confirm dialog may sit in the activity's manager or one level down in a child
        // manager, so both are searched by its tag.
        val confirm = app.activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .first { it.tag == "CONFIRM_DIALOG_TAG" }
        app.tap(confirm.requireView().findViewById(R.id.btnConfirm))

        // A fresh read reports exists() false once the document is deleted.
        app.waitUntil("the note deleted") { !db.collection("messages").document(noteId).get().result.exists() }
        // The stored image lives at <sender>_<group>.jpeg inside the group's messages folder.
        val stored = File(app.activity.filesDir, "firebase-storage/messages/${couple.groupId}/${couple.anna}_${couple.groupId}.jpeg")
        // Deleting leaves the file in place but with the bytes of the note_deleted.jpg asset.
        assertArrayEquals(app.activity.assets.open("note_deleted.jpg").readBytes(), stored.readBytes())
    }
}
