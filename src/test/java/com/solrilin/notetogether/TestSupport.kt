/*
 * Supplies the app tests' waiting helpers. waitUntil polls a condition while running the main
 * looper, and await builds on it to catch one LiveData value.
 */
package com.solrilin.notetogether

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the condition holds: view models hand work to Dispatchers.IO and
 * Firestore answers on the main looper.
 */
fun waitUntil(what: String = "condition", condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        // A short real pause lets background threads post before the next pass.
        Thread.sleep(5)
    }
    assertTrue("timed out waiting for $what", condition())
}

/**
 * The first value the LiveData emits from now on that meets the condition (a LiveData already
 * holding a value hands that one over at once, so tests use fresh view models).
 */
fun <T> LiveData<T>.await(condition: (T?) -> Boolean = { true }): T? {
    var received = false
    var value: T? = null
    val observer = Observer<T> {
        // received keeps the first matching value, even if more arrive before the wait ends.
        if (!received && condition(it)) {
            value = it
            received = true
        }
    }
    observeForever(observer)
    waitUntil("a value") { received }
    // The observer is removed after the wait so it doesn't stay attached to the LiveData.
    removeObserver(observer)
    return value
}
