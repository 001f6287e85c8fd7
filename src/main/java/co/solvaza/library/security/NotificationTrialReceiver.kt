/*
 * Builds and posts one auto-cancelling reminder notification each time the broadcast arrives;
 * nothing in the intent is read.
 */
package co.solvaza.library.security

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import co.solvaza.library.R
import co.solvaza.library.views.BaseApplication

/** The alarm set half a day before a free trial ends: tells the user the trial is ending. */
class NotificationTrialReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O on, and posting there needs one; creating a channel
        // whose id already exists keeps the existing one, so doing it on every broadcast changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(BaseApplication.instance.iconNotification())
            .setContentTitle(context.getString(R.string.str_trial_reminder_notification_title))
            .setContentText(context.getString(R.string.str_trial_reminder_notification_body))
            .setAutoCancel(true)
            .build()
        // A fixed id, so a later reminder replaces an earlier one still showing instead of
        // stacking.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val CHANNEL_ID = "notification_trial"
        private const val NOTIFICATION_ID = 1003
    }
}
