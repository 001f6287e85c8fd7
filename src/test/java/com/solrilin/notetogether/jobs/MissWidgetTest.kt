/*
 * Tests the miss widget end to end. Ben sends Anna two batches of misses, Anna's app reaches home,
 * and a widget instance is created in the shadow AppWidgetManager. An update broadcast goes to
 * MissWidget, which leaves an alarm scheduled. Firing that alarm's PendingIntent is what refreshes
 * the view, whose count must then equal the day's total.
 */
package com.solrilin.notetogether.jobs

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.await
import com.solrilin.notetogether.viewmodel.MissViewModel
import com.solrilin.notetogether.widget.MissWidget
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** the miss widget, updated by the host, shows the misses the partner sent today. */
@RunWith(RobolectricTestRunner::class)
class MissWidgetTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    @Test
    fun hostUpdateShowsTodaysMisses() {
        val couple = LinkedCouple()
        // Two batches, of 2 and 3, so the expected widget count is their sum, 5, not the latest
        // batch.
        listOf(2, 3).forEach {
            MissViewModel().apply { sendMisses(couple.ben, couple.anna, missQuantity = it) }.sendMissesResponse.await()
        }
        val app = AppRun()
        app.waitFor(R.id.home)
        val context = app.activity.application
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val id = widgets.createWidget(MissWidget::class.java, R.layout.miss_widget)

        // An explicit intent to MissWidget with the standard update action and the new id, as a
        // launcher host would send it.
        context.sendBroadcast(
            Intent(context, MissWidget::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        // Runs the queued broadcast so MissWidget handles it before the alarm is read.
        app.step()
        // The update leaves an alarm scheduled. Sending its operation runs the widget refresh that
        // loads today's misses.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        alarm.operation!!.send()
        app.waitUntil("today's count in the widget") {
            widgets.getViewFor(id).findViewById<TextView>(R.id.tvCount).text.toString() == "5"
        }
    }
}
