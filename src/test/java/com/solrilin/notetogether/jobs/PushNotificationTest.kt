/*
 * Tests the push path without Firebase servers. The test builds MyFirebaseMessagingService and
 * hands it two RemoteMessages, one without a title. Only one notification must be posted, with the
 * titled message's text. Sending the notification's content intent must start PushActivity.
 * Running that activity must start MainActivity with a non-empty BUNDLE_DATA extra and finish
 * itself.
 */
package com.solrilin.notetogether.jobs

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import co.solvaza.library.BUNDLE_DATA
import com.google.firebase.messaging.RemoteMessage
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.service.MyFirebaseMessagingService
import com.solrilin.notetogether.service.PushActivity
import com.solrilin.notetogether.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message handed to the app's messaging service by the host, and the tap on its notification. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    @Test
    fun pushIsPostedAndItsTapOpensTheMainScreen() {
        // `create()` runs the service's `onCreate`, so it is ready to receive messages like a
        // started service.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // A push whose data has no title posts nothing, and the service takes the next one.
        service.onMessageReceived(RemoteMessage.Builder("device").setData(mapOf("body" to "sent you a note")).build())
        service.onMessageReceived(
            RemoteMessage.Builder("device").setData(mapOf("title" to "Anna", "body" to "sent you a note")).build()
        )

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // `single()` also proves that the title-less message posted nothing.
        val posted = shadowOf(manager).allNotifications.single()
        // "android.title" and "android.text" are the keys of Notification.EXTRA_TITLE and
        // EXTRA_TEXT.
        assertEquals("Anna", posted.extras.getString("android.title"))
        assertEquals("sent you a note", posted.extras.getString("android.text"))

        // The tap starts PushActivity, which hands over to MainActivity and closes.
        posted.contentIntent.send()
        // Sending the PendingIntent records the activity start instead of launching it, so it is
        // read back here.
        val pushIntent = shadowOf(app).nextStartedActivity
        assertEquals(PushActivity::class.java.name, pushIntent.component!!.className)
        // `setup()` drives PushActivity through create, start and resume, where it forwards to
        // MainActivity.
        val push = Robolectric.buildActivity(PushActivity::class.java, pushIntent).setup().get()
        val main = shadowOf(push).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getStringExtra(BUNDLE_DATA)!!.isNotEmpty())
        assertTrue(push.isFinishing)
    }
}
