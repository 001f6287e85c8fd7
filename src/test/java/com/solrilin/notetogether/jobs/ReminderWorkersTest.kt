/*
 * Runs the reminder workers the way WorkManager would. Each worker is built directly with
 * parameters from `params`, and `doWork` is called on the test thread. The note reminder posts the
 * first reminder three days after REMINDER_TIME_STAMP, only once, then posts again ten days after
 * the stamp and moves the stamp forward. The trial reminder posts nothing without premium and
 * keeps its stored click time.
 */
package com.solrilin.notetogether.jobs

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.getKoinInstance
import com.solrilin.notetogether.service.NoteReminderWorker
import com.solrilin.notetogether.service.TrialReminderWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.SystemClock
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The reminder workers MainFragment enqueues, run as WorkManager runs them, with App from the manifest. */
@RunWith(RobolectricTestRunner::class)
class ReminderWorkersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use resolves the storage through Koin after `freshStart` has set it up.
     */
    private val pref get() = getKoinInstance<IStorage>()
    /**
     * A getter, so each read returns the notifications posted so far, including after `cancelAll`.
     */
    private val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() {
        AppRun.freshStart()
        // The host's clock, which the framework's "today" reads, set to the real date.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    @After
    fun tearDown() = AppRun.tearDown()

    /** What WorkManager hands a worker: its input data and executors. */
    private fun params(vararg input: Pair<String, String>): WorkerParameters {
        // One background thread serves both as the worker's executor and behind its task executor.
        val executor = Executors.newSingleThreadExecutor()
        // Arguments in order are: a random id, the input data, no tags, empty runtime extras, run
        // attempt 0, the executors, the default factory, and progress and foreground updaters. The
        // updaters return fresh, unset futures.
        return WorkerParameters(
            UUID.randomUUID(), Data.Builder().putAll(mapOf(*input)).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, executor, WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
    }

    @Test
    fun noteReminderPostsItsNotificationThreeDaysAfterTheLastNote() {
        // Three days before now is the point at which the first reminder is due.
        pref.setLong("REMINDER_TIME_STAMP", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3))
        val worker = NoteReminderWorker(app, params("title" to "Miss them?", "message" to "Send a note"))
        // `doWork` runs synchronously here, so the notification exists when it returns.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        val posted = notifications.single()
        assertEquals("Miss them?", posted.extras.getString("android.title"))
        assertEquals("Send a note", posted.extras.getString("android.text"))
        // The flag turning false is how the worker remembers the first reminder was sent.
        assertFalse(pref.getBoolean("IS_SHOW_REMIND_FIRST", true))
        // The first reminder is sent once: the same day's next run posts nothing more.
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        NoteReminderWorker(app, params("title" to "Miss them?", "message" to "Send a note")).doWork()
        assertTrue(notifications.isEmpty())
        // Ten days after the stamp the second reminder is sent, and the stamp moves on to that day.
        val tenDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10)
        pref.setLong("REMINDER_TIME_STAMP", tenDaysAgo)
        NoteReminderWorker(app, params("title" to "Miss them?", "message" to "Send a note")).doWork()
        assertEquals("Miss them?", notifications.single().extras.getString("android.title"))
        // The stamp is expected to move forward past the value written ten days back.
        assertTrue(pref.getLong("REMINDER_TIME_STAMP") > tenDaysAgo)
    }

    @Test
    fun trialReminderStaysSilentWithoutPremium() {
        // The stored trial click is set 60 hours ago, so the remaining check is premium alone.
        pref.setLong("CLICK_BUY_TRIAL_TIME_STAMP", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(60))
        val worker = TrialReminderWorker(app, params("title" to "Trial", "message" to "ends at"))
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertTrue(notifications.isEmpty())
        // A silent run still leaves the stored click time in place.
        assertTrue(pref.getLong("CLICK_BUY_TRIAL_TIME_STAMP", 0L) > 0L)
    }
}
