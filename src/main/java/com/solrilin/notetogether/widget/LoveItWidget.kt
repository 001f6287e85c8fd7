package com.solrilin.notetogether.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Implementation of App Widget functionality.
 */
class LoveItWidget : AppWidgetProvider() {

    // Resolved from Koin on first use: a host may create the provider before the app starts Koin
    val pref: IStorage by lazy {
        object : KoinComponent {
            val value: IStorage by inject()
        }.value
    }

    companion object {
        const val ACTION_APPWIDGET_UPDATE = "data_updated"

        internal fun updateAppWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.note_widget)

            try {
                // Starting a service can throw when the app is in the background on newer
                // releases; the widget is still updated afterwards.
                context.applicationContext.startService(Intent(context, WidgetService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
        Timber.d("LoveItWidget = onEnabled")
        pref.setBoolean("widgetEnable", true)

    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
        Timber.d("LoveItWidget = onDisabled")
        pref.setBoolean("widgetEnable", false)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Defaults to an empty JSON map, so a missing key deserializes to an empty HashMap rather
        // than null.
        val widgetNoteMapTxt = pref.getString("WIDGET_MAP", Gson().toJson(hashMapOf<Int, String>()))
        val type = object : TypeToken<HashMap<Int, String>>() {}.type
        val widgetNoteMap = Gson().fromJson<Any>(widgetNoteMapTxt, type) as HashMap<Int, String>
        // Throws if the platform passes null ids.
        appWidgetIds!!.forEach { appWidgetId ->
            widgetNoteMap.remove(appWidgetId)
            // Rewrites the whole map after each removal, so the stored value is current even if a
            // later iteration throws.
            pref.setString("WIDGET_MAP", Gson().toJson(widgetNoteMap))
        }
    }

    /**
     * Handles every broadcast after the base class dispatch, so standard update broadcasts also
     * reach updateAppWidget here.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        Timber.d("LoveItWidget = onReceive")
        if (context == null) {
            return
        }
        // Gets all the widgetIds associated with the current component
        // when the custom intent is received by the widget.
        val appWidgetIds = intent?.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        // Broadcasts without an id array, such as enable or disable, update nothing here.
        if (appWidgetIds != null) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            for (appWidgetId in appWidgetIds) {
                //Update the widget on update action
                updateAppWidget(context, appWidgetManager, appWidgetId)
            }
        }
    }

}
