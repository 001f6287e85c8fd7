/*
 * Sends tracking events to BaseEventTrackingManager and AdjustEventTrackingManager, skipping
 * either one whose instance is null. It keeps the app-version and user-segment user properties in
 * step with analytics, logs ad revenue, and times banner reloads per AdView.
 */
package co.solvaza.library.managers

import android.os.SystemClock
import co.solvaza.library.objects.TypeAds
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import java.util.WeakHashMap

internal const val APP_VERSION_PROPERTY = "app_version"
internal const val USER_SEGMENT_PROPERTY = "user_segment_name"

/** The app version the events are counted under ("0" for a test build). */
var currentAppVersion: String = ""
    private set

/**
 * The variable changes even when no tracking manager exists yet; in that case the property is not
 * sent.
 */
fun setCurrentAppVersion(version: String) {
    currentAppVersion = version
    BaseEventTrackingManager.getInstance()?.setUserProperty(APP_VERSION_PROPERTY, version)
}

/** The user segment from remote config; analytics gets it as a user property. */
var userSegmentName: String = ""
    set(value) {
        field = value
        BaseEventTrackingManager.getInstance()?.setUserProperty(USER_SEGMENT_PROPERTY, value)
    }

/** Logs the event to analytics and Adjust; the extra entries are added to its values. */
fun logEventTracking(event: EventInfo, extraInfo: Map<String, String> = mapOf()) {
    // With extra entries the event is copied with only its name and values, and an extra key
    // replaces the event's own. The payment fields are not carried into the copy.
    val logged = if (extraInfo.isEmpty()) event else EventInfo(event.name, event.values + extraInfo)
    BaseEventTrackingManager.getInstance()?.logEvent(logged)
    AdjustEventTrackingManager.instance?.logEvent(logged)
}

/** The revenue of one paid ad impression, to Adjust and analytics. */
fun AdValue.logEventTrackingRevenue(extraInfo: Map<String, String>?, adType: TypeAds) {
    AdjustEventTrackingManager.instance?.trackAdRevenue(this)
    // A valueMicros of 1,250,000 is logged as 1.25 in currencyCode.
    logEventTracking(
        EventInfo(
            "ad_revenue",
            mapOf(
                "ad_type" to adType.name,
                "value" to valueMicros / 1_000_000.0,
                "currency" to currencyCode
            )
        ),
        extraInfo.orEmpty()
    )
}

// When each banner last loaded or failed, to measure its refresh interval.
private val lastBannerResult = WeakHashMap<AdView, Long>()

/**
 * A banner loaded: the time since its previous load or failure (0 for its first) goes to the
 * callback and is returned.
 */
fun predictIntervalTimeBanner(adView: AdView, onInterval: (Long) -> Unit): Long =
    bannerInterval(adView).also(onInterval)

/** Same as predictIntervalTimeBanner, for a failed load. */
fun predictIntervalTimeFailBanner(adView: AdView, onInterval: (Long) -> Unit): Long =
    bannerInterval(adView).also(onInterval)

private fun bannerInterval(adView: AdView): Long {
    // elapsedRealtime keeps counting through sleep and ignores wall-clock changes.
    val now = SystemClock.elapsedRealtime()
    // put returns the previous time and stores the new one in a single locked step, because
    // WeakHashMap is not thread-safe; the map also drops views that are no longer referenced.
    val last = synchronized(lastBannerResult) { lastBannerResult.put(adView, now) }
    // A failure at 10,000 ms followed by a load at 40,000 ms gives 30,000.
    return if (last == null) 0L else now - last
}
