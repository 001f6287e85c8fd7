/*
 * Checks a new install's first navigation: AppRun opens on the splash destination with
 * SplashFragment, and with no user data it moves on to onboarding.
 */
package com.solrilin.notetogether.start

import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.ui.onboard.OnboardFragment
import com.solrilin.notetogether.ui.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** the launcher starts MainActivity on the splash, which sends a new user to onboarding. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    @Test
    fun newUserGoesFromSplashToOnboarding() {
        val run = AppRun()
        // Checked at once, before any wait, so the splash must be where the launch starts.
        assertEquals(R.id.splash, run.destination)
        assertTrue(run.screen is SplashFragment)
        run.waitFor(R.id.onboarding)
        assertTrue(run.screen is OnboardFragment)
    }
}
