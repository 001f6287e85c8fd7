// Stand-in for Firebase Cloud Messaging: a message, kept as a Bundle like the real one.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    /** The data payload: every string extra except the "google." / "gcm." keys and from, message_type, collapse_key. */
    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { !it.startsWith("google.") && !it.startsWith("gcm.") && it !in RESERVED }
            .mapNotNull { key -> (bundle.get(key) as? String)?.let { key to it } }
            .toMap()

    class Builder(to: String) {
        private val bundle = Bundle().apply { putString("google.to", to) }

        fun setData(data: Map<String, String>): Builder = apply {
            RemoteMessage(bundle).data.keys.forEach { bundle.remove(it) }
            data.forEach { (key, value) -> bundle.putString(key, value) }
        }

        fun addData(key: String, value: String?): Builder = apply { bundle.putString(key, value) }

        fun build(): RemoteMessage = RemoteMessage(Bundle(bundle))
    }

    private companion object {
        val RESERVED = setOf("from", "message_type", "collapse_key")
    }
}
