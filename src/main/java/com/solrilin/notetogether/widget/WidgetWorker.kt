/*
 * Runs as background work that picks one message in a group not sent by a given sender from
 * Firestore and draws it on the home-screen widgets of the LoveItWidget provider. doWork reads
 * groupID and senderID from its input data, registers a snapshot listener and returns at once. The
 * listener later fills each widget with the message image, or a default drawable, and a tap action
 * that opens MainActivity.
 */
package com.solrilin.notetogether.widget

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.Message
import com.solrilin.notetogether.ui.main.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.KoinComponent
import org.koin.core.inject

import timber.log.Timber

class WidgetWorker(
    private val context: Context,
    private val workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

  // Resolved once from the Koin root scope when the worker is created
  val pref: IStorage = object : KoinComponent {
    val value: IStorage by inject()
  }.value

  @SuppressLint("CheckResult")
  override suspend fun doWork(): Result {
    return try {
      withContext(Dispatchers.IO) {
        try {
          // Firestore requires the first orderBy to be on the field of the not-equal filter, so
          // results sort by senderID before createdTime. With limit 1, this yields the newest
          // message of the highest-sorting other sender; for example, if senders "b" and "c"
          // besides the caller exist, it returns c's newest message.
          val ref = Firebase.firestore.collection("messages")
              .whereEqualTo("groupID", inputData.getString("groupID"))
              .whereNotEqualTo("senderID", inputData.getString("senderID"))
              .orderBy("senderID", Query.Direction.DESCENDING)
              .orderBy("createdTime", Query.Direction.DESCENDING)
              .limit(1)

          // The listener outlives doWork and is removed on its first callback, so it updates
          // widgets once after the job returns.
          var registration: ListenerRegistration? = null
          registration = ref.addSnapshotListener { value, e ->
            registration?.remove()
            // On a listener error, the widgets are left as they were.
            if (e != null) {
              Result.failure()
              return@addSnapshotListener
            }
            value?.let {
              Timber.d("LoveItWidget = onUpdate")
              val messages: ArrayList<Message> = arrayListOf()
              var message: Message? = null
              // With limit 1 there is at most one document. message keeps the last existing one,
              // and toObject must not return null here.
              for (doc in value.documents) {
                if (doc != null && doc.exists()) {
                  message = doc.toObject(Message::class.java)!!
                  messages.add(message)
                }
              }
              val appWidgetManager = AppWidgetManager.getInstance(context)
              // Every placed instance of the LoveItWidget provider is updated, not just one
              // widget.
              val appWidgetIds =
                  appWidgetManager.getAppWidgetIds(
                      ComponentName(context.applicationContext, LoveItWidget::class.java))
              for (appWidgetId in appWidgetIds) {
                Timber.d("update")
                val views =
                    RemoteViews(
                        context.applicationContext.packageName,
                        R.layout.new_app_widget,
                    )
                // AppWidgetTarget pushes the loaded bitmap into appwidget_text of this widget
                // itself once Glide finishes, which can happen after updateAppWidget below.
                val target =
                    AppWidgetTarget(
                        context,
                        R.id.appwidget_text,
                        views,
                        appWidgetId,
                    )
                // When no document is found, message stays null and no image is requested, but the
                // tap action is still applied.
                message?.apply {
                  // A null or empty content falls back to the bundled ic_love_it drawable.
                  if (this.content.isNullOrEmpty()) {
                    Glide.with(context.applicationContext)
                        .asBitmap()
                        .load(R.drawable.ic_love_it)
                        .into(target)
                  } else {
                    Glide.with(context.applicationContext)
                        .asBitmap()
                        .load(this.content)
                        .into(target)
                  }
                }

                // Open the app when the widget is tapped
                val clickIntent = Intent(context, MainActivity::class.java)
                // Request code 0 with FLAG_UPDATE_CURRENT makes every widget share one
                // PendingIntent, which is refreshed in place on each run.
                val clickPendingIntent = PendingIntent.getActivity(context, 0,
                    clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)

                views.setOnClickPendingIntent(R.id.appwidget_text, clickPendingIntent)
                // Pushes the layout with its click handler; the image arrives separately through
                // the Glide target.
                appWidgetManager.updateAppWidget(appWidgetId, views)
              }
            }
            Result.success()
          }
          // The job reports success as soon as the listener is registered, before any snapshot has
          // arrived.
          Result.success()
        } catch (e: Exception) {
          // Errors while building the query or registering the listener end the work as failed.
          Result.failure()
        }
      }
    } catch (e: Exception) {
      Result.failure()
    }
  }
}
