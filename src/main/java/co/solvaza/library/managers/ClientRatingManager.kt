/*
 * Counts events per key in shared preferences. Once a key's count reaches its threshold, that
 * count is reset, a "rating_prompt" event is logged, and Play's review API is asked for the rating
 * flow on the given activity. Keys that are not listed in events are ignored.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory

/** A rating prompt: after `threshold` events of the key, the system's in-app rating is asked for. */
data class RatingEventInfo(val key: String, val threshold: Int)

/**
 * Counts the rating events of each key (kept across launches); when a key's count reaches its
 * threshold the count starts again and the system's in-app rating (Play's review flow) is
 * requested and launched on the activity. Where the Play Store is absent the request fails and
 * nothing shows.
 */
class ClientRatingManager(context: Context, private val events: List<RatingEventInfo>) {
    private val preference = BaseSharePreference(context)
    private val reviewManager = ReviewManagerFactory.create(context)

    /** Returns true when this event reached the threshold and the in-app rating was asked for. */
    fun onEvent(key: String, activity: Activity, eventName: String, extra: String): Boolean {
        // Only the first entry with this key counts, and an unknown key stores nothing.
        val info = events.firstOrNull { it.key == key } ?: return false
        val count = preference.getData(countKey(key), 0) + 1
        // With threshold 3 the stored count goes 1, then 2; the third event resets it to 0 and
        // prompts. A threshold of 1 or less prompts on every event.
        if (count < info.threshold) {
            preference.storeData(countKey(key), count)
            return false
        }
        preference.storeData(countKey(key), 0)
        logEventTracking(EventInfo("rating_prompt", mapOf("key" to key, "event" to eventName, "extra" to extra)))
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) reviewManager.launchReviewFlow(activity, request.result)
        }
        // True means only that the flow was requested; whether it shows is decided later, in the
        // listener.
        return true
    }

    private fun countKey(key: String) = "RATING_COUNT_$key"
}
