/*
 * Checks BillingClientManager against purchases injected through the BillingClient test hooks. A
 * fresh manager connects, loads products and purchases, and reports no premium. An injected
 * subscription then makes the app purchased only if its receipt passes verification. Each test
 * builds a JSON receipt, injects it and reloads through loadPurchases, and the @After hook empties
 * the injected purchases so that one test's subscription never reaches the next.
 */
package co.solvaza.library

import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.BillingStatus
import co.solvaza.library.objects.VerifyStatus
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LibraryTestApp::class)
class BillingClientManagerTest {
    private val billing = BillingClientManager(RuntimeEnvironment.getApplication())

    /**
     * Builds a Play receipt for the monthly product with the given order id and token; the
     * signature argument is empty.
     */
    private fun purchase(orderId: String, token: String) = Purchase(
        """{"orderId":"$orderId","packageName":"com.solrilin.notetogether","productId":"com.solrilin.notetogether.monthly",
           "purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"$token","acknowledged":true}""",
        ""
    )

    /**
     * Puts purchase back to START first, so the wait below can only end on a new
     * LOAD_PURCHASE_SUCCESS from this query, not on the one left over from start.
     */
    private fun loadPurchases() {
        billing.serviceBillingStatus.value?.purchase = BillingStatus.START
        billing.queryPurchases()
        waitUntil { billing.serviceBillingStatus.value?.purchase == BillingStatus.LOAD_PURCHASE_SUCCESS }
    }

    @After
    fun clearPurchases() {
        BillingClient.clearPurchasesForTest()
    }

    @Test
    fun premiumFollowsThePurchasesPlayReports() {
        billing.updateSkuList(listOf("com.solrilin.notetogether.monthly"))
        // start must connect and then load both products and purchases, which the wait below
        // demands before anything is asserted.
        billing.start("", 0)
        waitUntil {
            billing.serviceBillingStatus.value?.product == BillingStatus.LOAD_PRODUCT_SUCCESS &&
                    billing.serviceBillingStatus.value?.purchase == BillingStatus.LOAD_PURCHASE_SUCCESS
        }
        assertEquals(BillingStatus.CONNECTED, billing.serviceBillingStatus.value?.connect)
        assertFalse(billing.isAppPurchased())
        assertTrue(billing.purchases.value.orEmpty().isEmpty())

        BillingClient.addPurchaseForTest(BillingClient.ProductType.SUBS, purchase("GPA.1234-5678-9012-34567", "token-1"))
        loadPurchases()
        assertTrue(billing.isAppPurchased())
        assertEquals(listOf("token-1"), billing.purchases.value?.map { it.purchaseToken })
    }

    @Test
    fun aPurchaseThatFailsTheReceiptCheckDoesNotCount() {
        billing.start("", 0)
        waitUntil { billing.serviceBillingStatus.value?.connect == BillingStatus.CONNECTED }
        // Not an order id Google Play gives.
        BillingClient.addPurchaseForTest(BillingClient.ProductType.SUBS, purchase("1234-made-up", "token-2"))
        loadPurchases()

        // A rejected purchase is kept out of both isAppPurchased and purchases, and the reason is
        // published on resultPurchaseProcess.
        assertFalse(billing.isAppPurchased())
        assertTrue(billing.purchases.value.orEmpty().isEmpty())
        assertEquals(VerifyStatus.VERIFY_FAIL, billing.resultPurchaseProcess.value?.verifyStatus)
    }
}
