/*
 * Drives the app's startup and recovery of remote config and billing data. firstSetup starts the
 * tracking SDKs, remote config and billing, and fills liveDataFirstInit from three sources until
 * both data sets succeed or a no-network timeout is posted, then calls checkReloadData.
 * checkReloadData runs flowReloadData in one IO job held in jobReloadData and reruns it after
 * every exception except ERROR_NETWORK, until it emits true. The five tryAgain counters are shared
 * by every pass and cap how often each step repeats. isConnect restarts the loop from any caller
 * that finds the network down.
 */
package co.solvaza.library.extension

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import co.solvaza.library.MAX_RETRY_FLOW
import co.solvaza.library.MAX_RETRY_QUERY_PURCHASE
import co.solvaza.library.managers.AdjustEventTrackingManager
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.RemoteConfigStatus
import co.solvaza.library.managers.setCurrentAppVersion
import co.solvaza.library.objects.BillingStatus
import co.solvaza.library.objects.ERROR_BILLING
import co.solvaza.library.objects.ERROR_FIREBASE
import co.solvaza.library.objects.ERROR_NETWORK
import co.solvaza.library.objects.FirstInitResult
import co.solvaza.library.objects.LoadDataResult
import co.solvaza.library.utils.NetworkUtil
import co.solvaza.library.views.BaseApplication

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

/**
 * Holds the single reload loop; isConnect and checkReloadData test its isActive so no second loop
 * starts while one runs.
 */
var jobReloadData: Job? = null

// The pause before each new pass of the reload loop, so a pass that waits on remote config or
// billing does not run again at once.
private const val RETRY_DELAY_MS = 1000L

/**
 * Attempt counters shared by every pass of flowReloadData; only its offline branch resets them, so
 * a loop started later while online inherits counts already spent.
 */
var tryAgainGetRemote = 0
var tryAgainConnectBilling = 0
var tryAgainGetProduct = 0
var tryAgainGetPurchase = 0
var tryAgainPurchase = 0

/**
 * Set to true when a pass finds the network down; a later pass with remote config loaded consumes
 * it by preloading ads, or clears it when ads cannot be requested.
 */
val liveDataReloadAds: MutableLiveData<Boolean> = MutableLiveData()

/**
 * Returns the network state and, when offline with no reload job active, starts checkReloadData.
 * Inside the loop the job is active, so the call made by flowReloadData starts no second loop.
 */
fun isConnect(context: Context?): Boolean {
    val isConnect = NetworkUtil.isCheckConnect(context)
    if (!isConnect) {
        if (jobReloadData?.isActive != true) {
            context?.let {
                BaseApplication.instance.checkReloadData(it)
            }
        }
    }
    return isConnect
}

fun BaseApplication.checkReloadData(context: Context) {
    Log.d("BaseApplication", "checkReloadData")
    if (jobReloadData?.isActive == true) {
        return
    }
    // retryWhen keeps this one job alive across passes, so jobReloadData stays active until the
    // flow emits, fails with ERROR_NETWORK or is cancelled.
    jobReloadData = CoroutineScope(Dispatchers.IO).launch {
        flowReloadData(this@checkReloadData)
            .retryWhen { cause, _ ->
                Log.d("BaseApplication", "retryWhen $cause")
                // Only a network failure stops the retry loop; every other exception thrown by
                // flowReloadData, including ERROR_FIREBASE, ERROR_BILLING and IOException,
                // restarts it after RETRY_DELAY_MS.
                (cause !is ERROR_NETWORK).also { retry -> if (retry) delay(RETRY_DELAY_MS) }
            }
            .catch {
                // Reached only for ERROR_NETWORK; the job then ends and a later isConnect or
                // checkReloadData may start a new one.
                Log.d("BaseApplication", "reloadData error $it")
            }
            .collect {
                Log.d("BaseApplication", "reloadData $it")
            }
    }
}

// Emits true once remote config and billing data are loaded; otherwise throws so the caller can retry.
private fun flowReloadData(app: BaseApplication): Flow<Boolean> = flow {
    Log.d("BaseApplication", "flowReloadData")
    // Both statuses are read once per pass, so effects of the calls below show up only on the next
    // pass, after RETRY_DELAY_MS.
    val resultBilling = app.billingManager.serviceBillingStatus.value
    val resultRemote = app.liveDataRemoteConfig.value
    // Offline: flag ads for reload, reset every counter and end the loop, since retryWhen does not
    // retry ERROR_NETWORK.
    if (!isConnect(app)) {
        liveDataReloadAds.postValue(true)
        tryAgainPurchase = 0
        tryAgainGetPurchase = 0
        tryAgainConnectBilling = 0
        tryAgainGetProduct = 0
        tryAgainGetRemote = 0
        throw ERROR_NETWORK()
    }
    // Remote config not loaded: request it and throw so the next pass rechecks. tryAgainGetRemote
    // grows by one per such pass, so after MAX_RETRY_FLOW of them this branch is skipped and the
    // checks at the end decide.
    if ((resultRemote == RemoteConfigStatus.START
        || resultRemote == RemoteConfigStatus.LOAD_FAIL
        || resultRemote == RemoteConfigStatus.LOAD_DEFAULT)
        && tryAgainGetRemote < MAX_RETRY_FLOW
    ) {
        // The callback runs later; on success it handles a pending ads reload and restarts billing
        // if this pass saw it stopped or failed to connect.
        app.reloadRemoteConfig(false) {
            if (it) {
                if (liveDataReloadAds.value == true) {
                    if (app.baseAdsManager()?.canRequestAds() == true) {
                        app.baseAdsManager()?.preloadAds()
                    } else {
                        liveDataReloadAds.value = false
                    }
                }
                CoroutineScope(Dispatchers.IO).launch {
                    if (resultBilling?.connect == BillingStatus.STOP
                        || resultBilling?.connect == BillingStatus.CONNECT_FAIL
                    ) {
                        app.restartBillingManager()
                    }
                }
            }
        }
        tryAgainGetRemote++
        throw ERROR_FIREBASE()
    } else if (resultRemote == RemoteConfigStatus.LOAD_SUCCESS) {
        if (liveDataReloadAds.value == true) {
            if (app.baseAdsManager()?.canRequestAds() == true) {
                app.baseAdsManager()?.preloadAds()
            } else {
                liveDataReloadAds.postValue(false)
            }
        }

        // A stopped or failed connection is restarted with the app's key and verification data,
        // and the pass ends so the next one reads the new status.
        if (
            (resultBilling?.connect == BillingStatus.STOP
                    || resultBilling?.connect == BillingStatus.CONNECT_FAIL)
            && tryAgainConnectBilling < MAX_RETRY_FLOW
        ) {
            app.billingManager.stop()
            app.billingManager.start(app.publicKeyOfGoogle, app.jsonVerifyPurchase)
            tryAgainConnectBilling++
            throw IOException()
        }

        // Products and purchases are queried again without throwing; the checks at the end decide
        // whether the pass retries.
        if (resultBilling?.product == BillingStatus.LOAD_PRODUCT_FAIL
            || app.billingManager.skusWithSkuDetails.value.isNullOrEmpty()
        ) {
            if (tryAgainGetProduct < MAX_RETRY_FLOW) {
                app.billingManager.queryProducts()
                tryAgainGetProduct++
            }
        }

        if (resultBilling?.purchase == BillingStatus.LOAD_PURCHASE_FAIL) {
            if (tryAgainGetPurchase < MAX_RETRY_FLOW) {
                app.billingManager.queryPurchases()
                tryAgainGetPurchase++
            }
        }

        // Purchases loaded but none found: query again. For an app with no purchase each pass adds
        // one here and throws ERROR_BILLING below, so the loop runs MAX_RETRY_QUERY_PURCHASE extra
        // passes, each RETRY_DELAY_MS apart, before it can emit.
        if (resultBilling?.purchase == BillingStatus.LOAD_PURCHASE_SUCCESS
            && tryAgainPurchase < MAX_RETRY_QUERY_PURCHASE
            && !app.billingManager.isAppPurchased()
        ) {
            println("BaseApplication $tryAgainPurchase")
            app.billingManager.queryPurchases()
            tryAgainPurchase++
        }
    }

    // START, LOAD_FAIL and LOAD_DEFAULT already threw above while under the limit, so this retries
    // any other non-success status, a null one included, while tryAgainGetRemote is below
    // MAX_RETRY_FLOW.
    if (resultRemote != RemoteConfigStatus.LOAD_SUCCESS && tryAgainGetRemote < MAX_RETRY_FLOW) {
        throw IOException()
    } else {
        // Missing product data keeps the loop retrying while either the connect or the product
        // counter has attempts left.
        if (app.billingManager.skusList.isEmpty()
            || app.billingManager.skusWithSkuDetails.value.isNullOrEmpty()
        ) {
            if (
                tryAgainConnectBilling < MAX_RETRY_FLOW
                || tryAgainGetProduct < MAX_RETRY_FLOW
            ) {
                throw IOException()
            }
        }

        // tryAgainPurchase grows only in the purchase-success branch above, so while purchases
        // have not loaded and isAppPurchased is false, every pass throws ERROR_BILLING here.
        if (
            tryAgainPurchase < MAX_RETRY_QUERY_PURCHASE && !app.billingManager.isAppPurchased()
        ) {
            throw ERROR_BILLING()
        } else if (
            resultBilling?.purchase != BillingStatus.LOAD_PURCHASE_SUCCESS
            && tryAgainConnectBilling < MAX_RETRY_FLOW
            && tryAgainGetPurchase < MAX_RETRY_FLOW
        ) {
            throw IOException()
        } else if (
            resultBilling?.product != BillingStatus.LOAD_PRODUCT_SUCCESS
            && tryAgainConnectBilling < MAX_RETRY_FLOW
            && tryAgainGetProduct < MAX_RETRY_FLOW
        ) {
            throw IOException()
        } else {
            // Completing the flow ends retryWhen and the job, so jobReloadData becomes inactive.
            emit(true)
        }
    }
}

fun BaseApplication.firstSetup(app: BaseApplication) {
    // One-shot network check: when offline it posts liveDataFirstInitTimeout, which the third
    // source below turns into an isTimeout result; the sources cancel this job once both data sets
    // succeed.
    val checkDataJob = CoroutineScope(Dispatchers.IO).launch {
        flow {
            emit(!isConnect(this@firstSetup))
        }.collect { noConnection ->
            if (noConnection) {
                liveDataFirstInitTimeout.postValue(true)
            }
        }
    }

    // Remote config and billing start only after the tracking and referrer calls before them
    // return in this coroutine.
    CoroutineScope(Dispatchers.Default).launch {
        appsFlyerKey()?.let {
            initAppsFlyer(it)
        }
        BaseEventTrackingManager.init(
            app,
            Firebase.analytics,
            null,
            allowLoggingEventTracking()
        )
        AdjustEventTrackingManager.init(
            app,
            tokenAdjust,
            allowLoggingEventTracking(),
            eventAdjust?.events,
            environmentAdjust,
            sdkSignatureModel,
        )
        referrerManager.getReferrerInfo()
        setCurrentAppVersion(
            if (applyTestVersion()) {
                "0"
            } else {
                // A test build reports version "0"; otherwise the package version, or empty when
                // package info is absent.
                this@firstSetup.getPackageInfo()?.versionName ?: ""
            }
        )
        app.reloadRemoteConfig(false)
        app.restartBillingManager()
    }

    // Remote config and billing each feed liveDataFirstInit; whichever makes combineLatestData
    // true marks the result successful, and the isSuccess/isTimeout test stops later emissions
    // from changing it.
    liveDataFirstInit.addSource(liveDataRemoteConfig) { resultFirebase ->
        if (!combineLatestData(resultFirebase, this.billingManager.serviceBillingStatus.value)) return@addSource

        val firstInitResult = (liveDataFirstInit.value ?: FirstInitResult()).apply {
            if (this.isSuccess || this.isTimeout) return@addSource
        }

        checkDataJob.cancel()
        firstInitResult.firebaseResult = resultFirebase
        firstInitResult.billingResult = this.billingManager.serviceBillingStatus.value
        firstInitResult.isSuccess = true
        liveDataFirstInit.postValue(firstInitResult)
    }

    liveDataFirstInit.addSource(billingManager.serviceBillingStatus) { resultBilling ->
        if (!combineLatestData(liveDataRemoteConfig.value, resultBilling)) return@addSource

        val firstInitResult = (liveDataFirstInit.value ?: FirstInitResult()).apply {
            if (this.isSuccess || this.isTimeout) return@addSource
        }

        checkDataJob.cancel()
        firstInitResult.firebaseResult = liveDataRemoteConfig.value
        firstInitResult.billingResult = resultBilling
        firstInitResult.isSuccess = true
        liveDataFirstInit.postValue(firstInitResult)
    }

    // A true timeout marks the result isTimeout unless it already succeeded; the two success
    // sources then return early, so the first outcome stays.
    liveDataFirstInit.addSource(liveDataFirstInitTimeout) { timeout ->
        val firstInitResult = (liveDataFirstInit.value ?: FirstInitResult()).apply {
            this.firebaseResult = liveDataRemoteConfig.value
            this.billingResult = this@firstSetup.billingManager.serviceBillingStatus.value
            if (this.isSuccess) return@addSource
        }

        if (timeout!!) {
            firstInitResult.isTimeout = true
            liveDataFirstInit.postValue(firstInitResult)
        }
    }

    // Starts the reload loop at once, alongside the connectivity job above.
    checkReloadData(app)
}

/**
 * True only when remote config loaded and billing reports both products and purchases loaded; a
 * null billing result gives false.
 */
private fun combineLatestData(
    resultFirebase: RemoteConfigStatus?,
    resultBilling: LoadDataResult?,
): Boolean {
    return (resultFirebase == RemoteConfigStatus.LOAD_SUCCESS
            && resultBilling?.product == BillingStatus.LOAD_PRODUCT_SUCCESS
            && resultBilling.purchase == BillingStatus.LOAD_PURCHASE_SUCCESS)
}
