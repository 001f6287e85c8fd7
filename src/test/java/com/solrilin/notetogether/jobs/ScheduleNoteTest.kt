/*
 * Follows one scheduled note from creation to deletion through the UI. The schedule icon on a new
 * note opens SetScheduleDialog, whose done button leads to partner selection and then the send
 * confirmation. The document that lands in the schedules collection is checked. The test then
 * reaches the same schedule through the bottom navigation's notes tab and its SCHEDULED page,
 * opens its detail and deletes it, waiting until the collection is empty again.
 */
package com.solrilin.notetogether.jobs

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.jobs.SendSteps.confirmSend
import com.solrilin.notetogether.jobs.SendSteps.shown
import com.solrilin.notetogether.jobs.SendSteps.tapNotesPage
import com.solrilin.notetogether.jobs.SendSteps.tapFirstRow
import com.solrilin.notetogether.ui.dialog.ConfirmDialog
import com.solrilin.notetogether.ui.dialog.UserSelectionDialog
import com.solrilin.notetogether.ui.notes.NotesFragment
import com.solrilin.notetogether.ui.schedule.ScheduleNotesFragment
import com.solrilin.notetogether.ui.schedule.SetScheduleDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Anna schedules a note for her partner, finds it under the notes tab's "scheduled" page and deletes it. */
@RunWith(RobolectricTestRunner::class)
class ScheduleNoteTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    @Test
    fun scheduledNoteIsListedThenDeleted() {
        // The uid and group id returned here are what the schedule document must carry.
        val (anna, groupId) = SendSteps.signedInWithPartner()
        val app = SendSteps.openNewNote()

        app.tap(app.view(R.id.ivSchedule))
        // The dialog's preselected time is accepted unchanged, which is why the check below only
        // asks for a time after now.
        app.tap(app.shown(SetScheduleDialog::class.java).requireView().findViewById(R.id.ivDone))
        val pick = app.shown(UserSelectionDialog::class.java)
        app.tapFirstRow(pick.requireView().findViewById(R.id.rvUser))
        app.tap(pick.requireView().findViewById(R.id.btnConfirm))
        // Handles whichever send dialog the app shows, the HD offer or the plain confirmation.
        app.confirmSend()

        val schedules = Firebase.firestore.collection("schedules")
        // Polled because the write completes after the confirmation tap; single() below also fails
        // if more than one schedule was written.
        app.waitUntil("the schedules document") { schedules.get().result.documents.isNotEmpty() }
        val schedule = schedules.get().result.documents.single()
        assertEquals(groupId, schedule.getString("groupID"))
        assertEquals(anna, schedule.getString("senderID"))
        // Compared in seconds: the clock's milliseconds are divided by 1000, e.g. 5,000 ms becomes
        // 5.
        assertTrue(schedule.get("scheduledTime") as Long > System.currentTimeMillis() / 1000)
        // After sending, the app is back on home before the notes tab is used.
        app.waitFor(R.id.home)

        app.tap(app.view<BottomNavigationView>(R.id.navigationView).findViewById(R.id.navigation_notes))
        val tabs = app.shown(NotesFragment::class.java).requireView().findViewById<TabLayout>(R.id.tabLayout)
        // tapNotesPage first waits out the tab's own page turn, then taps by title.
        app.tapNotesPage(tabs, "SCHEDULED")
        val list = app.shown(ScheduleNotesFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvScheduledNotes)
        // The only scheduled note is the first row; tapping it opens the schedule detail.
        app.tapFirstRow(list)
        app.waitFor(R.id.schedule_detail)

        app.tap(app.view(R.id.ivDelete))
        app.tap(app.shown(ConfirmDialog::class.java).requireView().findViewById(R.id.btnConfirm))
        // Deleting removes the Firestore document itself, not just the list row.
        app.waitUntil("the schedule deleted") { schedules.get().result.documents.isEmpty() }
        app.waitFor(R.id.home)
    }
}
