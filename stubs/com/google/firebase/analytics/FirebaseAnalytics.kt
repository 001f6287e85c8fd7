// Stand-in for Google Analytics for Firebase: accepts events and user properties and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {}

    fun setUserProperty(name: String, value: String?) {}

    fun setUserId(id: String?) {}

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {}

    companion object {
        internal val shared by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
