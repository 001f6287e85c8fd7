/*
 * Checks the process-level start: Robolectric creates App from the manifest, Koin serves IStorage,
 * and the first AppRun finishes the first setup with Remote Config loaded and billing reporting no
 * purchase.
 */
package com.solrilin.notetogether.start

import org.robolectric.RuntimeEnvironment
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.RemoteConfigStatus
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.solrilin.notetogether.App
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.getKoinInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App from the manifest starts Koin; the first activity runs the first setup. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    @Test
    fun appStartsAndFirstActivityRunsTheFirstSetup() {
        val app = RuntimeEnvironment.getApplication() as App
        // The application Robolectric created is the one App.instance holds.
        assertSame(app, App.instance)
        // A write and a read through two Koin lookups show storage is wired up and round-trips a
        // value.
        getKoinInstance<IStorage>().setString("displayName", "Anna")
        assertEquals("Anna", getKoinInstance<IStorage>().getString("displayName", ""))

        val run = AppRun()
        // Success or timeout both end the first setup; a null value keeps the wait going.
        run.waitUntil("the first setup") { app.liveDataFirstInit.value?.let { it.isSuccess || it.isTimeout } == true }
        assertEquals(RemoteConfigStatus.LOAD_SUCCESS, app.liveDataRemoteConfig.value)
        // The code's own defaults are what Remote Config serves.
        assertEquals("false", Firebase.remoteConfig.getString("androidShowDS"))
        // Billing answers unpaid.
        assertFalse(getKoinInstance<BillingClientManager>().isAppPurchased())
        // With billing unpaid, the account is not premium.
        assertFalse(app.isPremiumAccount())
    }
}
