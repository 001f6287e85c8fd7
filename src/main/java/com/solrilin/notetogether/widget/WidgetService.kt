/*
 * Refreshes each home-screen widget listed in a stored JSON map from widget ID to group ID, using
 * one sender ID read from the same storage. A widget missing either ID gets the default drawable
 * and a tap that simply opens MainActivity. Otherwise the widget first shows an image loaded from
 * a URL built from the two IDs. Then an asynchronous Firestore query fetches the newest message in
 * that group sent by someone else, and shows its content. The RemoteViews and AppWidgetTarget made
 * for each widget are captured by that query's callback, which changes and pushes them again once
 * the query completes.
 */
package com.solrilin.notetogether.widget

import android.app.IntentService
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.Message
import com.solrilin.notetogether.extension.updateAppWidgetSafe
import com.solrilin.notetogether.ui.main.MainActivity
import timber.log.Timber
import java.io.Serializable

class WidgetService : IntentService(WidgetService::class.simpleName) {

    /**
     * Resolved through Koin while the service is being constructed, so Koin has to be started
     * before the service runs.
     */
    val pref: IStorage = PrefInjector().value
    private val db = Firebase.firestore

    override fun onHandleIntent(intent: Intent?) {
        Timber.d("LoveItWidget sert start");

        // The JSON of an empty map is the fallback given to getString, so with no stored map the
        // parse yields an empty map and no widget is updated.
        val strings = Gson().toJson(HashMap<Int, String>())
        // The TypeToken keeps the generic types, so Gson turns JSON string keys into Int widget
        // IDs: {"12":"g1"} maps widget 12 to group g1.
        val hashMap: HashMap<Int, String> = Gson().fromJson<HashMap<Int, String>>(
                pref.getString("WIDGET_MAP", strings),
                object : TypeToken<HashMap<Int, String>>() {}.type
        )

        // A single sender ID is shared by all widgets in the map.
        val senderID = pref.getString("senderID")

        val appWidgetManager = AppWidgetManager.getInstance(this.applicationContext)

        // Caps decoded bitmaps at 512x512 and shows the default drawable both while loading and on
        // a load error.
        val options = RequestOptions()
                .override(512, 512)
                .placeholder(R.drawable.ic_default_widget)
                .error(R.drawable.ic_default_widget)

        hashMap.entries.forEach {
            val widgetID = it.key
            val groupID = it.value
            Timber.d("widget service $widgetID - $groupID");

            // Built for each widget from its group ID and the shared sender ID; only the else
            // branch below uses it.
            val source =
                    "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/messages%2F${groupID}%2F${senderID}_${groupID}.jpeg?alt=media"

            // If either ID is null or empty, the widget is reset locally and no Firestore query is
            // made.
            if (senderID.isNullOrEmpty() || groupID.isNullOrEmpty()) {
                val views = RemoteViews(
                        this.applicationContext.packageName,
                        R.layout.note_widget
                )
                try {
                    // The target writes the loaded bitmap into these views for this widget ID once
                    // Glide finishes.
                    val appWidgetTarget = AppWidgetTarget(this.applicationContext, R.id.appwidget_image, views, widgetID)
                    Glide
                            .with(this.applicationContext)
                            .asBitmap()
                            .load(R.drawable.ic_default_widget)
                            .into(appWidgetTarget)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //Main
                val intent = Intent(this.applicationContext, MainActivity::class.java)

                // API 31 and above uses FLAG_MUTABLE, older versions FLAG_IMMUTABLE;
                // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent that already
                // exists with request code 0.
                val pending = if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.getActivity(this.applicationContext, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                } else {
                    PendingIntent.getActivity(this.applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                }
                views.setOnClickPendingIntent(R.id.appwidget_image, pending)
                // Pushes the click handler right away; the image arrives later through the target.
                appWidgetManager.updateAppWidgetSafe(widgetID, views)
            } else {
                val views = RemoteViews(
                        this.applicationContext.packageName,
                        R.layout.note_widget
                )
                // Made outside the try so that the Firestore callback below can reuse this same
                // target and views.
                val appWidgetTarget = AppWidgetTarget(this.applicationContext, R.id.appwidget_image, views, widgetID)
                try {
                    Glide
                            .with(this.applicationContext)
                            .asBitmap()
                            .load(source)
                            .apply(options)
                            .into(appWidgetTarget)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Shows the URL image, or the placeholder, before the query returns.
                appWidgetManager.updateAppWidgetSafe(widgetID, views)


                // Firestore requires the first orderBy to be on the field of the inequality
                // filter, so results sort by senderID first. With other senders "b" and "c",
                // limit(1) returns the newest message from "c", not the newest overall.
                db.collection("messages").whereEqualTo("groupID", groupID)
                        .whereNotEqualTo("senderID", pref.getString("senderID"))
                        .orderBy("senderID", Query.Direction.DESCENDING)
                        .orderBy("createdTime", Query.Direction.DESCENDING)
                        .limit(1)
                        .get()
                        .addOnCompleteListener { task ->
                            val snapshot: QuerySnapshot? = if (task.isSuccessful) task.result else null
                            // On failure the widget goes back to the default drawable with a plain
                            // launch intent, and the return skips the snapshot handling.
                            val e: Exception? = task.exception
                            if (e != null) {
                                Timber.d("widget service error $widgetID - $groupID");
                                try {
                                    Glide
                                            .with(this.applicationContext)
                                            .asBitmap()
                                            .load(R.drawable.ic_default_widget)
                                            .apply(options)
                                            .into(appWidgetTarget)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                //Main
                                val intent = Intent(this.applicationContext, MainActivity::class.java)

                                val pending = if (Build.VERSION.SDK_INT >= 31) {
                                    PendingIntent.getActivity(this.applicationContext, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                                } else {
                                    PendingIntent.getActivity(this.applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                                }
                                views.setOnClickPendingIntent(R.id.appwidget_image, pending)
                                appWidgetManager.updateAppWidgetSafe(widgetID, views)
                                return@addOnCompleteListener
                            }

                            // If the task completes with neither a result nor an exception, the
                            // widget keeps what was pushed earlier.
                            if (snapshot != null) {
                                // Keeps the last existing document; limit(1) allows at most one.
                                var message: Message? = null
                                run {
                                    snapshot.documents.forEach { snap ->
                                        if (snap != null && snap.exists()) {
                                            val messageID = snap.id
                                            message = snap.toObject(Message::class.java)
                                            message?.messageID = messageID
                                        }
                                    }
                                }

                                val intent = Intent(this.applicationContext, MainActivity::class.java)

                                try {
                                    // No matching message: default image, and the intent carries
                                    // no extras.
                                    if (message == null) {
                                        Glide
                                                .with(this.applicationContext)
                                                .asBitmap()
                                                .load(R.drawable.ic_default_widget)
                                                .apply(options)
                                                .into(appWidgetTarget)
                                    } else {
                                        // The message content is handed to Glide as the image
                                        // source.
                                        Glide
                                                .with(this.applicationContext)
                                                .asBitmap()
                                                .load(message?.content)
                                                .apply(options)
                                                .into(appWidgetTarget)

                                        // Passes the note type and the message ID under
                                        // SELECTED_NOTE_WIDGET.
                                        intent.putExtra(
                                                "SELECTED_NOTE_WIDGET",
                                                WidgetData(
                                                        WidgetType.NOTE.value,
                                                        message?.messageID
                                                ) as Serializable
                                        )
                                        // Intent equality ignores extras but compares actions, so
                                        // a different group gives a separate PendingIntent even
                                        // with the shared request code 0.
                                        intent.action = groupID
                                    }
                                } catch (e: Exception) {
                                    // Any exception thrown while starting the load is only
                                    // printed; the click intent is still attached below.
                                    e.printStackTrace()
                                }

                                //Main
                                val pending = if (Build.VERSION.SDK_INT >= 31) {
                                    PendingIntent.getActivity(this.applicationContext, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                                } else {
                                    PendingIntent.getActivity(this.applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                                }
                                views.setOnClickPendingIntent(R.id.appwidget_image, pending)

                                // Pushes the new click intent; the bitmap is written separately by
                                // the target.
                                appWidgetManager.updateAppWidgetSafe(widgetID, views)
                            }

                        }
            }
        }
    }
}
