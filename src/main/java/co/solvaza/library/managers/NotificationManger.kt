/*
 * Builds and posts local notifications through one process-wide instance. initInstance creates the
 * manager and stores it in instance, falling back to a default channel id and the system's default
 * notification sound. The companion's sendNotification calls delegate to that instance and do
 * nothing before initInstance has run. A tap on the notification opens either an implicit intent
 * for the given action or the entry activity, with optional data under BUNDLE_DATA. The
 * notification uses big-text style, or big-picture style when a bitmap is given.
 */
package co.solvaza.library.managers

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationCompat
import co.solvaza.library.BUNDLE_DATA

class NotificationManger private constructor(
    private val context: Context,
    private val entryActivity: Class<out ComponentActivity>,
    private val iconNotification: Int,
    private val channelId: String,
    private val defaultSoundUri: Uri
) {
    companion object {
        private const val DEFAULT_CHANNEL_ID = "fcm_default_channel"
        private val DEFAULT_SOUND_URI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        /**
         * Set only by initInstance, and each later call replaces the previous instance.
         */
        var instance: NotificationManger? = null

        fun initInstance(
            context: Context,
            entryActivity: Class<out ComponentActivity>,
            iconNotification: Int,
            channelId: String? = null,
            defaultSoundUri: Uri? = null
        ): NotificationManger {
            val manger = NotificationManger(
                context,
                entryActivity,
                iconNotification,
                channelId ?: DEFAULT_CHANNEL_ID,
                defaultSoundUri ?: DEFAULT_SOUND_URI
            )
            instance = manger
            return manger
        }

        /**
         * Short form with no action, data or image, so a tap opens entryActivity.
         */
        fun sendNotification(messageTitle: String?, messageBody: String) {
            sendNotification(messageTitle, messageBody, null, null, null)
        }

        /**
         * When no instance exists, the call is silently dropped.
         */
        fun sendNotification(messageTitle: String?, messageBody: String?, action: String?, data: String?, bitmap: Bitmap?) {
            instance?.sendNotification(messageTitle, messageBody, action, data, bitmap)
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun sendNotification(messageTitle: String?, messageBody: String?, action: String?, data: String?, bitmap: Bitmap?) {
        // When an action is given, the system resolves the intent and entryActivity is not used.
        val intent = if (action != null)
            Intent(action)
        else
            Intent(context, entryActivity)

        // If the target activity is already in the task, the activities above it are finished
        // rather than a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        if (data != null)
            intent.putExtra(BUNDLE_DATA, data)

        // Request code 0 is used every time, so with FLAG_UPDATE_CURRENT the extras of a matching
        // earlier pending intent are replaced by the new data. From Android S onward a mutability
        // flag is required, and immutable is chosen here.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val channelId = channelId
        val defaultSoundUri = defaultSoundUri

        val notificationBuilder =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(iconNotification)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        // A builder holds one style, so this big-text style is overwritten by the big-picture
        // style below when a bitmap is given.
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle(notificationBuilder).bigText(messageBody))

        if (bitmap != null) {
            notificationBuilder.setLargeIcon(bitmap)
            notificationBuilder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .bigLargeIcon(null)
            )
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26, and creating one with an existing id is allowed, so
        // this runs on every send.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )

            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each new notification replace any previous one that is still shown.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
