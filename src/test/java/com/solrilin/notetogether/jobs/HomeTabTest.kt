/*
 * Seeds a linked couple with one note from Ben and launches home. It checks the partner card and
 * the recent-notes list, then checks that tapping the note opens it with its id. The partner's
 * name is read from the stored PARTNER_INFO JSON, not from the views.
 */
package com.solrilin.notetogether.jobs

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.getKoinInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** the home tab shows the partner card and the partner's recent notes, and opens a note. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    @Test
    fun partnerCardAndRecentNoteOpenTheNote() {
        val couple = LinkedCouple()
        // The timestamp is in seconds; note returns the id that the view-note screen must receive.
        val noteId = couple.note(couple.ben, "note-from-ben", System.currentTimeMillis() / 1000)
        val app = AppRun()
        app.waitFor(R.id.home)

        // The avatar turning disabled is taken as the sign that the partner card has loaded.
        app.waitUntil("the partner card") { !app.view<ShapeableImageView>(R.id.ivPartnerAvatar).isEnabled }
        val partner = Gson().fromJson(getKoinInstance<IStorage>().getString("PARTNER_INFO"), UserInfo::class.java)
        assertEquals("Ben", partner.displayName)
        assertFalse(app.view<RecyclerView>(R.id.rvPartnerInfo).adapter == null)

        val notes = app.view<RecyclerView>(R.id.rvNotes)
        // Waits until the first row has been bound.
        app.waitUntil("the recent note") { notes.findViewHolderForAdapterPosition(0) != null }
        val item = notes.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ben", item.findViewById<TextView>(R.id.tvUserName).text.toString())

        app.tap(item)
        app.waitFor(R.id.view_note)
        // The view-note screen receives the id as its NOTE_ID argument.
        assertEquals(noteId, app.screen.requireArguments().getString("NOTE_ID"))
    }
}
