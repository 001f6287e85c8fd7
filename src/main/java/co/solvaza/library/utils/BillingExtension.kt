/*
 * Reads prices, trial periods and billing periods from Play Billing ProductDetails, merges
 * purchase lists without duplicate tokens, attaches purchases to AugmentedSkuDetails, and checks
 * purchases server-side through the Android Publisher API using a credential stream opened from a
 * raw resource. The verification functions return cold flows, so nothing runs until a collector
 * starts them. Their execute() calls block on the network, so collection belongs off the main
 * thread. A successful verification feeds BillingClientManager state through
 * checkPurchasedStatusUpdatedFirst and setupPremium, which persist isAppPurchased and post
 * LiveData. Preferences carry the trial token, the last verified order id and the saved purchase
 * between calls.
 */
package co.solvaza.library.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import co.solvaza.library.R
import co.solvaza.library.REQUEST_ALARM_TRIAL
import co.solvaza.library.STRING_TRIAL_TOKEN
import co.solvaza.library.STRING_VERIFY_SUCCESS_ORDER_ID
import co.solvaza.library.extension.checkNull
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.objects.BillingStatus
import co.solvaza.library.objects.DataPurchase
import co.solvaza.library.objects.ERROR_NETWORK
import co.solvaza.library.objects.PaymentState
import co.solvaza.library.objects.PurchaseState
import co.solvaza.library.objects.PurchaseType
import co.solvaza.library.objects.SubscriptionResult
import co.solvaza.library.objects.VerifyStatus
import co.solvaza.library.security.NotificationTrialReceiver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.androidpublisher.AndroidPublisher.Builder
import com.google.api.services.androidpublisher.AndroidPublisher.Purchases.Products
import com.google.api.services.androidpublisher.AndroidPublisher.Purchases.Subscriptions
import com.google.api.services.androidpublisher.AndroidPublisherScopes
import com.google.api.services.androidpublisher.model.ProductPurchase
import com.google.api.services.androidpublisher.model.SubscriptionPurchase
import com.google.auth.http.HttpCredentialsAdapter
import com.google.auth.oauth2.GoogleCredentials
import java.io.InputStream
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.joda.time.Period

/**
 * True when the product's first price is zero. For INAPP that is the one-time price. For
 * subscriptions it is the first pricing phase of the first offer, so an offer whose phases are
 * [free P1W, paid P1M] counts as a trial. A missing offer yields false.
 */
fun ProductDetails.isTrial(): Boolean {
    if (productType == BillingClient.ProductType.INAPP) {
        if (oneTimePurchaseOfferDetails?.priceAmountMicros == 0L) return true
    } else {
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.let {
            if (it.priceAmountMicros == 0L) return true
        }
    }
    return false
}

/**
 * For subscriptions this takes the last phase of the first offer, which is the recurring price
 * after any trial or intro phases. Phases [free, 4.99/month] give the 4.99 string. A missing offer
 * gives an empty string.
 */
fun ProductDetails.getFormattedPrice(): String {
    return if (productType == BillingClient.ProductType.INAPP) {
        oneTimePurchaseOfferDetails?.formattedPrice ?: ""
    } else {
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice ?: ""
    }
}

/**
 * Uses the same phase choice as getFormattedPrice, so the code matches that price. An empty result
 * makes Currency.getInstance throw in the price helpers below.
 */
fun ProductDetails.getPriceCurrencyCode(): String {
    return if (productType == BillingClient.ProductType.INAPP) {
        oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
    } else {
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceCurrencyCode ?: ""
    }
}

/**
 * Formats the amount as a plain number, not a currency, limited to the currency's usual decimals,
 * then appends the ISO code with no space. For example, 4990000 micros in USD becomes 4.99 and
 * then "4.99USD" in a dot-decimal locale. An empty code from getPriceCurrencyCode makes
 * Currency.getInstance throw IllegalArgumentException.
 */
fun ProductDetails.getFormattedPriceCustom(): String {
    val instance = NumberFormat.getInstance()
    val currency = Currency.getInstance(getPriceCurrencyCode())
    instance.maximumFractionDigits = currency.defaultFractionDigits
    instance.currency = currency
    return instance.format(getPriceAmountMicros().toFloat() / 1000000f).plus(currency.currencyCode)
}

/**
 * Returns the ISO-8601 billingPeriod of the first zero-priced phase in the first offer, e.g.
 * "P1W". It returns an empty string for products without subscription offers or without a free
 * phase.
 */
fun ProductDetails.getFreeTrialPeriod(): String {
    return subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.find { it.priceAmountMicros == 0L }?.billingPeriod ?: ""
}

/**
 * Searches from the end for the last paid phase, so trial phases are skipped. Phases [free P1W,
 * paid P1M] give "P1M".
 */
fun ProductDetails.getSubscriptionPeriod(): String {
    return subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.findLast { it.priceAmountMicros != 0L }?.billingPeriod
        ?: ""
}

/**
 * Returns micros, where 1,000,000 equals one currency unit. Falls back to 0 when no offer or phase
 * exists, which makes getPrice return 0.0.
 */
fun ProductDetails.getPriceAmountMicros(): Long {
    return if (this.productType == BillingClient.ProductType.INAPP) {
        oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
    } else {
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros ?: 0L
    }
}

/**
 * Only the Currency lookup affects the result, because it throws on an empty code. The returned
 * value is micros divided by one million as a Double, e.g. 4990000 becomes 4.99.
 */
fun ProductDetails.getPrice(): Double {
    val instance = NumberFormat.getInstance()
    val currency = Currency.getInstance(getPriceCurrencyCode())
    instance.maximumFractionDigits = currency.defaultFractionDigits
    instance.currency = currency
    return getPriceAmountMicros().toDouble() / 1000000
}

/**
 * Adds the period to the purchase time and reports whether the current time is already past that
 * point. Only the first non-zero unit, checked in the order years, months, weeks, days, is
 * applied, so "P1Y6M" adds just one year. An unparsable period is caught and gives false.
 */
fun checkPurchaseExpiredTime(timePurchase: Long, period: String): Boolean {
    try {
        val calV1 = Calendar.getInstance()
        val calV2 = Calendar.getInstance()
        calV1.timeInMillis = timePurchase
        Period.parse(period)?.let {
            when {
                it.years != 0 -> {
                    calV1.add(Calendar.YEAR, it.years)
                }

                it.months != 0 -> {
                    calV1.add(Calendar.MONTH, it.months)
                }

                it.weeks != 0 -> {
                    calV1.add(Calendar.WEEK_OF_YEAR, it.weeks)
                }

                it.days != 0 -> {
                    calV1.add(Calendar.DAY_OF_YEAR, it.days)
                }
            }
            // Purchase at time T with "P1M" gives T plus one calendar month. The function returns
            // true only once the current time is strictly later than that.
            if (calV2.timeInMillis > calV1.timeInMillis) {
                return true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Appends the child purchases whose purchaseToken is not already in parent. The filter runs
 * completely before addAll, so two entries with the same token inside child are both added. A null
 * child adds nothing.
 */
fun addPurchaseList(parent: MutableList<Purchase>, child: List<Purchase>?) {
    parent.addAll(child?.filter { childItem ->
        return@filter parent.none {
            !checkNull(it) && !checkNull(childItem) && childItem.purchaseToken == it.purchaseToken
        }
    } ?: emptyList())
}

/**
 * Adds child only when no existing non-null entry has the same purchaseToken, so repeated calls
 * with one purchase keep a single copy.
 */
fun addPurchaseItem(parent: MutableList<Purchase>, child: Purchase) {
    if (parent.none { !checkNull(it) && it.purchaseToken == child.purchaseToken }) {
        parent.add(child)
    }
}

/**
 * Wraps only the products whose productId is not yet present in skuDetails, so repeated queries do
 * not add duplicate entries. Each new entry gets its purchases from findPurchaseExtra when its id
 * is in idSubExtraList, and from findPurchase otherwise.
 */
fun BillingClientManager.addAugmentedSkuDetailList(
    skuDetails: MutableList<AugmentedSkuDetails>,
    products: List<ProductDetails>,
) {
    if (!checkNull(products) && products.isNotEmpty()) {
        skuDetails.addAll(
            products.filterNot { productDetails ->
                skuDetails.any { skuDetail ->
                    !checkNull(productDetails) && !checkNull(skuDetail) && !checkNull(skuDetail.skuDetails) && skuDetail.skuDetails.productId == productDetails.productId
                }
            }.map { productDetails ->
                AugmentedSkuDetails(
                    productDetails,
                    when {
                        productDetails.productId !in idSubExtraList -> {
                            findPurchase(productDetails.productId).toMutableList()
                        }

                        else -> {
                            findPurchaseExtra(productDetails.productId).toMutableList()
                        }
                    }
                )
            }
        )
    }
}

/**
 * Refreshes the purchases on every existing entry, using the same idSubExtraList split as
 * addAugmentedSkuDetailList. It then marks localPremium true only on the entry whose productId
 * equals productPremium. A null productPremium clears the flag on all entries.
 */
fun BillingClientManager.mapAugmentedSkuDetailList(
    skuDetails: List<AugmentedSkuDetails>,
    productPremium: String? = null,
) {
    Log.d("BillingClientManager", "productPremium $productPremium")
    skuDetails.filter { !checkNull(it) && !checkNull(it.skuDetails) }.forEach { skuDetail ->
        skuDetail.purchases = when {
            skuDetail.skuDetails.productId !in idSubExtraList -> {
                findPurchase(skuDetail.skuDetails.productId).toMutableList()
            }

            else -> {
                findPurchaseExtra(skuDetail.skuDetails.productId).toMutableList()
            }
        }
        val isPremium = skuDetail.skuDetails.productId == productPremium
        skuDetail.localPremium = isPremium
    }
}

/**
 * True only when a non-null orderId starts with the literal prefix. A null orderId gives false,
 * and the callers below treat an empty orderId separately.
 */
fun verifyPurchaseV3(orderId: String?): Boolean {
    return orderId?.startsWith("GPA") == true
}

/**
 * Scans every phase of every offer and keeps the token of the offer holding the single cheapest
 * phase. Prices are compared in thousandths of micros, and strict less-than keeps the first offer
 * on ties. An offer with a free phase wins: offer A [0, 4990000] beats offer B [3990000]. A null
 * or empty list gives "".
 */
fun leastPricedOfferToken(offerDetails: List<ProductDetails.SubscriptionOfferDetails>?): String {
    return offerDetails?.run {
        var offerToken = ""
        var leastPricedOffer: ProductDetails.SubscriptionOfferDetails
        var lowestPrice = Int.MAX_VALUE
        for (offer in this) {
            for (price in offer.pricingPhases.pricingPhaseList) {
                if (price.priceAmountMicros.toInt() / 1000 < lowestPrice) {
                    lowestPrice = price.priceAmountMicros.toInt() / 1000
                    leastPricedOffer = offer
                    offerToken = leastPricedOffer.offerToken
                }
            }
        }
        offerToken
    } ?: ""

}

/**
 * Schedules one exact wake-up broadcast to NotificationTrialReceiver shortly before a free trial
 * ends. The alarm is set only when the product has a trial period and one of its purchases carries
 * the token stored as the trial token.
 */
fun startAlarmTrial(
    augmentedSkuDetails: AugmentedSkuDetails,
    sharePreference: BaseSharePreference,
    context: Context,
) {
    val alarmIntent = Intent(context, NotificationTrialReceiver::class.java)
    // FLAG_NO_CREATE returns an existing matching PendingIntent without creating one. A non-null
    // result means an alarm was already scheduled with this request code, so the function returns
    // and never schedules a second one.
    val pending = PendingIntent.getBroadcast(
        context, REQUEST_ALARM_TRIAL, alarmIntent,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        else PendingIntent.FLAG_NO_CREATE
    )
    if (pending != null) return
    val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // FLAG_CANCEL_CURRENT replaces any stale PendingIntent. FLAG_IMMUTABLE is added from API 23
    // up, where the flag exists.
    val pendingIntent = PendingIntent.getBroadcast(
        context, REQUEST_ALARM_TRIAL, alarmIntent,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_CANCEL_CURRENT
    )
    // Set by verifyPurchaseV2 to the purchase token when the Publisher API reported a free-trial
    // payment state, and cleared to "" otherwise.
    val purchaseTokenTrial = sharePreference.getKeyOrDefault(STRING_TRIAL_TOKEN, "") as String
    val hasTrial =
        augmentedSkuDetails.purchases?.any { it.purchaseToken == purchaseTokenTrial } ?: false
    // When the product details carry no free phase, this falls back to a period saved in
    // preferences under the productId key.
    var periodStr = augmentedSkuDetails.skuDetails.getFreeTrialPeriod()
    if (periodStr.isEmpty()) {
        periodStr = sharePreference.getKeyOrDefault(augmentedSkuDetails.skuDetails.productId, "") as String
    }
    if (periodStr.isNotEmpty() && hasTrial) {
        val period = Period.parse(periodStr)
        val calendar = Calendar.getInstance()
        // The trial end is counted from the last purchase's purchaseTime. As in
        // checkPurchaseExpiredTime, only the first non-zero period unit is added.
        augmentedSkuDetails.purchases?.lastOrNull()?.let { calendar.timeInMillis = it.purchaseTime }
        when {
            period.years != 0 -> {
                calendar.add(Calendar.YEAR, period.years)
            }

            period.months != 0 -> {
                calendar.add(Calendar.MONTH, period.months)
            }

            period.weeks != 0 -> {
                calendar.add(Calendar.WEEK_OF_YEAR, period.weeks)
            }

            period.days != 0 -> {
                calendar.add(Calendar.DAY_OF_YEAR, period.days)
            }
        }
        // The alarm fires 12 hours before the computed end. A purchase at noon with "P3D" fires at
        // midnight starting the third day after. Exceptions from setExact, such as a missing
        // exact-alarm permission on newer Android versions, are printed and swallowed.
        calendar.add(Calendar.HOUR_OF_DAY, -12)
        try {
            alarm.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Emits exactly one SubscriptionResult, or throws ERROR_NETWORK, for a purchase. It first runs
 * local order-id checks, then a cached-success shortcut, then a Publisher API lookup as either a
 * one-time product or a subscription. On success it stores the order id so later calls skip the
 * network. The isLifetime flag chooses which API endpoint is queried.
 */
fun verifyPurchaseV2(
    sharePreference: BaseSharePreference,
    context: Context,
    secretID: Int,
    purchase: Purchase?,
    isVerifyPurchase: Boolean,
    isLifetime: Boolean = true,
) = flow {
    // When verification is disabled, by a zero resource id or the flag, only the order-id prefix
    // decides. An empty order id or one with the expected prefix is ignored, and any other order
    // id fails with the payment-failed message.
    if (secretID == 0 || !isVerifyPurchase) {
        if (purchase?.orderId.isNullOrEmpty() || verifyPurchaseV3(purchase?.orderId)) {
            emit(SubscriptionResult(VerifyStatus.VERIFY_IGNORE))
        } else {
            emit(
                SubscriptionResult(
                    VerifyStatus.VERIFY_FAIL,
                    context.getString(R.string.string_payment_failed)
                )
            )
        }
        return@flow
    }
    if (purchase == null) {
        emit(SubscriptionResult(VerifyStatus.VERIFY_IGNORE))
        return@flow
    }
    // A present order id without the expected prefix fails before any network call. A null or
    // empty order id passes on to the server check.
    if (!purchase.orderId.isNullOrEmpty() && !verifyPurchaseV3(purchase.orderId)) {
        emit(
            SubscriptionResult(
                VerifyStatus.VERIFY_FAIL,
                context.getString(R.string.string_payment_failed)
            )
        )
        return@flow
    }
    // An empty stored value is turned into null, so an empty orderId or token can never match it
    // and short-circuit to success.
    val orderIdSuccess =
        (sharePreference.getKeyOrDefault(STRING_VERIFY_SUCCESS_ORDER_ID, "") as String).takeIf { it.isNotEmpty() }
    if (orderIdSuccess != null && (orderIdSuccess == purchase.orderId || orderIdSuccess == purchase.purchaseToken)) {
        emit(SubscriptionResult(VerifyStatus.VERIFY_SUCCESS))
        return@flow
    }
    try {
        val httpTransport = NetHttpTransport()
        val jsonFactory = JacksonFactory.getDefaultInstance()
        val stream: InputStream =
            context.resources.openRawResource(secretID)
        val credentials = GoogleCredentials.fromStream(stream)
            .createScoped(mutableListOf(AndroidPublisherScopes.ANDROIDPUBLISHER))
        val publisher = Builder(
            httpTransport,
            jsonFactory,
            HttpCredentialsAdapter(credentials)
        )
            .build()
        // Both request objects are built, but only the one chosen by isLifetime is executed. Both
        // use the last product id of the purchase and its token.
        val getProduct: Products.Get = publisher.purchases().products().get(
            purchase.packageName,
            purchase.products.lastOrNull(),
            purchase.purchaseToken
        )
        val getSubscriptions: Subscriptions.Get =
            publisher.purchases().subscriptions()
                .get(
                    purchase.packageName, purchase.products.lastOrNull(),
                    purchase.purchaseToken
                )
        val purchasesProduct: ProductPurchase?
        val purchasesSubscriptions: SubscriptionPurchase?
        if (isLifetime) {
            purchasesProduct = getProduct.execute()
            purchasesSubscriptions = null
        } else {
            purchasesProduct = null
            purchasesSubscriptions = getSubscriptions.execute()
        }
        // The API models are JSON maps, so a response with no fields counts as empty and fails
        // verification.
        if (purchasesSubscriptions.isNullOrEmpty() && purchasesProduct.isNullOrEmpty()) {
            emit(
                SubscriptionResult(
                    VerifyStatus.VERIFY_FAIL,
                    context.getString(R.string.string_verify_fail)
                )
            )
            return@flow
        }

        // paymentState 2: free trial
        sharePreference.storeData(
            STRING_TRIAL_TOKEN, when (purchasesSubscriptions?.paymentState) {
                2 -> {
                    purchase.purchaseToken
                }

                else -> {
                    ""
                }
            }
        )

        // A missing field becomes -1 before mapping into the PaymentState, PurchaseState and
        // PurchaseType enums. For a lifetime purchase, the payment state is therefore always -1.
        val paymentState = purchasesSubscriptions?.paymentState ?: -1
        val purchaseState = purchasesProduct?.purchaseState ?: -1
        val purchaseType =
            purchasesSubscriptions?.purchaseType ?: purchasesProduct?.purchaseType ?: -1

        // In the Android Publisher API, subscription paymentState 1 means payment received and 2
        // means free trial. Product purchaseState 0 means purchased. Any of these counts as
        // verified.
        if (purchasesSubscriptions?.paymentState == 1 ||
            purchasesSubscriptions?.paymentState == 2 ||
            purchasesProduct?.purchaseState == 0
        ) {
            // The order id is stored, or the token when no order id exists. This is the value the
            // cached-success check above compares against on the next call.
            sharePreference.storeData(
                STRING_VERIFY_SUCCESS_ORDER_ID,
                purchase.orderId ?: purchase.purchaseToken
            )
            emit(
                SubscriptionResult(
                    VerifyStatus.VERIFY_SUCCESS,
                    PaymentState.valueOf(paymentState),
                    PurchaseState.valueOf(purchaseState),
                    PurchaseType.valueOf(purchaseType)
                )
            )
        } else {
            // Other states, such as pending payment, produce VERIFY_SKIP_RETRY instead of
            // VERIFY_FAIL, so callers can tell a not-yet-settled purchase from a rejected one.
            emit(
                SubscriptionResult(
                    VerifyStatus.VERIFY_SKIP_RETRY,
                    context.getString(R.string.string_verify_fail)
                )
            )
        }
    } catch (throwable: Exception) {
        throwable.message?.let { showLog(it) }
        RuntimeException("VerifyPurchaseV2 Exception, just ignore! ${throwable.message}").handleExecption()
        // An HTTP error response from the API, for example an unknown token, counts as a definite
        // failure. Every other exception, such as IO errors or credential parse errors, is
        // rethrown as ERROR_NETWORK to the collector.
        if (throwable is GoogleJsonResponseException) {
            emit(
                SubscriptionResult(
                    VerifyStatus.VERIFY_FAIL,
                    context.getString(R.string.string_verify_fail)
                )
            )
        } else {
            throw ERROR_NETWORK()
        }
    }
}

/**
 * A lighter variant of verifyPurchaseV2. It needs only a product id and token, uses the app's own
 * package name, and has no order-id checks, no cache and no preference writes. Non-API exceptions
 * emit VERIFY_IGNORE instead of throwing.
 */
fun verifyPurchaseV4(
    context: Context,
    secretID: Int,
    productId: String?,
    purchaseToken: String?,
    isLifetime: Boolean,
): Flow<SubscriptionResult> {
    return flow {
        if (secretID == 0) {
            emit(SubscriptionResult(VerifyStatus.VERIFY_IGNORE))
            return@flow
        }

        // A null or empty token fails at once, without a network call. A null productId is still
        // passed to the API.
        if (purchaseToken.isNullOrEmpty()) {
            emit(SubscriptionResult(VerifyStatus.VERIFY_FAIL))
            return@flow
        }

        try {
            val httpTransport = NetHttpTransport()
            val jsonFactory = JacksonFactory.getDefaultInstance()
            val stream: InputStream = context.resources.openRawResource(secretID)
            val credentials = GoogleCredentials.fromStream(stream)
                .createScoped(mutableListOf(AndroidPublisherScopes.ANDROIDPUBLISHER))

            val builder = Builder(
                httpTransport, jsonFactory, HttpCredentialsAdapter(credentials)
            )
            val publisher = builder.build()
            val getProduct: Products.Get = publisher.purchases().products().get(
                context.packageName, productId, purchaseToken
            )
            val getSubscriptions: Subscriptions.Get =
                publisher.purchases().subscriptions().get(
                    context.packageName, productId, purchaseToken
                )
            val purchasesProduct: ProductPurchase?
            val purchasesSubscriptions: SubscriptionPurchase?
            if (isLifetime) {
                purchasesProduct = getProduct.execute()
                purchasesSubscriptions = null
            } else {
                purchasesProduct = null
                purchasesSubscriptions = getSubscriptions.execute()
            }

            if (purchasesSubscriptions.isNullOrEmpty() && purchasesProduct.isNullOrEmpty()) {
                emit(SubscriptionResult(VerifyStatus.VERIFY_FAIL))
                return@flow
            }

            val paymentState = purchasesSubscriptions?.paymentState ?: -1
            val purchaseState = purchasesProduct?.purchaseState ?: -1
            val purchaseType =
                purchasesSubscriptions?.purchaseType ?: purchasesProduct?.purchaseType ?: -1

            if (purchasesSubscriptions?.paymentState == 1 ||
                purchasesSubscriptions?.paymentState == 2 ||
                purchasesProduct?.purchaseState == 0

            ) {
                /// Verify success
                emit(
                    SubscriptionResult(
                        VerifyStatus.VERIFY_SUCCESS,
                        PaymentState.valueOf(paymentState),
                        PurchaseState.valueOf(purchaseState),
                        PurchaseType.valueOf(purchaseType)
                    )
                )
            } else {
                emit(SubscriptionResult(VerifyStatus.VERIFY_FAIL))
            }
        } catch (throwable: Exception) {
            throwable.message?.let { showLog(it) }
            if (throwable is GoogleJsonResponseException) {
                emit(SubscriptionResult(VerifyStatus.VERIFY_FAIL))
            } else {
                emit(SubscriptionResult(VerifyStatus.VERIFY_IGNORE))
            }
        }
    }
}

/**
 * With isError the purchased flag is forced to false. Otherwise it is reloaded from preferences.
 * postValue queues the update for the main thread, so this may be called from the IO coroutine
 * below.
 */
fun BillingClientManager.checkPurchasedStatusUpdatedFirst(isError: Boolean = false) {
    isAppPurchased = when {
        isError -> {
            false
        }

        else -> {
            sharePreference.isAppPurchased
        }
    }
    isAppPurchasedLiveData.postValue(isAppPurchased)
}


/**
 * Refreshes purchases and premium flags on the entries, then persists and publishes the in-memory
 * isAppPurchased. It also marks the current billing status object as LOAD_PURCHASE_SUCCESS. When
 * that LiveData holds null, the field write is skipped and null is posted again. Any exception is
 * swallowed.
 */
fun BillingClientManager.setupPremium(
    skuDetails: List<AugmentedSkuDetails>,
    productPremium: String? = null,
) {
    try {
        mapAugmentedSkuDetailList(skuDetails, productPremium)

        sharePreference.isAppPurchased = isAppPurchased
        isAppPurchasedLiveData.postValue(isAppPurchased)

        serviceBillingStatus.apply {
            value?.purchase = BillingStatus.LOAD_PURCHASE_SUCCESS
            postValue(value)
        }

    } catch (e: Exception) {
        e.fillInStackTrace()
    }
}

fun BillingClientManager.isUnchangedPurchaseList(
    purchasesList: List<Purchase>
): Boolean {
    return false
}

/**
 * A null argument resets the saved purchase to an empty DataPurchase. Otherwise the last purchase
 * of the entry is saved together with its product details, which is what
 * checkPurchaseWhenErrorQuery reads back later.
 */
fun savePurchaseWhenSuccess(
    augmentedSkuDetails: AugmentedSkuDetails?,
    sharePreference: BaseSharePreference,
) {
    if (augmentedSkuDetails == null) {
        sharePreference.purchaseData = DataPurchase()
        return
    }
    val purchase = augmentedSkuDetails.purchases?.lastOrNull()
    val data = DataPurchase.map(
        purchase,
        augmentedSkuDetails.skuDetails
    )
    sharePreference.purchaseData = data
}

/**
 * Fallback used when the live billing query fails: it re-verifies the purchase saved by
 * savePurchaseWhenSuccess. Nothing happens when no token was saved. The work runs on a new
 * IO-dispatcher coroutine scope that is not tied to any lifecycle.
 */
fun BillingClientManager.checkPurchaseWhenErrorQuery(
    context: Context,
    secretID: Int,
    skuDetailList: List<AugmentedSkuDetails>,
    sharePreference: BaseSharePreference,
) {
    val data = sharePreference.purchaseData
    if (data.purchaseToken?.isNotEmpty() == true) {
        val manager = this
        CoroutineScope(Dispatchers.IO).launch {
            // The last saved product id is used for the lookup and for the isLifetime choice. The
            // last saved product id selects which endpoint is queried.
            verifyPurchaseV4(
                context, secretID,
                data.products?.lastOrNull(),
                data.purchaseToken, manager.isLifetime(data.products?.lastOrNull())
            ).catch { throwable ->
                throwable.message?.let { showLog(it) }
            }.collect { result ->
                when (result.verifyStatus) {
                    // On success the flag is reloaded from preferences. Routing to
                    // setupPremiumExtra or setupPremium depends on whether the first saved product
                    // id is in idSubExtraList.
                    VerifyStatus.VERIFY_SUCCESS -> {
                        checkPurchasedStatusUpdatedFirst(isError = false)
                        when {
                            data.products?.firstOrNull() in idSubExtraList -> {
                                setupPremiumExtra(skuDetailList)
                            }

                            else -> {
                                setupPremium(skuDetailList)
                            }
                        }
                    }

                    else -> {
                        // Any other status, including VERIFY_IGNORE from a non-API exception,
                        // marks the app as not purchased. Errors caught by catch only log, so they
                        // leave the flag unchanged.
                        checkPurchasedStatusUpdatedFirst(isError = true)
                    }
                }
            }
        }
    }
}

/**
 * Formats the price divided by divNumber as a currency string with no decimals. A yearly price of
 * 120.00 with divNumber 12 shows as 10 in the local currency style. A fractional result is rounded
 * by NumberFormat's default half-even mode.
 */
fun ProductDetails.newPriceFormat(divNumber: Int): String {
    val instance = NumberFormat.getCurrencyInstance()
    instance.maximumFractionDigits = 0
    instance.currency = Currency.getInstance(getPriceCurrencyCode())
    val price = instance.format(getPrice() / divNumber)
    return price
}

const val PERIOD_CHAR_SIZE = 3
