/*
 * Exercises NoNetworkActivity with Robolectric's shadow ConnectivityManager. One test clears the
 * active network and starts the activity, then reports the network available to every registered
 * callback. The other starts it through start, first with a null context. The main looper is idled
 * after each step, so posted work runs before the checks.
 */
package com.solrilin.notetogether.base_lib.network

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The no-network screen stays while offline and closes once the connection returns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoNetworkActivityTest {
    @Test
    fun staysUntilTheConnectionReturns() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept before the active network info is cleared, to hand to the callbacks later.
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val activity = Robolectric.buildActivity(NoNetworkActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStartWithoutAContextDoesNotBlockTheNextOne() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The null call must leave nothing behind that stops the next call from starting the
        // activity.
        NoNetworkActivity.start(null)
        NoNetworkActivity.start(activity)
        assertEquals(NoNetworkActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
