/*
 * Base started service that leaves RxBus when destroyed and reports an id fixed on first access as
 * its view UUID. Its startForeground overload builds a silent, ongoing notification and runs the
 * service in the foreground. From Android O on, it first registers the channel that notification
 * uses. onBind returns null, so clients cannot bind and the service runs only when started.
 */
package co.solvaza.library.views.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import co.solvaza.library.R
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener

open class CommonBaseService : Service(), RxBusListener {
    /**
     * Whole seconds since the epoch when first read, cut to Int; e.g. 5,500 ms gives 5, kept for
     * the instance's life.
     */
    private val uuid: Int by lazy { (System.currentTimeMillis() / 1000).toInt() }

    fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.is_tablet)
    }

    override fun getViewUUID(): Int {
        return uuid
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.unRegister(this)
    }

    fun startForeground(
        channelId: String,
        channelName: String,
        serviceId: Int,
        icon: Int
    ) {
        // On O and above the channel must exist before the notification is posted; below O the id
        // is passed along unchanged.
        val channelId = if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel(channelId, channelName)
        } else channelId

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        val notification = notificationBuilder.setOngoing(true)
            .setSmallIcon(icon)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .build()
        // Resolves to the platform startForeground(Int, Notification), not to this four-argument
        // method.
        startForeground(serviceId, notification)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        channelId: String,
        channelName: String
    ): String {
        val chan = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_HIGH
        )
        chan.lightColor = Color.BLUE
        // Replaces the importance given to the constructor, so the channel is registered with
        // IMPORTANCE_NONE.
        chan.importance = NotificationManager.IMPORTANCE_NONE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)
        return channelId
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
