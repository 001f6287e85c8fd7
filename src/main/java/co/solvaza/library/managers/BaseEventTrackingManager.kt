/*
 * init builds the single instance and sets two user properties. Callers then reach it through
 * instance or getInstance and call logEvent, which converts values to Bundle types before sending.
 * updateThreshold changes the sampling rate for later events.
 */
package co.solvaza.library.managers

import android.app.Application
import co.solvaza.library.extension.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.random.Random

/**
 * Sends the app's tracking events to Firebase Analytics, each event's values as its parameters.
 * Events whose name starts with "vulcan_" are sampled: each is sent with the probability set by
 * updateThreshold (all of them until remote config gives one).
 */
class BaseEventTrackingManager private constructor(
    val app: Application,
    private val analytics: FirebaseAnalytics,
    private val onEventLogged: ((EventInfo) -> Unit)?,
    private val allowLog: Boolean
) {
    /**
     * The chance that a vulcan_ event is sent, compared with Random.nextFloat, which runs from 0
     * inclusive to 1 exclusive. At 1 every event passes, at 0 none does, and at 0.25 about a
     * quarter do.
     */
    private var threshold = 1f

    fun logEvent(event: EventInfo) {
        // With logging off, events are dropped before sampling, and the onEventLogged callback is
        // never called.
        if (!allowLog) return
        if (event.name.startsWith(VULCAN_PREFIX) && Random.nextFloat() >= threshold) return
        analytics.logEvent(event.name, event.values.mapValues { toBundleValue(it.value) }.toBundle())
        // The callback sees only events that were actually sent, after sampling.
        onEventLogged?.invoke(event)
    }

    fun updateThreshold(threshold: Float) {
        this.threshold = threshold
    }

    fun setUserProperty(name: String, value: String?) {
        analytics.setUserProperty(name, value)
    }

    // A Bundle takes the plain types; anything else is sent as its text.
    private fun toBundleValue(value: Any?): Any? = when (value) {
        // Example: a Double passes through as is, while a List or an enum becomes its toString
        // text.
        null, is String, is Int, is Long, is Double, is Float, is Boolean -> value
        else -> value.toString()
    }

    companion object {
        private const val VULCAN_PREFIX = "vulcan_"

        /** Null until init; read both as `instance` and as `getInstance()`. */
        @JvmField
        var instance: BaseEventTrackingManager? = null

        fun getInstance(): BaseEventTrackingManager? = instance

        fun init(
            app: Application,
            analytics: FirebaseAnalytics,
            onEventLogged: ((EventInfo) -> Unit)?,
            allowLog: Boolean
        ) {
            instance = BaseEventTrackingManager(app, analytics, onEventLogged, allowLog).also {
                it.setUserProperty(APP_VERSION_PROPERTY, currentAppVersion)
                it.setUserProperty(USER_SEGMENT_PROPERTY, userSegmentName)
            }
        }
    }
}
