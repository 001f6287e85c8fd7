package com.solrilin.notetogether.extension

import android.appwidget.AppWidgetManager
import android.widget.RemoteViews

// Failures while updating the widget are ignored
fun AppWidgetManager.updateAppWidgetSafe(appWidgetId: Int, views: RemoteViews) {
    // An exception from the widget host is swallowed, so the widget keeps its last content.
    try {
        updateAppWidget(appWidgetId, views)
    } catch (e: Exception) {
    }
}
