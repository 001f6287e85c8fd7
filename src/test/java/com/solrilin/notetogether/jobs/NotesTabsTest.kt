/*
 * Tests the notes tab for a linked couple. Ben's note is sent a minute before Anna's. The test
 * launches the app, switches to the notes tab and opens the SENT page so both pages exist. It then
 * polls each page's first row for the name shown. It also checks that the retrieve-account banner
 * stays hidden, because Anna has not asked to delete her account.
 */
package com.solrilin.notetogether.jobs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.ui.main.MainFragment
import com.solrilin.notetogether.ui.notes.NotesFragment
import com.solrilin.notetogether.ui.notes.ReceivedNoteFragment
import com.solrilin.notetogether.ui.notes.SentNoteFragment
import com.solrilin.notetogether.jobs.SendSteps.tapNotesPage
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** the notes tab lists the notes received from and sent to the partner. */
@RunWith(RobolectricTestRunner::class)
class NotesTabsTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    @Test
    fun receivedAndSentTabsListTheNotes() {
        val couple = LinkedCouple()
        // `note` takes its time in seconds, so both notes are dated relative to now in seconds.
        val now = System.currentTimeMillis() / 1000
        couple.note(couple.ben, "note-from-ben", now - 60)
        couple.note(couple.anna, "note-from-anna", now)
        val app = AppRun()
        app.waitFor(R.id.home)
        app.tap(app.view<BottomNavigationView>(R.id.navigationView).findViewById(R.id.navigation_notes))
        // The notes tab is the fragment now in MainFragment's `frame_container`.
        val notes = (app.screen as MainFragment).childFragmentManager.findFragmentById(R.id.frame_container) as NotesFragment

        // Returns null until the page fragment exists, has a view and has bound row 0, so
        // `waitUntil` keeps polling instead of failing.
        fun firstName(page: Class<out Fragment>): String? {
            val fragment = notes.childFragmentManager.fragments.firstOrNull { page.isInstance(it) } ?: return null
            val holder = fragment.view?.findViewById<RecyclerView>(R.id.rvNotes)?.findViewHolderForAdapterPosition(0)
            return holder?.itemView?.findViewById<TextView>(R.id.tvUserName)?.text?.toString()
        }

        // Tapping SENT creates that page. Without it the sent fragment might never be instantiated
        // and its poll would never succeed.
        app.tapNotesPage(notes.requireView().findViewById(R.id.tabLayout), "SENT")
        // Both pages are expected to show "Ben" in the first row's name, including the sent page,
        // whose note is Anna's.
        app.waitUntil("the sent note") { firstName(SentNoteFragment::class.java) == "Ben" }
        app.waitUntil("the received note") { firstName(ReceivedNoteFragment::class.java) == "Ben" }
        // Anna is not deleting her account: no tab shows the retrieve-account banner.
        val banners = notes.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(R.id.btnRetrieveMyAccount) }
        // `isNotEmpty` proves at least one page has a banner view, so `none { isShown }` is not
        // passing on an empty list.
        assertTrue(banners.isNotEmpty() && banners.none { it.isShown })
    }
}
