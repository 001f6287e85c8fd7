/*
 * Supplies the BaseApplication the library tests run under, with the app's IAP and store JSON as
 * its configs, plus two helpers shared by those tests. waitUntil drives Robolectric's paused main
 * looper while background threads post results to it. AppConfigs holds the JSON strings that the
 * config tests parse and count.
 */
package co.solvaza.library

import android.os.Looper
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.ReferrerManager
import co.solvaza.library.objects.MyPair
import co.solvaza.library.views.BaseApplication
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.robolectric.Shadows.shadowOf

/** The library's application, as an app built on it would declare it, with the app's store configs. */
class LibraryTestApp : BaseApplication() {
    /**
     * Lazy, so one manager is made on first use and every later access on this app gets that same
     * one.
     */
    override val billingManager by lazy { BillingClientManager(this) }
    override val referrerManager by lazy { ReferrerManager(this, Firebase.analytics) }
    override val remoteConfigDefault: Int? = null
    override val publicKeyOfGoogle: String = ""
    override val jsonVerifyPurchase: Int = 0
    override val iapItemJsonConfig: String = AppConfigs.ITEM_STORE_CONFIG
    override val directStoreJsonConfig: String = AppConfigs.STORE_CONFIG
    override val remoteConfigList: List<MyPair<String, Any>> = listOf()
    /**
     * Fetch results are ignored here; tests read them from liveDataRemoteConfig or from the reload
     * callback.
     */
    override fun remoteConfigFetched(loadFromPreviousVersion: Boolean, configUpdated: Boolean, fetchSuccess: Boolean) {}
    override fun allowLoggingEventTracking(): Boolean = true
    override fun applyTestVersion(): Boolean = true
}

/** Runs the main looper until the condition holds (work posted from other threads included), for at most 5 s. */
fun waitUntil(condition: () -> Boolean) {
    // A wall-clock deadline, since the background work the condition waits on runs in real time.
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        // Runs every task already due on the paused main looper, which is where background threads
        // post their results.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Gives other threads real time to finish and post before the next pass.
        Thread.sleep(10)
    }
    // Throwing AssertionError makes JUnit report a timeout as a failed assertion rather than an
    // error.
    throw AssertionError("condition not met within 5 s")
}

/** The app's defaults of its IAP and store configs (RemoteConfigValues.2.kt: ITEM_STORE_CONFIG, STORE_CONFIG). */
object AppConfigs {
    /**
     * Nine items; the promoted weekly trial comes first, and the three LIFETIME entries are the
     * only inapp ones, all of which ConfigTest checks.
     */
    val ITEM_STORE_CONFIG = """
[
  {"item": "com.solrilin.notetogether.weeklytrial", "title": "WEEKLY", "format": "Get premium for 1 week", "type": "subs", "isPromoted": true},
  {"item": "com.solrilin.notetogether.weeklytrial1", "title": "WEEKLY", "format": "Get premium for 1 week", "type": "subs", "isPromoted": false},
  {"item": "com.solrilin.notetogether.monthly", "title": "MONTHLY", "format": "Get premium for 1 month", "type": "subs", "isPromoted": false},
  {"item": "com.solrilin.notetogether.monthly1", "title": "MONTHLY", "format": "Get premium for 1 month", "type": "subs", "isPromoted": false},
  {"item": "com.solrilin.notetogether.mthlytl", "title": "MONTHLY", "format": "Get premium for 1 month", "type": "subs", "isPromoted": false},
  {"item": "com.solrilin.notetogether.yearly", "title": "YEARLY", "format": "Get premium for 1 year", "type": "subs", "isPromoted": false},
  {"item": "com.solrilin.notetogether.lifetime", "title": "LIFETIME", "format": "Get premium for whole life", "type": "inapp", "isPromoted": false},
  {"item": "com.solrilin.notetogether.lifetime1", "title": "LIFETIME", "format": "Get premium for whole life", "type": "inapp", "isPromoted": false},
  {"item": "loveit.lifetime2", "title": "LIFETIME", "format": "Get premium for whole life", "type": "inapp", "isPromoted": false}
]""".trimIndent()

    /**
     * Three stores whose items name products from ITEM_STORE_CONFIG; their types are direct,
     * action and gift_box, and none has type store.
     */
    val STORE_CONFIG = """
[
  {"name": "DirectStoreFour", "items": ["com.solrilin.notetogether.weeklytrial", "com.solrilin.notetogether.monthly", "com.solrilin.notetogether.lifetime"],
   "promoted": "yearly", "trial_items": [], "type": "direct", "enabled": true},
  {"name": "DSSingleFeature", "items": ["com.solrilin.notetogether.weeklytrial1", "com.solrilin.notetogether.monthly1", "com.solrilin.notetogether.lifetime1"],
   "promoted": "lifetime", "trial_items": [], "type": "action", "enabled": true},
  {"name": "DSGiftbox", "items": ["loveit.lifetime2"], "promoted": "lifetime2", "trial_items": [], "type": "gift_box", "enabled": true}
]""".trimIndent()
}
