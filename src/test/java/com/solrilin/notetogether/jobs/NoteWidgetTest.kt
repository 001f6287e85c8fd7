/*
 * Tests the note widget end to end without the app's UI. The test writes three messages into
 * `group-1`, marks Anna as the local sender, and creates a LoveItWidget instance, which starts
 * WidgetService. It then maps the widget to the group in storage and runs the captured service
 * intent by hand. It polls by clicking the widget image until the click starts MainActivity. The
 * intent must carry the id of the friend's latest note.
 */
package com.solrilin.notetogether.jobs

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.getKoinInstance
import com.solrilin.notetogether.ui.main.MainActivity
import com.solrilin.notetogether.waitUntil
import com.solrilin.notetogether.widget.LoveItWidget
import com.solrilin.notetogether.widget.WidgetData
import com.solrilin.notetogether.widget.WidgetService
import com.solrilin.notetogether.widget.WidgetType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** the note widget placed on the home screen for one friend's group, refreshed as the app refreshes it. */
@RunWith(RobolectricTestRunner::class)
class NoteWidgetTest {
    /**
     * The Robolectric application, used for the widget manager and for reading the started
     * services and activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    /**
     * Writes one message into `group-1` and returns the generated document id. `createdTime` is
     * what orders the notes.
     */
    private fun message(sender: String, time: Long): String {
        val doc = Firebase.firestore.collection("messages").document()
        doc.set(mapOf("groupID" to "group-1", "senderID" to sender, "createdTime" to time, "content" to "file:///none.jpeg"))
        return doc.id
    }

    @Test
    fun widgetTapOpensTheFriendsLatestNote() {
        val pref = getKoinInstance<IStorage>()
        // Marks "anna" as the local user, so only other senders' messages count as the friend's
        // notes.
        pref.setString("senderID", "anna")
        message("ben", 1_000)
        // Ben's notes are at 1 000 and 2 000, and Anna's at 3 000 is newest overall. The expected
        // note is Ben's at 2 000, showing the widget skips Anna's own note.
        val latest = message("ben", 2_000)
        message("anna", 3_000)
        val widgetManager = shadowOf(AppWidgetManager.getInstance(app))
        // The host places the widget and sends its provider the first update, which starts the service.
        val widgetId = widgetManager.createWidget(LoveItWidget::class.java, R.layout.note_widget)
        // WidgetConfigurationActivity stores the friend's group for the widget.
        pref.setString("WIDGET_MAP", Gson().toJson(hashMapOf(widgetId to "group-1")))
        // (WidgetIntentStarter's broadcast is not used: Robolectric also hands an explicit broadcast
        // to every receiver whose filter matches its action, so MissWidget would redraw this id.)
        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(WidgetService::class.java.name, serviceIntent.component!!.className)
        // Creates the service with that intent and delivers one start command.
        Robolectric.buildService(WidgetService::class.java, serviceIntent).create().startCommand(0, 1)

        var opened: Intent? = null
        // Each poll re-reads the widget's current views and clicks the image. Only the click after
        // the note has loaded starts an activity with the extra, so earlier polls return false.
        waitUntil("the widget to show the note") {
            val shown = widgetManager.getViewFor(widgetId)
            shown.findViewById<View>(R.id.appwidget_image).performClick()
            opened = shadowOf(app).nextStartedActivity
            opened?.hasExtra("SELECTED_NOTE_WIDGET") == true
        }
        assertEquals(MainActivity::class.java.name, opened!!.component!!.className)
        // The started intent carries the note type value and the id of Ben's latest message,
        // compared with WidgetData's equality.
        assertEquals(WidgetData(WidgetType.NOTE.value, latest), opened!!.getSerializableExtra("SELECTED_NOTE_WIDGET"))
    }
}
