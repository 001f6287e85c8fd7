/*
 * Lets a host optionally handle a notification Intent; default does nothing.
 */
package com.solrilin.notetogether.ui.notification

import android.content.Intent

interface AppShareNavigation {
    fun navigateNotification(intent: Intent?) {}
}
