package co.solvaza.library.managers

import android.app.Activity
import android.content.Context
import co.solvaza.library.extension.showAppInPlayStore

/** A rating prompt: after `threshold` events of the key, the store page is offered. */
data class RatingEventInfo(val key: String, val threshold: Int)

/**
 * Counts the rating events of each key (kept across launches); when a key's count reaches its
 * threshold the count starts again and the app's store page opens, so the user can rate it.
 */
class ClientRatingManager(context: Context, private val events: List<RatingEventInfo>) {
    private val preference = BaseSharePreference(context)

    /** Returns true when this event reached the threshold and the store page was opened. */
    fun onEvent(key: String, activity: Activity, eventName: String, extra: String): Boolean {
        val info = events.firstOrNull { it.key == key } ?: return false
        val count = preference.getData(countKey(key), 0) + 1
        if (count < info.threshold) {
            preference.storeData(countKey(key), count)
            return false
        }
        preference.storeData(countKey(key), 0)
        logEventTracking(EventInfo("rating_prompt", mapOf("key" to key, "event" to eventName, "extra" to extra)))
        activity.showAppInPlayStore()
        return true
    }

    private fun countKey(key: String) = "RATING_COUNT_$key"
}
