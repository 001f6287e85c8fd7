/*
 * Draws each widget instance with the count stored under "RECEIVED_MISSES", a fixed title and a
 * tap that opens the launcher activity with a MISS widget extra. onUpdate redraws every id it is
 * given. onReceive first lets the base class dispatch as usual. It then starts the alarm through
 * AlarmHandler for update broadcasts that carry ids but lack EXTRA_COUNTED. onDisabled cancels the
 * alarm when the last instance is removed.
 */
package com.solrilin.notetogether.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.solrilin.notetogether.R

/**
 * Home-screen widget showing how many misses the partner sent today. The count is what
 * MissService last stored; an update asked by the app has MissService count again first.
 */
class MissWidget : AppWidgetProvider() {

    companion object {
        // Set on MissService's own update broadcast, so it redraws without counting again.
        const val EXTRA_COUNTED = "MISS_COUNTED"

        internal fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val pref = PrefInjector().value
            val views = RemoteViews(context.packageName, R.layout.miss_widget)
            // Shows 0 when nothing is stored.
            views.setTextViewText(R.id.tvCount, pref.getInt("RECEIVED_MISSES", 0).toString())
            views.setTextViewText(R.id.tvTitle, context.getString(R.string.str_partner_miss_you))
            // A tap opens the app at its launcher screen.
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { intent ->
                intent.putExtra("SELECTED_NOTE_WIDGET", WidgetData(WidgetType.MISS.value, null))
                // The request code is appWidgetId, so each instance gets its own PendingIntent,
                // and FLAG_UPDATE_CURRENT refreshes its extras.
                val pending = PendingIntent.getActivity(
                    context, appWidgetId, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                views.setOnClickPendingIntent(R.id.layoutMissContent, pending)
            }
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class sends update broadcasts to onUpdate, so the widget redraws from the
        // stored count before any alarm is set.
        super.onReceive(context, intent)
        val ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        // A broadcast with no ids, or one that carries EXTRA_COUNTED, schedules nothing.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE && ids != null && ids.isNotEmpty()
            && !intent.getBooleanExtra(EXTRA_COUNTED, false)
        ) {
            AlarmHandler(context).setAlarmManager()
        }
    }

    override fun onDisabled(context: Context) {
        AlarmHandler(context).cancelAlarmManager()
    }
}
