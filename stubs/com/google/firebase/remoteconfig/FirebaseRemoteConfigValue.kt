// Small working replacement for Firebase Remote Config: one value, kept as its string form.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String) {
    fun asString(): String = value

    /** "1", "true", "t", "yes", "y", "on" (any case) are true, as in Remote Config. */
    fun asBoolean(): Boolean = value.trim().lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun asLong(): Long = value.trim().toLong()

    fun asDouble(): Double = value.trim().toDouble()
}
