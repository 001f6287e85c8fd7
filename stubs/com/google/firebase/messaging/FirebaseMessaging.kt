// Stand-in for Firebase Cloud Messaging: hands out one fixed local registration token.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val token: Task<String> get() = Tasks.forResult(LOCAL_TOKEN)

    companion object {
        private const val LOCAL_TOKEN = "local-fcm-token"
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
