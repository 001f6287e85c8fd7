/*
 * cancelAll removes every notification this app has posted, not only those from one channel.
 */
package com.solrilin.notetogether.base_lib.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object BadgeUtils {
    /**
     * The launcher badge counts the app's posted notifications, so clearing them clears it.
     */
    fun clearBadge(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }
}
