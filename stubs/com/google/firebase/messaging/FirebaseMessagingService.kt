// Stand-in for Firebase Cloud Messaging: the service runs when the host hands it a message (startService with the message's extras, or a direct call).
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    /**
     * This stub never calls this method, whereas Firebase Cloud Messaging calls it whenever a new
     * registration token is issued.
     */
    open fun onNewToken(token: String) {}

    /** Turns an incoming intent's extras into a RemoteMessage. */
    open fun handleIntent(intent: Intent) {
        onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) handleIntent(intent)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
