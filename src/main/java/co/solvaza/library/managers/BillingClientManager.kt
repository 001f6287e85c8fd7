/*
 * start builds the Play client and, once connected, queries products and purchases side by side
 * for both product types; each query pair joins on a counter, so one handler runs when both
 * callbacks are in. Purchases from those queries and from the purchase flow (onPurchasesUpdated)
 * go through acceptPurchases, which verifies them on an IO coroutine and hands the passed ones to
 * applyPurchases on the main thread. applyPurchases sets the counted list and premium flag,
 * acknowledges, passes the premium product to the save and trial helpers, and logs new purchases.
 * Whenever Play cannot be queried, checkPurchaseWhenErrorQuery takes over.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import co.solvaza.library.LIFE_TIME_SKU
import co.solvaza.library.R
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.objects.BillingStatus
import co.solvaza.library.objects.LoadDataResult
import co.solvaza.library.objects.SubscriptionResult
import co.solvaza.library.objects.VerifyStatus
import co.solvaza.library.utils.addAugmentedSkuDetailList
import co.solvaza.library.utils.addPurchaseList
import co.solvaza.library.utils.checkPurchaseWhenErrorQuery
import co.solvaza.library.utils.getPrice
import co.solvaza.library.utils.getPriceCurrencyCode
import co.solvaza.library.utils.leastPricedOfferToken
import co.solvaza.library.utils.savePurchaseWhenSuccess
import co.solvaza.library.utils.setupPremium
import co.solvaza.library.utils.startAlarmTrial
import co.solvaza.library.utils.verifyPurchaseV2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's purchases, through Google Play Billing. It loads the products of skusList and the
 * user's purchases; a purchase counts only when Play reports it bought and it passes the receipt
 * check (verifyPurchaseV2). The app is premium while a counted purchase of a product outside the
 * extra subscriptions exists. Statuses go to serviceBillingStatus, failed checks to
 * resultPurchaseProcess.
 */
class BillingClientManager(
    private val app: Application,
    private val userSegmentPropertyKey: Map<String, String> = mapOf()
) : PurchasesUpdatedListener {

    /**
     * The library's own preferences, also handed to the verify, save and trial helpers.
     */
    val sharePreference = BaseSharePreference(app)

    /** The counted purchases. */
    val purchases = MutableLiveData<List<Purchase>>()
    /**
     * One status object for connect, product and purchase loading, changed only through
     * updateStatus.
     */
    val serviceBillingStatus = MutableLiveData(LoadDataResult())
    val skusWithSkuDetails = MutableLiveData<List<AugmentedSkuDetails>>()
    /**
     * Receives only results that did not pass, and payment failures; success shows up through
     * purchases.
     */
    val resultPurchaseProcess = MutableLiveData<SubscriptionResult>()
    val isAppPurchasedLiveData = MutableLiveData<Boolean>()

    /** The product ids to load. */
    var skusList: List<String> = emptyList()
        private set

    /** Subscriptions that add to premium without making the app premium by themselves. */
    var idSubExtraList: List<String> = emptyList()
        private set

    /** Whether the purchase event carries the order id. */
    var trackingOrderID: Boolean = false

    /**
     * Renames the getter for Java to isAppPurchasedValue; the default name isAppPurchased() would
     * clash with the function of that name below.
     */
    @get:JvmName("isAppPurchasedValue")
    var isAppPurchased: Boolean = false

    /**
     * Null before start and after stop; queries then report failure, and buy and acknowledge do
     * nothing.
     */
    private var billingClient: BillingClient? = null
    private var secretId = 0
    private var isEnableFreeTrial = false
    private var trackingInfo: Map<String, String> = mapOf()

    fun isAppPurchased(): Boolean = isAppPurchased

    fun updateConfig(isEnableFreeTrial: Boolean, listSubExtra: List<String>) {
        this.isEnableFreeTrial = isEnableFreeTrial
        idSubExtraList = listSubExtra
    }

    fun updateSkuList(list: List<String>) {
        skusList = list
    }

    /**
     * Connects to Play, then loads products and purchases. jsonVerifyPurchase is the raw resource
     * holding the credential of the server receipt check (0 for none).
     */
    fun start(publicKey: String, jsonVerifyPurchase: Int) {
        // Stored before connecting, since the failure path and every later verify read it.
        secretId = jsonVerifyPurchase
        // All three statuses go back to START, so a restart hides the outcome of an earlier run.
        updateStatus {
            connect = BillingStatus.START
            product = BillingStatus.START
            purchase = BillingStatus.START
        }
        // setListener(this) sends every purchase-flow result to onPurchasesUpdated.
        val client = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    updateStatus { connect = BillingStatus.CONNECTED }
                    // The two loads run side by side and neither waits for the other, so purchases
                    // may be applied before product details are posted.
                    queryProducts()
                    queryPurchases()
                } else {
                    updateStatus { connect = BillingStatus.CONNECT_FAIL }
                    // Here skusWithSkuDetails still holds what an earlier load left, which is an
                    // empty list on a first start.
                    checkPurchaseWhenErrorQuery(app, secretId, skusWithSkuDetails.value.orEmpty(), sharePreference)
                }
            }

            override fun onBillingServiceDisconnected() {
                // Only the status changes; the client is kept, and nothing here reconnects.
                updateStatus { connect = BillingStatus.STOP_CONNECT }
            }
        })
    }

    fun stop() {
        // Clearing the field after ending makes later queries fail their readiness check instead
        // of using a closed client.
        billingClient?.endConnection()
        billingClient = null
        updateStatus { connect = BillingStatus.STOP }
    }

    /** Loads the details of skusList, subscriptions and one-time products. */
    fun queryProducts() {
        // A missing or unready client marks products as failed; return passes on updateStatus's
        // Unit.
        val client = billingClient?.takeIf { it.isReady }
            ?: return updateStatus { product = BillingStatus.LOAD_PRODUCT_FAIL }
        // With no ids, an empty list is posted as a success and Play is not asked.
        if (skusList.isEmpty()) {
            skusWithSkuDetails.postValue(emptyList())
            updateStatus { product = BillingStatus.LOAD_PRODUCT_SUCCESS }
            return
        }
        val found = Collections.synchronizedList(mutableListOf<ProductDetails>())
        // Callbacks may come on other threads: results go into a synchronized list, and the
        // counter starts at 2, one per type. Example: the SUBS callback takes it to 1, the INAPP
        // one takes it to 0, and only that last one calls onProductsLoaded.
        val pending = AtomicInteger(PRODUCT_TYPES.size)
        val failed = AtomicBoolean(false)
        // Every id is sent under each type, so both queries cover the full list.
        PRODUCT_TYPES.forEach { type ->
            val params = QueryProductDetailsParams.newBuilder().setProductList(skusList.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
            }).build()
            // One failed type fails the whole load, and the details found by the other are
            // dropped.
            client.queryProductDetailsAsync(params) { result, list ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) found.addAll(list) else failed.set(true)
                if (pending.decrementAndGet() == 0) onProductsLoaded(found.toList(), failed.get())
            }
        }
    }

    private fun onProductsLoaded(products: List<ProductDetails>, failed: Boolean) {
        // On failure, skusWithSkuDetails keeps its earlier value.
        if (failed) {
            updateStatus { product = BillingStatus.LOAD_PRODUCT_FAIL }
            return
        }
        val details = mutableListOf<AugmentedSkuDetails>()
        addAugmentedSkuDetailList(details, products)
        skusWithSkuDetails.postValue(details)
        updateStatus { product = BillingStatus.LOAD_PRODUCT_SUCCESS }
    }

    /** Loads the user's purchases, subscriptions and one-time products. */
    fun queryPurchases() {
        // No usable client counts as a failed query, so the fallback check runs.
        val client = billingClient?.takeIf { it.isReady } ?: return onPurchasesLoaded(emptyList(), true)
        // A plain list, so both the add and the final copy take its lock.
        val found = mutableListOf<Purchase>()
        val pending = AtomicInteger(PRODUCT_TYPES.size)
        val failed = AtomicBoolean(false)
        PRODUCT_TYPES.forEach { type ->
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, list ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    synchronized(found) { addPurchaseList(found, list) }
                } else {
                    failed.set(true)
                }
                if (pending.decrementAndGet() == 0) onPurchasesLoaded(synchronized(found) { found.toList() }, failed.get())
            }
        }
    }

    private fun onPurchasesLoaded(reported: List<Purchase>, failed: Boolean) {
        if (failed) {
            // Purchases and the premium flag keep their earlier values on this path.
            updateStatus { purchase = BillingStatus.LOAD_PURCHASE_FAIL }
            // Premium may then come back only from the stored purchase, checked on the server.
            checkPurchaseWhenErrorQuery(app, secretId, skusWithSkuDetails.value.orEmpty(), sharePreference)
            return
        }
        // A query result replaces the counted list rather than adding to it.
        acceptPurchases(reported, fromPurchaseFlow = false)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // OK counts the new purchases, treating a null list as none; cancelling posts nothing; an
        // already-owned item triggers a fresh purchase query so it gets counted; any other code
        // posts a payment failure.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> acceptPurchases(purchases.orEmpty(), fromPurchaseFlow = true)
            BillingClient.BillingResponseCode.USER_CANCELED -> Unit
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchases()
            else -> resultPurchaseProcess.postValue(
                SubscriptionResult(VerifyStatus.VERIFY_FAIL, app.getString(R.string.string_payment_failed))
            )
        }
    }

    /**
     * Checks each bought purchase (off the main thread: the receipt check may call the server) and
     * counts those that pass; the others go to resultPurchaseProcess.
     */
    private fun acceptPurchases(reported: List<Purchase>, fromPurchaseFlow: Boolean) {
        // Only PURCHASED ones go on; a pending purchase is dropped until a later report shows it
        // bought.
        val bought = reported.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // A new scope on each call, tied to no lifecycle. The filter runs the checks one after
        // another, so with two purchases, the second waits for the first's check.
        CoroutineScope(Dispatchers.IO).launch {
            val accepted = bought.filter { purchase ->
                val result = verify(purchase)
                // VERIFY_IGNORE counts the same as a success.
                val passed = result.verifyStatus == VerifyStatus.VERIFY_SUCCESS ||
                        result.verifyStatus == VerifyStatus.VERIFY_IGNORE
                // postValue is needed because this runs on an IO thread.
                if (!passed) resultPurchaseProcess.postValue(result)
                passed
            }
            // applyPurchases sets LiveData values directly, which must happen on the main thread.
            withContext(Dispatchers.Main) { applyPurchases(accepted, fromPurchaseFlow) }
        }
    }

    private suspend fun verify(purchase: Purchase): SubscriptionResult {
        // Any non-Boolean default turns the server check off.
        val isVerifyPurchase = DefaultRemoteConfigValues.VERIFY_PURCHASE_API.second as? Boolean ?: false
        return try {
            // The purchase's last product id decides whether it is treated as lifetime, and only
            // the flow's first result is used.
            verifyPurchaseV2(
                sharePreference, app, secretId, purchase, isVerifyPurchase,
                isLifetime(purchase.products.lastOrNull())
            ).firstOrNull()
        } catch (e: Exception) {
            // An empty flow or any exception yields VERIFY_SKIP_RETRY, which does not pass, so the
            // purchase is dropped and that result is posted.
            null
        } ?: SubscriptionResult(VerifyStatus.VERIFY_SKIP_RETRY, app.getString(R.string.string_verify_fail))
    }

    private fun applyPurchases(accepted: List<Purchase>, fromPurchaseFlow: Boolean) {
        // From the purchase flow, new purchases join the ones already counted; from a query, the
        // accepted list replaces them. Example: with A counted, buying B gives a list holding A
        // and B, while a query returning only B leaves just B.
        val counted = if (fromPurchaseFlow) {
            purchases.value.orEmpty().toMutableList().also { addPurchaseList(it, accepted) }
        } else {
            accepted
        }
        purchases.value = counted
        // Premium needs a counted purchase with some product outside idSubExtraList. Example: with
        // the extra list [extra], a purchase of [extra] alone gives false, and adding one of
        // [monthly] gives true.
        isAppPurchased = counted.any { purchase -> purchase.products.any { it !in idSubExtraList } }
        // Each unacknowledged purchase is acknowledged; the callback ignores the result.
        counted.forEach { acknowledge(it) }

        val details = skusWithSkuDetails.value.orEmpty()
        // The premium product is the last id of the last counted purchase, or null when none is
        // counted.
        val premiumProduct = counted.lastOrNull()?.products?.lastOrNull()
        setupPremium(details, premiumProduct)
        // Setting the list again lets observers see it after setupPremium has run on it.
        skusWithSkuDetails.value = details
        val premiumDetails = details.firstOrNull { it.skuDetails.productId == premiumProduct }
        // Saving is skipped when purchases are counted but the product's details are not loaded;
        // with nothing counted, it runs with null.
        if (counted.isEmpty() || premiumDetails != null) savePurchaseWhenSuccess(premiumDetails, sharePreference)
        if (isEnableFreeTrial) {
            // Trial alarms start only for products whose purchases list is not empty.
            details.filter { !it.purchases.isNullOrEmpty() }.forEach { startAlarmTrial(it, sharePreference, app) }
        }
        // Only purchase-flow purchases are logged, so reloads from queries never log a purchase.
        if (fromPurchaseFlow) accepted.forEach { logPurchase(it, details) }
    }

    private fun acknowledge(purchase: Purchase) {
        if (purchase.isAcknowledged) return
        billingClient?.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { }
    }

    /** The purchase event, with the store screen's tracking info, to analytics and Adjust. */
    private fun logPurchase(purchase: Purchase, details: List<AugmentedSkuDetails>) {
        // The last product id, or an empty string when the purchase names none.
        val productId = purchase.products.lastOrNull().orEmpty()
        val product = details.firstOrNull { it.skuDetails.productId == productId }?.skuDetails
        // Later maps win on shared keys, so product_id and order_id override any same-named key in
        // trackingInfo or userSegmentPropertyKey.
        val values = trackingInfo + userSegmentPropertyKey + mapOf("product_id" to productId) +
                (if (trackingOrderID) mapOf("order_id" to purchase.orderId.orEmpty()) else mapOf())
        val event = EventInfo("purchase_success", values).apply {
            orderId = purchase.orderId
            sku = productId
            price = product?.getPrice()
            currency = product?.getPriceCurrencyCode()
            signature = purchase.signature
            purchaseToken = purchase.purchaseToken
            purchaseTime = purchase.purchaseTime
        }
        BaseEventTrackingManager.getInstance()?.logEvent(event)
        AdjustEventTrackingManager.instance?.logEventPayment(event, isLifetime(productId))
    }

    /** Starts Play's purchase flow; oldPurchaseToken (a purchase token or product id) names the subscription it replaces. */
    fun buy(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails, oldPurchaseToken: String? = null) {
        // Without a client, the call does nothing.
        val client = billingClient ?: return
        val details = augmentedSkuDetails.skuDetails
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        if (details.productType == BillingClient.ProductType.SUBS) {
            // A subscription needs an offer token; leastPricedOfferToken picks one from the
            // product's offers.
            productParams.setOfferToken(leastPricedOfferToken(details.subscriptionOfferDetails))
        }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build()))
        // oldPurchaseToken may match a counted purchase's token or one of its product ids; a null
        // or unmatched value gives no replacement.
        val oldToken = purchases.value?.firstOrNull {
            it.purchaseToken == oldPurchaseToken || oldPurchaseToken in it.products
        }?.purchaseToken
        // A replacement is set only when buying a subscription.
        if (oldToken != null && details.productType == BillingClient.ProductType.SUBS) {
            flowParams.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(oldToken).build()
            )
        }
        // The outcome arrives later in onPurchasesUpdated.
        client.launchBillingFlow(activity, flowParams.build())
    }

    /** Play's page of the user's subscription to the product, where it can be managed. */
    fun getOpenPlayStoreIntent(productId: String): Intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/account/subscriptions?sku=$productId&package=${app.packageName}")
    )

    /** Where the next purchase starts from, logged with its purchase event. */
    fun setupTracking(
        className: String,
        screenName: String,
        isAutoShow: Boolean,
        dsCondition: String,
        interactiveAction: String,
        extraInfo: Map<String, String>
    ) {
        // extraInfo comes first so the fixed keys override it; the map stays until the next call
        // and goes with every later purchase event.
        trackingInfo = extraInfo + mapOf(
            "class_name" to className,
            "screen_name" to screenName,
            "is_auto_show" to isAutoShow.toString(),
            "ds_condition" to dsCondition,
            "interactive_action" to interactiveAction
        )
    }

    /** A one-time product is a lifetime purchase. */
    fun isLifetime(productId: String?): Boolean {
        productId ?: return false
        val type = skusWithSkuDetails.value?.firstOrNull { it.skuDetails.productId == productId }?.skuDetails?.productType
        // Example: premium_lifetime counts as lifetime whatever its type, and an INAPP product
        // counts only once its details are loaded; a null id is never lifetime.
        return type == BillingClient.ProductType.INAPP || productId.contains(LIFE_TIME_SKU)
    }

    /**
     * Regular and extra purchases are split by idSubExtraList, so an id belongs to exactly one of
     * the two lookups.
     */
    fun findPurchase(productId: String): List<Purchase> =
        purchases.value.orEmpty().filter { productId in it.products && productId !in idSubExtraList }

    fun findPurchaseExtra(productId: String): List<Purchase> =
        purchases.value.orEmpty().filter { productId in it.products && productId in idSubExtraList }

    fun setupPremiumExtra(skuDetails: List<AugmentedSkuDetails>) {
        // Posts the given list after setupPremium, so it may be called from any thread.
        setupPremium(skuDetails)
        skusWithSkuDetails.postValue(skuDetails)
    }

    private fun updateStatus(change: LoadDataResult.() -> Unit) {
        // The current object is changed in place and posted, so fields not named keep their
        // values. Example: after start, a CONNECTED update leaves product and purchase at START.
        val result = serviceBillingStatus.value ?: LoadDataResult()
        result.change()
        serviceBillingStatus.postValue(result)
    }

    companion object {
        /**
         * Both loads iterate this list, and its size sets each join counter.
         */
        private val PRODUCT_TYPES = listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)
    }
}
