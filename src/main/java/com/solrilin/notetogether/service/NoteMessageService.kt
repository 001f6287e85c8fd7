/*
 * Asks WidgetIntentStarter to update all widgets each time Firebase Messaging delivers an intent,
 * after the default handling runs.
 */
package com.solrilin.notetogether.service

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.solrilin.notetogether.widget.WidgetIntentStarter

class NoteMessageService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        WidgetIntentStarter.onUpdateAll(this)
    }
}
