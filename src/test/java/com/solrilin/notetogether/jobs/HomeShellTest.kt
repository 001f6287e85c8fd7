/*
 * Checks the home shell for a linked couple. Each bottom-navigation item must put the expected
 * fragment into MainFragment's frame container. The note and trial reminder workers must be
 * enqueued, and Anna's push token must reach her userInfo document. A widget is placed and mapped
 * to the couple's group before launch, because the profile tab refreshes it.
 */
package com.solrilin.notetogether.jobs

import android.appwidget.AppWidgetManager
import androidx.work.WorkManager
import com.google.gson.Gson
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.getKoinInstance
import com.solrilin.notetogether.widget.LoveItWidget
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.service.NoteReminderWorker
import com.solrilin.notetogether.service.TrialReminderWorker
import com.solrilin.notetogether.ui.home.HomeFragment
import com.solrilin.notetogether.ui.main.MainFragment
import com.solrilin.notetogether.ui.notes.NotesFragment
import com.solrilin.notetogether.ui.profile.ProfileFragment
import com.solrilin.notetogether.ui.setting.StoreSettingFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** the home shell's bottom navigation, its reminder workers and the stored push token. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    @Test
    fun bottomNavSwitchesTabsWorkersEnqueuedTokenStored() {
        val couple = LinkedCouple()
        // A note widget placed for the partner (the profile tab refreshes it; the host's
        // AppWidgetManager stand-in only takes ids it has placed).
        val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        // createWidget places a widget with the note layout and returns its id.
        val widgetId = widgets.createWidget(LoveItWidget::class.java, R.layout.note_widget)
        // WIDGET_MAP holds JSON that maps the widget id to the group id; Gson writes the integer
        // key as a string.
        getKoinInstance<IStorage>().setString("WIDGET_MAP", Gson().toJson(mapOf(widgetId to couple.groupId)))
        val app = AppRun()
        app.waitFor(R.id.home)
        val main = app.screen as MainFragment
        // Reads the container's fragment fresh on each call, so it reflects the tab shown last.
        fun tab() = main.childFragmentManager.findFragmentById(R.id.frame_container)
        assertTrue(tab() is HomeFragment)

        val nav = app.view<BottomNavigationView>(R.id.navigationView)
        // The list ends on home, so the shell finishes where it started.
        listOf(
            R.id.navigation_notes to NotesFragment::class.java,
            R.id.navigation_profile to ProfileFragment::class.java,
            R.id.navigation_setting to StoreSettingFragment::class.java,
            R.id.navigation_home to HomeFragment::class.java
        ).forEach { (item, screen) ->
            app.tap(nav.findViewById(item))
            app.settle(500)
            // The message names the fragment found and the class expected.
            assertTrue("${tab()} for $screen", screen.isInstance(tab()))
        }

        // WorkManager tags each request with its worker's class name, so the class names find the
        // enqueued work; get blocks on the returned future.
        val work = WorkManager.getInstance(app.activity)
        assertFalse(work.getWorkInfosByTag(NoteReminderWorker::class.java.name).get().isEmpty())
        assertFalse(work.getWorkInfosByTag(TrialReminderWorker::class.java.name).get().isEmpty())

        // Polls userInfo until its tokens list holds a map whose token field equals the expected
        // value; each entry is cast to a map.
        app.waitUntil("the push token in userInfo") {
            val tokens = Firebase.firestore.collection("userInfo").document(couple.anna).get().result["tokens"]
            (tokens as? List<*>)?.any { (it as Map<*, *>)["token"] == "local-fcm-token" } == true
        }
    }
}
