/*
 * Runs the library's firstSetup on the test app and waits for a successful first-init result. It
 * checks that the result came from finished Remote Config, product and purchase loads rather than
 * a timeout, and that with no purchases the app is not premium. jobReloadData is cancelled after
 * each test so the library's reload job does not run on into later tests.
 */
package co.solvaza.library

import co.solvaza.library.extension.firstSetup
import co.solvaza.library.extension.jobReloadData
import co.solvaza.library.managers.RemoteConfigStatus
import co.solvaza.library.objects.BillingStatus
import co.solvaza.library.objects.FirstInitResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LibraryTestApp::class)
class FirstSetupTest {

    @After
    fun stopReloadLoop() {
        jobReloadData?.cancel()
    }

    @Test
    fun firstInitSucceedsOnceRemoteConfigProductsAndPurchasesAreLoaded() {
        val app = RuntimeEnvironment.getApplication() as LibraryTestApp
        val results = mutableListOf<FirstInitResult>()
        // Keeps every emission so the test can pick the first successful one, whatever came before
        // it.
        app.liveDataFirstInit.observeForever { results += it }

        app.firstSetup(app)
        waitUntil { results.any { it.isSuccess } }

        val result = results.first { it.isSuccess }
        assertFalse(result.isTimeout)
        assertEquals(RemoteConfigStatus.LOAD_SUCCESS, result.firebaseResult)
        assertEquals(BillingStatus.LOAD_PRODUCT_SUCCESS, result.billingResult?.product)
        assertEquals(BillingStatus.LOAD_PURCHASE_SUCCESS, result.billingResult?.purchase)
        assertFalse(app.billingManager.isAppPurchased())
    }
}
