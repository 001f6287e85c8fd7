/*
 * Asks every placed MissWidget and LoveItWidget instance to redraw by sending each provider the
 * standard app-widget update broadcast with its current ids.
 */
package com.solrilin.notetogether.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

object WidgetIntentStarter {
    fun onUpdateAll(context: Context) {
        onUpdate(context, MissWidget::class.java)
        onUpdate(context, LoveItWidget::class.java)
    }

    fun onUpdate(context: Context, appWidgetProviderClass: Class<out AppWidgetProvider>) {
        val intent = Intent(context, appWidgetProviderClass)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

        // Broadcast the update to every placed instance of this provider
        val ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(
                        ComponentName(context, appWidgetProviderClass)
                )
        // If none of this provider's widgets is placed, no broadcast is sent.
        if (ids != null && ids.isNotEmpty()) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(intent)
        }
    }
}
