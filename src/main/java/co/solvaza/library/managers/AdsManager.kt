/*
 * Loads, caches and shows interstitial, rewarded, rewarded-interstitial, app-open, banner and
 * native ads through the mobile ads and consent SDKs. init checks consent and may switch every
 * unit to the TEST_ ids for listed devices; initPrivate then starts the SDK and the chosen
 * loaders. Each loader keeps one cached ad in a field, reports progress in the shared
 * resultInitAds LiveData and retries failures with exponential backoff using its own
 * AtomicInteger. Show methods consume the cached ad and reload it when it closes. Auto-refresh
 * banners load detached on a Timer and are swapped into the container on top of
 * savedAdsContainerStack.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationCompat
import androidx.core.view.get
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleCustomKey
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.isConnect
import co.solvaza.library.extension.isEventAdsTriggerTime
import co.solvaza.library.extension.runOnUiThread
import co.solvaza.library.extension.showLog
import co.solvaza.library.objects.AdClickStats
import co.solvaza.library.objects.AdNativeImpression
import co.solvaza.library.objects.AdShowStats
import co.solvaza.library.objects.ResultLoadAds
import co.solvaza.library.objects.TypeAds
import co.solvaza.library.objects.TypeLoadAds
import co.solvaza.library.objects.VulcanAdLoadFailEvent
import co.solvaza.library.security.NotificationReceiver
import co.solvaza.library.utils.IMEIUtils
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.mediation.MediationExtrasReceiver
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.functions.Consumer
import java.util.Date
import java.util.Random
import java.util.Stack
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry point for all ad formats. Unit ids and flags are plain vars, and init or the loaders can
 * overwrite them, for example with the TEST_ ids. maxRetry, countReturnLoadFail, baseDelayMillis
 * and continueWhenCountIsMaxRetry set the retry policy for every format, and setupConfig can
 * change them later. isShowToastWhenInit turns on the debug notifications posted by
 * showNotificationWaring. An empty adsInterstitialAdThreshold leaves showInterstitialAd to rely
 * only on showNow and the trigger-time check.
 */
open class AdsManager(
    var context: Context,
    var adsInterstitialAdThreshold: MutableMap<String, Int> = mutableMapOf(),
    var isShowAds: Boolean,
    var isTesting: Boolean,
    var interstitialUnitId: String,
    var bannerId: String?,
    var rewardAdsId: String? = null,
    var openAppAdsId: String? = null,
    var isSingleInterAdMode: Boolean = true,
    var nativeAdsId: String? = null,
    var rewardedInterstitialId: String? = null,
    var bannerIdHashMap: HashMap<String, String> = hashMapOf(),
    var interstitialTriggerTime: Pair<Long, List<String>>? = null,
    private var maxRetry: Int = 6,
    private var countReturnLoadFail: Int = 2,
    private var baseDelayMillis: Int = 1000,
    private var continueWhenCountIsMaxRetry: Boolean = true,
    private var isShowToastWhenInit: Boolean = false
) : BaseAdsManager {
    /**
     * Single Timer that drives auto-refresh banners. It is created only while null, so every
     * container pushed afterwards shares the first schedule until clearTimer drops it.
     */
    private var timer: Timer? = null
    /**
     * Per-event counter of showInterstitialAd calls, kept modulo that event's threshold. The
     * update methods fill it only for keys that have a threshold, so events without one are never
     * counted.
     */
    private val interstitialAdsEventCount: MutableMap<String, Int> = mutableMapOf<String, Int>()
    /**
     * Shared load-state holder for every format (inter, reward, rewardInter, open, banner, native)
     * plus the SDK-initialized flag. Loaders mutate the current value in place and then re-post it
     * so that the WaitLoadAds observers see the change.
     */
    val resultInitAds: MutableLiveData<ResultLoadAds> =
        MutableLiveData<ResultLoadAds>(ResultLoadAds())
    /**
     * Holds the app-open load callback most recently built by initOpenAppAds; each load attempt
     * replaces it before AppOpenAd.load receives it.
     */
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    /**
     * Cached interstitial. When it is non-null, initInterstitialAds reports success without
     * loading. It is cleared when the ad is dismissed or fails to show, so each loaded ad is shown
     * at most once.
     */
    protected var mInterstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Backoff attempt counters, one per format. Each starts at 1 and is reset to 1 after a success
     * or after maxRetry failures. taskExecutionRetryPolicy raises 2 to this value for the delay,
     * so the first retry waits 2 × baseDelayMillis.
     */
    private val retryCounterInterAds: AtomicInteger = AtomicInteger(1)
    private val retryCounterOpenAds: AtomicInteger = AtomicInteger(1)
    private val retryCounterRewardAds: AtomicInteger = AtomicInteger(1)
    private val retryCounterRewardInterAds: AtomicInteger = AtomicInteger(1)
    private val retryCounterBannerAds: AtomicInteger = AtomicInteger(1)
    /**
     * Cached app-open ad. isAdAvailable treats it as usable only while loadTime is under four
     * hours old.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Wall-clock millis of the last successful app-open load. It stays 0 until the first load, but
     * appOpenAd is also null until then, so isAdAvailable still returns false.
     */
    private var loadTime: Long = 0
    /**
     * True from the moment an app-open ad reports shown until it is dismissed. It blocks a second
     * open ad from showing over the first.
     */
    private var isShowingAd: Boolean = false
    /**
     * Optional supplier of mediation extras for each format. The inter, reward and banner requests
     * add every returned pair through addNetworkExtrasBundle. The rewarded-interstitial, app-open
     * and native requests do not call it.
     */
    private var initParamsCallback: ((TypeAds) -> ArrayList<Pair<Class<out MediationExtrasReceiver>, Bundle>>)? =
        null
    /**
     * Set by init and read by initPrivate to choose which full-screen formats start loading. They
     * have no effect on later direct loader calls.
     */
    private var initInterAds: Boolean = true
    private var initOpenAds: Boolean = true
    private var initRewardAds: Boolean = true
    /**
     * Containers registered for auto-refresh banners. Only the top one receives refreshed banners,
     * and popAdsContainer removes it when its screen goes away.
     */
    private val savedAdsContainerStack: Stack<ViewGroup> = Stack()
    /**
     * Last detached banner that finished loading in auto-refresh mode. setupBannerAdsRefresh moves
     * it into the current container.
     */
    private var savedAdsView: AdView? = null
    /**
     * Callback for the auto-refresh banner. The timer task reads this field on every tick, so the
     * latest autoRefreshBannerSetup call's callback wins.
     */
    private var savedBannerAdCallback: BannerAdCallback? = null
    protected var counterAdsCallback: CounterAdCallback? = null
    /**
     * Time of the last trigger-time interstitial dismissal, or of the last updateLastShowTime
     * call. isEventAdsTriggerTime receives it to decide whether enough time has passed.
     */
    protected var lastShowTime: Long = 0
    /**
     * When set through setAdSize, calculateAdSize returns this size for every later banner instead
     * of measuring the container.
     */
    private var customAdSize: AdSize? = null
    /**
     * Wrapper installed by showInterstitialAd just before each show. The interstitial's
     * full-screen callback reads this field when events arrive, so events go to the most recent
     * show's wrapper.
     */
    protected var interstitialAdCallback: InterstitialAdCallback? = null
    /**
     * Requires ads to be enabled and consent to allow requests, otherwise callback(false). When
     * the default remote-config test-device list is non-empty, the device id is fetched
     * asynchronously and initialization continues only inside its success or error consumer.
     * callback(true) reports that loads were started, not that any ad loaded.
     */
    fun init(
        initInterAds: Boolean = true,
        initOpenAds: Boolean = true,
        initRewardAds: Boolean = true,
        callback: ((Boolean) -> Unit)? = null
    ) {
        this.initInterAds = initInterAds
        this.initOpenAds = initOpenAds
        this.initRewardAds = initRewardAds

        if (this.isShowAds && canRequestAds()) {
            showLog("Interstitial Ads init")
            // LIST_DEVICE_TEST holds a JSON array of device ids, which Gson parses into a
            // List<String>.
            val listDeviceValueJson =
                DefaultRemoteConfigValues.LIST_DEVICE_TEST.second.convert<String>()
            if (listDeviceValueJson.isNotEmpty()) {
                val type = object : TypeToken<List<String>?>() {}.type
                val list = Gson().fromJson<List<String>>(listDeviceValueJson, type)

                IMEIUtils.getDeviceId(context).subscribe(object : Consumer<String> {
                    override fun accept(t: String) {
                        // An empty id becomes null, so it cannot match an empty entry in the list.
                        val deviceID = t.takeIf { id -> id.isNotEmpty() }
                        if (list.contains(deviceID)) {
                            // A listed device switches every unit to its TEST_ counterpart and
                            // sets isTesting. This happens before initPrivate, so all first loads
                            // use the test units.
                            this@AdsManager.isTesting = true
                            this@AdsManager.interstitialUnitId = TEST_INTERSTITIAL_ADS_ID
                            this@AdsManager.rewardAdsId = TEST_REWARD_ADS_ID
                            this@AdsManager.openAppAdsId = TEST_OPEN_ADS_ID
                            this@AdsManager.rewardedInterstitialId = TEST_REWARD_INTER_ADS_ID
                            this@AdsManager.nativeAdsId = TEST_NATIVE_ADS_ID
                            this@AdsManager.bannerId = TEST_BANNER_ADS_ID
                        }
                        initPrivate(callback)
                    }
                }, Consumer<Throwable> { throwable ->
                    throwable.fillInStackTrace()
                    initPrivate(callback)
                })
            } else {
                initPrivate(callback)
            }
        } else {
            callback?.invoke(false)
        }
    }

    /**
     * Asks the consent SDK whether a privacy-options entry must be offered; only the status
     * REQUIRED yields true.
     */
    override fun isPrivacyOptionsRequired(): Boolean {
        return UserMessagingPlatform.getConsentInformation(context)
            .privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    /**
     * Consent gate checked by init and by the inter, rewarded-interstitial, open, native and
     * banner-retry paths; the rewarded loader does not check it.
     */
    override fun canRequestAds(): Boolean {
        return UserMessagingPlatform.getConsentInformation(context).canRequestAds()
    }

    /**
     * Obtains consent before ads are requested. It succeeds at once when checking is off, ads are
     * off, or consent already allows requests. Otherwise it refreshes consent info and shows the
     * form only if one is required. A form error still counts as success when ads became
     * requestable. An info-request error retries up to retry more times before onFailure.
     */
    fun showConsentForm(
        activity: Activity,
        needCheck: Boolean,
        isShowAds: Boolean,
        isTesting: Boolean,
        hashTestDeviceId: String,
        retry: Int = 0,
        onFailure: () -> Unit,
        onSuccess: () -> Unit
    ) {
        if (!needCheck || !isShowAds) {
            onSuccess.invoke()
            return
        }
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        if (consentInformation.canRequestAds()) {
            onSuccess.invoke()
            return
        }
        val builder =
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)
        // Testing forces an EEA debug geography for the hashed test device, so the consent form
        // appears even outside the EEA.
        if (isTesting) {
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(hashTestDeviceId)
                .build()
            builder.setConsentDebugSettings(debugSettings)
        }
        val params = builder.build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            if (consentInformation.canRequestAds()) {
                onSuccess.invoke()
                return@requestConsentInfoUpdate
            }
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                if (consentInformation.canRequestAds() || loadAndShowError == null) {
                    onSuccess.invoke()
                } else {
                    onFailure()
                }
            }
        }, { requestConsentError ->
            if (retry > 0) {
                // The recursion passes true for needCheck and isShowAds, so it cannot
                // short-circuit on the caller's flags. With retry = 2, an info-request error leads
                // to at most two further attempts before onFailure.
                showConsentForm(
                    activity,
                    true,
                    true,
                    isTesting,
                    hashTestDeviceId,
                    retry - 1,
                    onFailure,
                    onSuccess
                )
            } else {
                onFailure.invoke()
            }
        })
    }


    /**
     * Shows the privacy-options form. A form error retries up to retry times and then calls
     * onFailure. A normal close calls nothing.
     */
    fun showPrivacyOptionsForm(
        activity: Activity,
        retry: Int = 0,
        onFailure: (() -> Unit)? = null
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(
            activity
        ) { formError ->
            if (formError != null && retry > 0) {
                showPrivacyOptionsForm(activity, retry - 1, onFailure)
            } else if (formError != null) {
                onFailure?.invoke()
            }
        }
    }

    /**
     * Each null argument keeps the current value. New values apply to the next load attempt and
     * the next backoff delay; attempts already scheduled are unaffected.
     */
    fun setupConfig(
        maxRetry: Int?,
        countReturnLoadFail: Int?,
        baseDelayMillis: Int?,
        continueWhenCountIsMaxRetry: Boolean?,
        isShowToastWhenInit: Boolean?
    ) {
        if (maxRetry != null) {
            this.maxRetry = maxRetry
        }
        if (countReturnLoadFail != null) {
            this.countReturnLoadFail = countReturnLoadFail
        }
        if (baseDelayMillis != null) {
            this.baseDelayMillis = baseDelayMillis
        }
        if (continueWhenCountIsMaxRetry != null) {
            this.continueWhenCountIsMaxRetry = continueWhenCountIsMaxRetry
        }
        if (isShowToastWhenInit != null) {
            this.isShowToastWhenInit = isShowToastWhenInit
        }
    }

    /**
     * Clears the stored consent state, so the next showConsentForm asks again.
     */
    fun resetConsent(activity: Activity) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.reset()
    }

    /**
     * Replaces the context used for every load, AdView creation and notification.
     */
    fun setupContext(context: Context) {
        this.context = context
    }

    fun setUpCounterAdsCallback(callback: CounterAdCallback?) {
        this.counterAdsCallback = callback
    }

    /**
     * Registers the mediation-extras supplier. Only loads started after this call include the
     * extras.
     */
    fun setUpDataExtras(initParamsCallback: ((TypeAds) -> ArrayList<Pair<Class<out MediationExtrasReceiver>, Bundle>>)) {
        this.initParamsCallback = initParamsCallback
    }

    /**
     * Replaces the thresholds and restarts every event counter at 0. With a threshold of 3, the
     * third showInterstitialAd call for that event is the first one allowed to show.
     */
    fun updateInterstitialAdsThreshold(map: MutableMap<String, Int>) {
        this.adsInterstitialAdThreshold = map
        this.interstitialAdsEventCount.clear()
        for (key in this.adsInterstitialAdThreshold.keys) {
            this.interstitialAdsEventCount[key] = 0
        }
    }

    // Waits 2^attempt * baseDelayMillis, bumps the attempt counter and runs the block again
    private fun taskExecutionRetryPolicy(counter: AtomicInteger, block: () -> Unit) {
        // A fresh Job per call means each scheduled retry is independent and is never cancelled by
        // this class. Trace for baseDelayMillis 1000: counter 1 waits 2000 ms, then becomes 2; the
        // next failure waits 4000 ms, then 8000 ms.
        CoroutineScope(Job() + Dispatchers.Main).launch {
            delay((2.0.pow(counter.get().toDouble()).toFloat() * baseDelayMillis).toLong())
            counter.incrementAndGet()
            block()
        }
    }


    /**
     * Each pair holds a first-use value and the regular threshold. The counter starts at threshold
     * − first. With threshold 3 and first 1, it starts at 2, so the next showInterstitialAd call
     * reaches 3 and shows. A missing key subtracts 0.
     */
    fun updateInterstitialAdsThresholdWithFirstInitUsage(map: MutableMap<String, Pair<Int, Int>>) {
        this.adsInterstitialAdThreshold =
            map.map { it.key to it.value.second }.toMap().toMutableMap()
        this.interstitialAdsEventCount.clear()
        for (key in this.adsInterstitialAdThreshold.keys) {
            // The key comes from the map's own keys, so the value is present.
            val value = adsInterstitialAdThreshold[key]!!
            this.interstitialAdsEventCount[key] = value - (map[key]?.first ?: 0)
            showLog("Interstitial: $key - ${this.interstitialAdsEventCount[key]}/${adsInterstitialAdThreshold[key]}")
        }
    }

    /**
     * Passing null clears the time-based trigger; the value is read on every showInterstitialAd
     * call.
     */
    fun updateInterstitialAdsTriggerTime(interstitialTriggerTime: Pair<Long, List<String>>?) {
        this.interstitialTriggerTime = interstitialTriggerTime
    }

    /**
     * Posts a fresh ResultLoadAds, which drops all earlier per-format states. Without a connection
     * it returns false at once. Initialization errors are reported but do not stop the flow, so
     * loads are still attempted.
     */
    internal fun initPrivate(callback: ((Boolean) -> Unit)? = null) {
        resultInitAds.postValue(ResultLoadAds())
        if (!isConnect(context)) {
            callback?.invoke(false)
            return
        }
        if (isShowAds) {
            try {
                MobileAds.initialize(context)
                if (isShowToastWhenInit) {
                    showNotificationWaring(context, "First INIT")
                }
            } catch (e: Exception) {
                RuntimeException(e.message).handleExecption()
            }
            // The SDK-initialized flag is set on the main thread before any loader runs, because
            // every loader returns false while that flag is not true.
            CoroutineScope(Dispatchers.Main).launch {
                resultInitAds.value?.isMobileAdsInitializeCalled?.set(true)
                if (initInterAds) {
                    initInterstitialAds()
                }
                if (initRewardAds) {
                    initAdsRewards()
                }
                if (initOpenAds) {
                    initOpenAppAds()
                }
                callback?.invoke(true)
            }
        } else {
            // With ads off, all cached full-screen ads are dropped so that no show method can use
            // them.
            mInterstitialAd = null
            rewardedAd = null
            rewardedInterstitialAd = null
            appOpenAd = null
            callback?.invoke(false)
        }
    }

    /**
     * Loads one interstitial into mInterstitialAd. The guards run in order: connection, ads
     * enabled and consent, non-empty unit, already cached (true), SDK initialized. A call made
     * while inter is LOADING returns without calling onAdsLoaded; the load already running reports
     * through resultInitAds.
     */
    internal fun initInterstitialAds(onAdsLoaded: ((Boolean) -> Unit)? = null) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (!this.isShowAds || !this.canRequestAds()) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (this.interstitialUnitId.isEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }

        if (mInterstitialAd != null) {
            onAdsLoaded?.invoke(true)
            return
        }

        if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
            onAdsLoaded?.invoke(false)
            return
        }

        if (resultInitAds.value?.inter == TypeLoadAds.LOADING) {
            return
        } else {
            resultInitAds.value?.inter = TypeLoadAds.LOADING
            resultInitAds.postValue(resultInitAds.value)
        }

        if (retryCounterInterAds.get() > countReturnLoadFail) {
            onAdsLoaded?.invoke(false)
            resultInitAds.value?.inter = TypeLoadAds.LOAD_FAIL
            resultInitAds.postValue(resultInitAds.value)
        }
        if (isShowToastWhenInit) {
            showNotificationWaring(context, "Init InterstitialAds retry=" + retryCounterInterAds.get())
        }
        showLog("Init interstitial ads, retry=" + retryCounterInterAds.get())
        try {
            val adRequest = AdRequest.Builder()
            initParamsCallback?.invoke(TypeAds.INTER)?.forEach {
                adRequest.addNetworkExtrasBundle(it.first, it.second)
            }
            // isTesting selects the TEST_ unit for this request only; interstitialUnitId itself is
            // left unchanged.
            InterstitialAd.load(
                context,
                if (isTesting) TEST_INTERSTITIAL_ADS_ID else interstitialUnitId,
                adRequest.build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        if (isShowToastWhenInit) {
                            showNotificationWaring(
                                context,
                                "Init InterstitialAds Success retry=" + retryCounterInterAds.get()
                            )
                        }
                        showLog("On InterstitialAds Loaded")
                        // Success resets the backoff, so the next failure starts again from a 2 ×
                        // baseDelayMillis wait.
                        retryCounterInterAds.set(1)
                        mInterstitialAd = interstitialAd
                        mInterstitialAd?.onPaidEventListener =
                            OnPaidEventListener { adValue ->
                                adValue.logEventTrackingRevenue(
                                    null,
                                    TypeAds.INTER
                                )
                            }
                        // The full-screen callback is attached when the ad loads, because
                        // showInterstitialAd only calls show. It clears the cache on dismiss or
                        // show failure and starts the next load with the same onAdsLoaded, which
                        // therefore fires again for the replacement ad.
                        mInterstitialAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent()
                                    // Reads the interstitialAdCallback field when the ad is shown,
                                    // so it reaches the wrapper installed by the latest
                                    // showInterstitialAd call.
                                    interstitialAdCallback?.onInterstitialShow()
                                }

                                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                    super.onAdFailedToShowFullScreenContent(p0)
                                    mInterstitialAd = null
                                    showLog("On InterstitialAds failed show")
                                    initInterstitialAds(onAdsLoaded)
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    mInterstitialAd = null
                                    showLog("On InterstitialAds dismiss")
                                    initInterstitialAds(onAdsLoaded)
                                    interstitialAdCallback?.onInterstitialDismiss()
                                }
                            }
                        resultInitAds.value?.inter = TypeLoadAds.LOAD_SUCCESS
                        resultInitAds.postValue(resultInitAds.value)
                        onAdsLoaded?.invoke(true)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        logEventTracking(
                            VulcanAdLoadFailEvent(
                                adExpected = TypeAds.INTER,
                                adType = loadAdError.message,
                                adUnit = interstitialUnitId
                            )
                        )
                        if (isShowToastWhenInit) {
                            showNotificationWaring(
                                context,
                                "Init InterstitialAds Fail retry=" + retryCounterInterAds.get() + " - " + (2.0.pow(
                                    retryCounterInterAds.get().toDouble()
                                )
                                    .toFloat() * baseDelayMillis).toLong() + "s"
                            )
                        }
                        showLog("On InterstitialAds Failed to load")
                        handleCustomKey(
                            "InterstitialAds_failed_to_load",
                            "mess = ${loadAdError.message} " +
                                    "-domain = ${loadAdError.domain} - code = ${loadAdError.code} - responseInfo = ${loadAdError.responseInfo?.toString()} " +
                                    "- cause = ${loadAdError.cause?.toString()}" +
                                    "- error = $loadAdError - adsId = $interstitialUnitId"
                        )
                        mInterstitialAd = null
                        // LOAD_FAIL_RETRY does not settle a WaitLoadAds observer; only
                        // LOAD_SUCCESS or LOAD_FAIL does.
                        resultInitAds.value?.inter = TypeLoadAds.LOAD_FAIL_RETRY
                        resultInitAds.postValue(resultInitAds.value)
                        // With maxRetry 6 the counter reaches 6 on the sixth failure after five
                        // backoff retries (2, 4, 8, 16 and 32 × baseDelayMillis). State then
                        // becomes LOAD_FAIL and the counter returns to 1. If
                        // continueWhenCountIsMaxRetry is true, loading continues, starting again
                        // at 2 × baseDelayMillis.
                        if (retryCounterInterAds.get() >= maxRetry) {
                            resultInitAds.value?.inter = TypeLoadAds.LOAD_FAIL
                            resultInitAds.postValue(resultInitAds.value)
                            onAdsLoaded?.invoke(false)
                            retryCounterInterAds.set(1)
                            if (!continueWhenCountIsMaxRetry) {
                                if (isShowToastWhenInit) {
                                    showNotificationWaring(context, "Init InterstitialAds Done by Fail")
                                }
                                return
                            }
                        }
                        // This schedules a new call to initInterstitialAds rather than a raw
                        // reload, so every guard is checked again when the delay ends.
                        taskExecutionRetryPolicy(
                            retryCounterInterAds
                        ) {
                            this@AdsManager.initInterstitialAds(
                                onAdsLoaded
                            )
                        }
                    }
                }
            )
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Shows a rewarded ad now if one is cached; otherwise it observes resultInitAds with the
     * activity's lifecycle until reward is LOAD_SUCCESS (show) or LOAD_FAIL (false). A
     * non-ComponentActivity cannot host the observer, so it reports false.
     */
    fun showAdsRewardsWaitLoadAds(
        activity: Activity,
        onRewardEarned: (RewardItem, Boolean) -> Unit,
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ) {
        if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
            onAdsLoaded?.invoke(false)
        }
        if (isShowToastWhenInit) {
            showNotificationWaring(context, "show Rewards Waiting")
        }
        // When retrying forever is off and an earlier round ended in LOAD_FAIL with the counter
        // reset to 1, setting START lets one new load round begin.
        if (this.rewardedAd == null && !this@AdsManager.continueWhenCountIsMaxRetry) {
            if (resultInitAds.value?.reward == TypeLoadAds.LOAD_FAIL && retryCounterRewardAds.get() == 1) {
                resultInitAds.value?.reward = TypeLoadAds.START
                initAdsRewards(onAdsLoaded)
            }
        }
        if (activity is ComponentActivity) {
            if (rewardedAd != null) {
                showAdsRewards(activity, onRewardEarned, onAdsRewardClosed, onAdsLoaded)
            } else {
                // A newly active LiveData observer receives the current value, so a state that is
                // already LOAD_FAIL settles at once. An observer left waiting is removed when the
                // activity is destroyed.
                resultInitAds.observe(activity, object : Observer<ResultLoadAds> {
                    override fun onChanged(t: ResultLoadAds) {
                        if (t.reward == TypeLoadAds.LOAD_SUCCESS) {
                            showAdsRewards(
                                activity,
                                onRewardEarned,
                                onAdsRewardClosed,
                                onAdsLoaded
                            )
                            resultInitAds.removeObserver(this)
                        } else if (t.reward == TypeLoadAds.LOAD_FAIL) {
                            onAdsLoaded?.invoke(false)
                            resultInitAds.removeObserver(this)
                        }
                    }
                })
            }
        } else {
            onAdsLoaded?.invoke(false)
        }
    }

    /**
     * Shows the cached rewarded ad. Without one it may restart a failed load round (see the
     * WaitLoadAds variant) and reports false. onAdsLoaded(true) waits until the ad is actually on
     * screen. After a dismissal or a show failure, the ad is cleared and the next one starts
     * loading.
     */
    fun showAdsRewards(
        activity: Activity,
        onRewardEarned: (RewardItem, Boolean) -> Unit,
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ) {
        try {
            // An activity of the SDK's own AdActivity type means a full-screen ad is already in
            // front, so nothing is shown over it.
            if (activity is AdActivity) {
                onAdsLoaded?.invoke(false)
                return
            }
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }
        if (!isShowAds) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardAdsId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardedAd == null) {
            if (!this.continueWhenCountIsMaxRetry) {
                if (resultInitAds.value?.reward == TypeLoadAds.LOAD_FAIL && retryCounterRewardAds.get() == 1) {
                    resultInitAds.value?.reward = TypeLoadAds.START
                    initAdsRewards()
                }
            }
            onAdsLoaded?.invoke(false)
            return
        }
        if (isShowToastWhenInit) {
            showNotificationWaring(context, "show rewarded Ads")
        }
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                counterAdsCallback?.onAdsShow()
                logEventTracking(AdShowStats(TypeAds.REWARD))
                onAdsLoaded?.invoke(true)
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                counterAdsCallback?.onAdsDismiss()
                rewardedAd = null
                initAdsRewards()
                onAdsRewardClosed?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                this@AdsManager.rewardedAd = null
                initAdsRewards()
                counterAdsCallback?.onAdsDismiss()
                onAdsRewardClosed?.invoke()
                onAdsLoaded?.invoke(false)
            }
        }
        // The earned callback always passes true as its second argument.
        rewardedAd?.show(activity) { rewardItem ->
            showLog("Rewarded: ${rewardItem.amount}")
            onRewardEarned(rewardItem, true)
        }
    }

    /**
     * Loads one rewarded ad into rewardedAd, using the same guards, LOADING lock and backoff rules
     * as initInterstitialAds. Unlike that loader it does not check consent.
     */
    internal fun initAdsRewards(onAdsLoaded: ((Boolean) -> Unit)? = null) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (!isShowAds) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardAdsId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardedAd != null) {
            onAdsLoaded?.invoke(true)
            return
        }
        if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
            onAdsLoaded?.invoke(false)
            return
        }
        // In testing mode rewardAdsId itself is overwritten, so the TEST_ unit stays in effect for
        // all later loads.
        if (isTesting) {
            rewardAdsId = TEST_REWARD_ADS_ID
        }
        if (resultInitAds.value?.reward == TypeLoadAds.LOADING) {
            return
        } else {
            resultInitAds.value?.reward = TypeLoadAds.LOADING
            resultInitAds.postValue(resultInitAds.value)
        }
        if (retryCounterRewardAds.get() > countReturnLoadFail) {
            onAdsLoaded?.invoke(false)
            resultInitAds.value?.reward = TypeLoadAds.LOAD_FAIL
            resultInitAds.postValue(resultInitAds.value)
        }
        if (isShowToastWhenInit) {
            showNotificationWaring(context, "Init RewardAds retry=" + retryCounterRewardAds.get())
        }
        try {
            val adRequest = AdRequest.Builder()
            initParamsCallback?.invoke(TypeAds.REWARD)?.forEach {
                adRequest.addNetworkExtrasBundle(it.first, it.second)
            }
            RewardedAd.load(
                context,
                rewardAdsId!!,
                adRequest.build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        super.onAdLoaded(rewardedAd)
                        retryCounterRewardAds.set(1)
                        showLog("On Rewarded Ads Loaded")
                        if (isShowToastWhenInit) {
                            showNotificationWaring(
                                context,
                                "Init RewardAds Success retry=" + retryCounterRewardAds.get()
                            )
                        }
                        this@AdsManager.rewardedAd = rewardedAd
                        this@AdsManager.rewardedAd?.onPaidEventListener =
                            OnPaidEventListener { adValue ->
                                adValue.logEventTrackingRevenue(
                                    null,
                                    TypeAds.REWARD
                                )
                            }
                        resultInitAds.value?.reward = TypeLoadAds.LOAD_SUCCESS
                        resultInitAds.postValue(resultInitAds.value)
                        onAdsLoaded?.invoke(true)
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        this@AdsManager.rewardedAd = null
                        showLog("On Rewarded Ads Failed to load")
                        if (isShowToastWhenInit) {
                            showNotificationWaring(
                                context,
                                "Init RewardAds Fail retry=" + retryCounterRewardAds.get() + " - " + (2.0.pow(
                                    retryCounterRewardAds.get().toDouble()
                                )
                                    .toFloat() * baseDelayMillis).toLong() + "s"
                            )
                        }

                        logEventTracking(
                            VulcanAdLoadFailEvent(
                                adExpected = TypeAds.REWARD,
                                adType = p0.message,
                                adUnit = rewardAdsId.toString()
                            )
                        )
                        resultInitAds.value?.reward = TypeLoadAds.LOAD_FAIL_RETRY
                        resultInitAds.postValue(resultInitAds.value)
                        // At maxRetry failures the state becomes LOAD_FAIL and the counter is
                        // reset to 1; the scheduled retry is skipped only when
                        // continueWhenCountIsMaxRetry is false.
                        if (retryCounterRewardAds.get() >= maxRetry) {
                            resultInitAds.value?.reward = TypeLoadAds.LOAD_FAIL
                            resultInitAds.postValue(resultInitAds.value)
                            onAdsLoaded?.invoke(false)
                            retryCounterRewardAds.set(1)
                            if (!this@AdsManager.continueWhenCountIsMaxRetry) {
                                if (isShowToastWhenInit) {
                                    showNotificationWaring(context, "Init RewardAds Done by Fail")
                                }
                                return
                            }
                        }
                        taskExecutionRetryPolicy(retryCounterRewardAds) {
                            this@AdsManager.initAdsRewards(onAdsLoaded)
                        }
                    }
                }
            )
        } catch (throwable: Throwable) {
            throwable.fillInStackTrace()
        }
    }

    /**
     * This variant always waits on resultInitAds, even when an ad is already cached. A current
     * rewardInter value of LOAD_SUCCESS reaches the new observer immediately and triggers the
     * show, while LOAD_FAIL reports false. It never starts a load itself.
     */
    fun showAdsRewardedInterstitialWaitLoadAds(
        activity: Activity,
        onRewardEarned: (RewardItem, Boolean) -> Unit,
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ) {
        if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
            onAdsLoaded?.invoke(false)
        }
        if (activity is ComponentActivity) {
            resultInitAds.observe(activity, object : Observer<ResultLoadAds> {
                override fun onChanged(t: ResultLoadAds) {
                    if (t.rewardInter == TypeLoadAds.LOAD_SUCCESS) {
                        showAdsRewardedInterstitial(
                            activity,
                            onRewardEarned,
                            onAdsRewardClosed,
                            onAdsLoaded
                        )
                        resultInitAds.removeObserver(this)
                    } else if (t.rewardInter == TypeLoadAds.LOAD_FAIL) {
                        onAdsLoaded?.invoke(false)
                        resultInitAds.removeObserver(this)
                    }
                }
            })
        } else {
            onAdsLoaded?.invoke(false)
        }
    }

    /**
     * Shows the cached rewarded interstitial under the same rules as showAdsRewards. Unlike
     * showAdsRewards, it does not block AdActivity and does not call counterAdsCallback when the
     * ad is shown.
     */
    fun showAdsRewardedInterstitial(
        activity: Activity,
        onRewardEarned: (RewardItem, Boolean) -> Unit,
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ) {
        if (!isShowAds) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardedInterstitialId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardedInterstitialAd == null) {
            if (!this.continueWhenCountIsMaxRetry) {
                if (resultInitAds.value?.rewardInter == TypeLoadAds.LOAD_FAIL &&
                    retryCounterRewardInterAds.get() == 1) {
                    resultInitAds.value?.rewardInter = TypeLoadAds.START
                    initAdsRewardedInterstitial(onAdsLoaded)
                }
            }
            onAdsLoaded?.invoke(false)
            return
        }
        rewardedInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                logEventTracking(AdShowStats(TypeAds.REWARD_INTERSTITIAL))
                onAdsLoaded?.invoke(true)
            }

            // Here onAdsRewardClosed runs before the cache is cleared and the reload starts, which
            // is the reverse of the rewarded-ad handler.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                counterAdsCallback?.onAdsDismiss()
                onAdsRewardClosed?.invoke()
                rewardedInterstitialAd = null
                initAdsRewardedInterstitial()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                rewardedInterstitialAd = null
                initAdsRewardedInterstitial()
                counterAdsCallback?.onAdsDismiss()
                onAdsRewardClosed?.invoke()
                onAdsLoaded?.invoke(false)
            }
        }
        rewardedInterstitialAd?.show(activity) { rewardItem ->
            showLog("Rewarded: ${rewardItem.amount}")
            onRewardEarned(rewardItem, true)
        }
    }

    /**
     * Loads one rewarded interstitial into rewardedInterstitialAd. It checks no connection, uses a
     * plain AdManagerAdRequest without mediation extras and follows the same LOADING lock and
     * backoff rules as the other loaders.
     */
    internal fun initAdsRewardedInterstitial(onAdsLoaded: ((Boolean) -> Unit)? = null) {
        if (rewardedInterstitialId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (!this.isShowAds || !this.canRequestAds()) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardedInterstitialAd != null) {
            onAdsLoaded?.invoke(true)
            return
        }
        if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (resultInitAds.value?.rewardInter == TypeLoadAds.LOADING) {
            return
        } else {
            resultInitAds.value?.rewardInter = TypeLoadAds.LOADING
            resultInitAds.postValue(resultInitAds.value)
        }
        if (retryCounterRewardInterAds.get() > countReturnLoadFail) {
            onAdsLoaded?.invoke(false)
            resultInitAds.value?.rewardInter = TypeLoadAds.LOAD_FAIL
            resultInitAds.postValue(resultInitAds.value)
        }
        // In testing mode the configured id is overwritten, and the overwrite persists.
        if (isTesting) {
            rewardedInterstitialId = TEST_REWARD_INTER_ADS_ID
        }
        try {
            RewardedInterstitialAd.load(
                context,
                rewardedInterstitialId!!,
                AdManagerAdRequest.Builder().build(),
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdLoaded(p0: RewardedInterstitialAd) {
                        super.onAdLoaded(p0)
                        retryCounterRewardInterAds.set(1)
                        showLog("On Rewarded Ads Loaded")
                        rewardedInterstitialAd = p0
                        this@AdsManager.rewardedInterstitialAd?.onPaidEventListener =
                            OnPaidEventListener { adValue ->
                                adValue.logEventTrackingRevenue(
                                    null,
                                    TypeAds.REWARD_INTERSTITIAL
                                )
                            }
                        resultInitAds.value?.rewardInter = TypeLoadAds.LOAD_SUCCESS
                        resultInitAds.postValue(resultInitAds.value)
                        onAdsLoaded?.invoke(true)
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        rewardedInterstitialAd = null
                        showLog("On RewardedInterstitialAd Failed to load")
                        logEventTracking(
                            VulcanAdLoadFailEvent(
                                adExpected = TypeAds.REWARD_INTERSTITIAL,
                                adType = p0.message,
                                adUnit = rewardedInterstitialId.toString()
                            )
                        )
                        resultInitAds.value?.rewardInter = TypeLoadAds.LOAD_FAIL_RETRY
                        resultInitAds.postValue(resultInitAds.value)
                        if (retryCounterRewardInterAds.get() >= maxRetry) {
                            resultInitAds.value?.rewardInter = TypeLoadAds.LOAD_FAIL
                            resultInitAds.postValue(resultInitAds.value)
                            onAdsLoaded?.invoke(false)
                            retryCounterRewardInterAds.set(1)
                            if (!continueWhenCountIsMaxRetry) {
                                if (isShowToastWhenInit) {
                                    showNotificationWaring(context, "Init RewardedInterstitialAd Done by Fail")
                                }
                                return
                            }
                        }
                        taskExecutionRetryPolicy(
                            retryCounterRewardInterAds
                        ) {
                            initAdsRewardedInterstitial(
                                onAdsLoaded
                            )
                        }
                    }
                }
            )
        } catch (throwable: Throwable) {
            throwable.fillInStackTrace()
        }
    }

    /**
     * Counts one occurrence of eventType and shows the cached interstitial when the count reaches
     * the threshold, when showNow is set, or when the time trigger fires. It returns true only
     * when show() was called. Without a cached ad it returns false and, if retries have stopped
     * after a LOAD_FAIL, starts one new load round.
     */
    fun showInterstitialAd(
        activity: Activity,
        eventType: String,
        showNow: Boolean = false,
        interstitialAdCallback: InterstitialAdCallback? = null,
        impressionExtraTrackingInfo: Map<String, String> = mapOf(),
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ): Boolean {
        try {
            if (activity is AdActivity) {
                onAdsLoaded?.invoke(false)
                return false
            }
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }
        if (!this.isShowAds) {
            onAdsLoaded?.invoke(false)
            return false
        }
        if (interstitialUnitId.isEmpty()) {
            onAdsLoaded?.invoke(false)
            return false
        }
        var isOverThreshold = false
        var isIntervalOver = false
        val eventCount = interstitialAdsEventCount[eventType]
        // A threshold of 0 or below counts as absent, which also prevents a modulo by zero.
        val threshold = adsInterstitialAdThreshold[eventType]?.takeIf { it > 0 }
        if (eventCount != null && threshold != null) {
            // Trace with threshold 3: count 0 becomes 1 (no show); 1 becomes 2 (no show); 2 gives
            // target 3 and newCount 0. With an ad cached, the count resets to 0 and
            // isOverThreshold is 3 == 3, so the ad shows.
            val targetCount = (eventCount + 1)
            val newCount = targetCount % threshold
            if (newCount in 1..<threshold || (newCount == 0 && this.mInterstitialAd != null)) {
                interstitialAdsEventCount[eventType] = newCount
                isOverThreshold = adsInterstitialAdThreshold[eventType] == targetCount
            } else {
                isIntervalOver = true
            }
        }
        // The time trigger is computed from interstitialTriggerTime and lastShowTime. The
        // lastShowTime stamp is refreshed only on dismissal of an ad that this trigger allowed.
        val isEventAdsTriggerTime = eventType.isEventAdsTriggerTime(
            interstitialTriggerTime,
            lastShowTime
        )
        if (isShowToastWhenInit) {
            showNotificationWaring(context, "show Interstitial Ads")
        }
        showLog("Interstitial Ads $eventType: ${interstitialAdsEventCount[eventType]}/${adsInterstitialAdThreshold[eventType]}")
        if (this.mInterstitialAd == null) {
            if (!this@AdsManager.continueWhenCountIsMaxRetry) {
                if (resultInitAds.value?.inter == TypeLoadAds.LOAD_FAIL && retryCounterInterAds.get() == 1) {
                    resultInitAds.value?.inter = TypeLoadAds.START
                    initInterstitialAds(onAdsLoaded)
                }
            }
            onAdsLoaded?.invoke(false)
            return false
        }
        // Without any reason to show, it returns false and leaves onAdsLoaded uncalled.
        if (!isOverThreshold && !showNow && !isIntervalOver && !isEventAdsTriggerTime) {
            return false
        }
        // The wrapper forwards to the caller's callback, stamps lastShowTime for trigger-time
        // shows, and logs the show with this eventType and the extra tracking info.
        this.interstitialAdCallback = object : InterstitialAdCallback {
            override fun onInterstitialDismiss() {
                interstitialAdCallback?.onInterstitialDismiss()
                if (isEventAdsTriggerTime) {
                    lastShowTime = System.currentTimeMillis()
                }
            }

            override fun onInterstitialShow() {
                interstitialAdCallback?.onInterstitialShow()
                val extraInfo = AdShowStats(TypeAds.INTER, eventType)
                logEventTracking(extraInfo, impressionExtraTrackingInfo)
            }
        }
        this.mInterstitialAd?.show(activity)
        return true
    }

    /**
     * Calls showInterstitialAd at once when an ad is cached; otherwise it observes resultInitAds
     * until inter is LOAD_SUCCESS or LOAD_FAIL. Once loaded, the threshold still applies, so a
     * waiting call with showNow false may end without showing.
     */
    fun showInterstitialAdWaitLoadAds(
        activity: Activity,
        eventType: String,
        showNow: Boolean = false,
        interstitialAdCallback: InterstitialAdCallback? = null,
        impressionExtraTrackingInfo: Map<String, String> = mapOf(),
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ) {
        if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
            onAdsLoaded?.invoke(false)
        }
        if (isShowToastWhenInit) {
            showNotificationWaring(context, "show Interstitial Waiting")
        }
        // As in the other WaitLoadAds methods, a round that ended in LOAD_FAIL with retries
        // stopped is restarted once before waiting.
        if (this.mInterstitialAd == null && !this.continueWhenCountIsMaxRetry) {
            if (resultInitAds.value?.inter == TypeLoadAds.LOAD_FAIL && retryCounterInterAds.get() == 1) {
                resultInitAds.value?.inter = TypeLoadAds.START
                initInterstitialAds(onAdsLoaded)
            }
        }
        if (activity is ComponentActivity) {
            if (mInterstitialAd != null) {
                showInterstitialAd(
                    activity,
                    eventType,
                    showNow,
                    interstitialAdCallback,
                    impressionExtraTrackingInfo,
                    onAdsLoaded
                )
            } else {
                resultInitAds.observe(activity, object : Observer<ResultLoadAds> {
                    override fun onChanged(t: ResultLoadAds) {
                        if (t.inter == TypeLoadAds.LOAD_SUCCESS) {
                            showInterstitialAd(
                                activity,
                                eventType,
                                showNow,
                                interstitialAdCallback,
                                impressionExtraTrackingInfo,
                                onAdsLoaded
                            )
                            resultInitAds.removeObserver(this)
                        } else if (t.inter == TypeLoadAds.LOAD_FAIL) {
                            onAdsLoaded?.invoke(false)
                            resultInitAds.removeObserver(this)
                        }
                    }
                })
            }
        } else {
            onAdsLoaded?.invoke(false)
        }
    }

    /**
     * Loads a banner straight into adContainer. A bannerKey, trimmed, selects the id from
     * bannerIdHashMap when that map is non-empty, and a missing key yields "", which reports
     * false. With ads off it removes the first child of the container and reports false.
     * maxBannerAdsRetry defaults to the current maxRetry.
     */
    fun setupBannerAds(
        pageName: String,
        adContainer: ViewGroup,
        bannerAdCallback: BannerAdCallback? = null,
        bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        bannerKey: String? = null,
        networkExtras: Bundle? = null,
        retryWhenFail: Boolean = false,
        maxBannerAdsRetry: Int = maxRetry,
        onAdsRetrying: ((Int) -> Unit)? = null
    ) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        try {
            if (adContainer.context is AdActivity) {
                onAdsLoaded?.invoke(false)
                return
            }
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }
        var bannerIDSelected: String? = this.bannerId
        if (bannerKey != null && bannerIdHashMap.isNotEmpty()) {
            bannerIDSelected = this.bannerIdHashMap[bannerKey.trim()] ?: ""
        }

        if (bannerIDSelected.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }

        if (isShowAds) {
            initBannerAds(
                pageName,
                bannerIDSelected,
                adContainer,
                onAdsLoaded,
                bannerAdCallback,
                bannerExtraTrackingInfo,
                retryWhenFail,
                maxBannerAdsRetry,
                onAdsRetrying
            )
        } else if (adContainer.childCount > 0) {
            adContainer.removeViewAt(0)
            onAdsLoaded?.invoke(false)
        }
    }

    /**
     * Registers adContainer for auto-refresh and starts the shared timer on the first call. The
     * key lookup and ads-off handling match setupBannerAds. In this path onAdsLoaded is only
     * called on the early exits; load results go to bannerAdCallback.
     */
    fun setupBannerAdsWithAutoRefresh(
        pageName: String,
        adContainer: ViewGroup,
        refreshTime: Long,
        bannerAdCallback: BannerAdCallback? = null,
        bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
        bannerKey: String? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        retryWhenFail: Boolean = true,
        maxBannerAdsRetry: Int = 2,
        onAdsRetrying: ((Int) -> Unit)? = null
    ) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        try {
            if (adContainer.context is AdActivity) {
                onAdsLoaded?.invoke(false)
                return
            }
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }
        var bannerIDSelected: String? = this.bannerId
        if (bannerKey != null && bannerIdHashMap.isNotEmpty()) {
            bannerIDSelected = this.bannerIdHashMap[bannerKey.trim()] ?: ""
        }

        if (bannerIDSelected.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }

        if (isShowAds) {
            autoRefreshBannerSetup(
                pageName,
                bannerIDSelected,
                refreshTime,
                bannerAdCallback,
                bannerExtraTrackingInfo,
                adContainer,
                retryWhenFail,
                maxBannerAdsRetry,
                onAdsRetrying
            )
        } else if (adContainer.childCount > 0) {
            adContainer.removeViewAt(0)
            onAdsLoaded?.invoke(false)
        }
    }

    /**
     * Swaps the latest detached banner into the container on top of the stack. It replaces a
     * different AdView that is already there, attaches it to an empty container, and reports false
     * when there is no container, the child is not an AdView, or the saved view still has a
     * parent.
     */
    private fun setupBannerAdsRefresh(bannerAdCallback: BannerAdCallback? = null) {
        val currentAdsContainer: ViewGroup?
        if (savedAdsContainerStack.isNotEmpty()) {
            currentAdsContainer = savedAdsContainerStack.peek()
        } else {
            currentAdsContainer = null
        }
        // Runs on both the Timer thread and the main thread. The lock covers the checks, but view
        // changes are posted through runOnUiThread and run later.
        synchronized(this) {
            if (currentAdsContainer != null) {
                if (currentAdsContainer.childCount > 0) {
                    val adView: View? = getCurrentAdsView(currentAdsContainer)
                    if (adView != null) {
                        // Any?.hashCode() yields 0 for a null savedAdsView, so a present view
                        // never matches and the removal path runs; addView is then skipped because
                        // nothing is saved.
                        if (adView.hashCode() != savedAdsView.hashCode()) {
                            runOnUiThread {
                                try {
                                    if (isShowToastWhenInit) {
                                        showNotificationWaring(context, "Ads BANNER, Start Ads Refresh")
                                    }
                                    // The old banner must be removed first, because the container
                                    // is treated as holding a single AdView at index 0.
                                    currentAdsContainer.removeViewAt(0)

                                    if (savedAdsView != null) {
                                        if (savedAdsView!!.getParent() == null) {
                                            currentAdsContainer.addView(savedAdsView)
                                            bannerAdCallback?.onBannerAdLoaded(true)
                                        } else {
                                            bannerAdCallback?.onBannerAdLoaded(false)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.handleExecption()
                                }
                            }
                        } else {
                            Log.d("AdsManager", "Ads same")
                        }
                    } else {
                        runOnUiThread {
                            bannerAdCallback?.onBannerAdLoaded(false)
                        }
                    }
                } else {
                    runOnUiThread {
                        try {
                            if (savedAdsView != null) {
                                if (savedAdsView!!.getParent() == null) {
                                    currentAdsContainer.addView(savedAdsView)
                                    bannerAdCallback?.onBannerAdLoaded(true)

                                } else {
                                    bannerAdCallback?.onBannerAdLoaded(false)
                                }
                            } else {
                                bannerAdCallback?.onBannerAdLoaded(false)
                            }

                        } catch (e: Exception) {
                            e.handleExecption()
                        }
                    }
                }
            } else {
                runOnUiThread {
                    bannerAdCallback?.onBannerAdLoaded(false)
                }
            }
        }
    }

    /**
     * With a container, it reuses the AdView at index 0, or creates one sized to the container and
     * adds it. A non-AdView child yields null and false. Without a container, it creates a
     * detached AdView sized to the top stacked container. The banner state in resultInitAds is
     * shared, so any banner that is LOADING makes another call return without a callback.
     */
    private fun initBannerAds(
        pageName: String,
        bannerIDNew: String,
        adViewContainer: ViewGroup? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        bannerAdCallback: BannerAdCallback? = null,
        bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
        retryWhenFail: Boolean = continueWhenCountIsMaxRetry,
        maxBannerAdsRetry: Int = maxRetry,
        onAdsRetrying: ((Int) -> Unit)? = null
    ) {
        val adView = if (adViewContainer != null){
            if (adViewContainer.childCount > 0) {
                try {
                    adViewContainer[0] as AdView
                } catch (e: Exception){
                    e.handleExecption()
                    null
                }

            } else {
                AdView(context).apply {
                    this.setAdSize(calculateAdSize(adViewContainer))
                    // The test unit replaces bannerIDNew whenever isTesting is set, whichever path
                    // creates the view.
                    this.adUnitId = if (this@AdsManager.isTesting) TEST_BANNER_ADS_ID else bannerIDNew
                    adViewContainer.addView(this)
                }
            }
        }else {
            AdView(context).apply {
                // With an empty stack no size is set, so the adSize check below rejects the view.
                val containerAds = if (savedAdsContainerStack.isNotEmpty()) savedAdsContainerStack.peek() else null
                if (containerAds != null) {
                    this.setAdSize(calculateAdSize(containerAds))
                }
                this.adUnitId = if (this@AdsManager.isTesting) TEST_BANNER_ADS_ID else bannerIDNew
            }
        }
        if (adView == null || adView.adSize == null) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (resultInitAds.value?.banner == TypeLoadAds.LOADING) {
            return
        } else {
            resultInitAds.value?.banner = TypeLoadAds.LOADING
            resultInitAds.postValue(resultInitAds.value)
        }
        val adRequest = AdRequest.Builder().run {
            initParamsCallback?.invoke(TypeAds.BANNER)?.forEach {
                addNetworkExtrasBundle(it.first, it.second)
            }
            build()
        }
        try {

            // A detached banner comes from the Timer thread, so its load is posted to the UI
            // thread; a container-backed banner loads on the calling thread.
            if (adViewContainer != null && adView != null){
                adView.loadAd(adRequest)
            }else {
                runOnUiThread {
                    adView?.loadAd(adRequest)
                }
            }

        } catch (throwable: Throwable) {
            throwable.fillInStackTrace()
        }

        bannerAdCallback?.onRequestBannerAd()
        // The listener is attached after loadAd has been called. The SDK reports the result later,
        // so this listener receives it.
        adView?.adListener =
            object : AdListener() {
                override fun onAdLoaded() {
                    // Only a detached banner is saved for the swap. A container-backed one is
                    // already in its container.
                    if (adViewContainer == null) {
                        this@AdsManager.savedAdsView = adView
                    }
                    this@AdsManager.retryCounterBannerAds.set(1)
                    resultInitAds.value?.banner = TypeLoadAds.LOAD_SUCCESS
                    // setValue requires the main thread, unlike the postValue calls in the
                    // full-screen loaders.
                    resultInitAds.setValue(resultInitAds.value)
                    if (isShowToastWhenInit) {
                        showNotificationWaring(context, "banner load success")
                    }
                    onAdsLoaded?.invoke(true)
                    bannerAdCallback?.onBannerAdLoaded(true)
                    Log.d("AdmobBanner", "load success")
                    // The interval is delivered by a callback, and the show is logged only if the
                    // banner is still attached to a parent at that moment.
                    predictIntervalTimeBanner(adView) {
                        if (adView.parent != null) {
                            logEventTracking(
                                AdShowStats(
                                    adExpected = TypeAds.BANNER,
                                    adType = adView.getResponseInfo()?.mediationAdapterClassName.orEmpty(),
                                    currentInterval = it
                                ),
                                bannerExtraTrackingInfo.impressionExtraTrackingInfo
                            )
                        }
                    }
                }
                override fun onAdImpression() {
                    // Each impression of an auto-refresh banner pushes the most recently loaded
                    // banner into the current container. On refresh ticks this is how the detached
                    // AdView becomes visible.
                    if (adViewContainer == null) {
                        setupBannerAdsRefresh(bannerAdCallback)
                    }
                    bannerAdCallback?.onImpressionBannerAd()
                }
                override fun onAdClicked() {
                    logEventTracking(AdClickStats(isBanner = true))
                    counterAdsCallback?.onAdsClick()
                    bannerAdCallback?.onClickBannerAd()
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    logEventTracking(
                        VulcanAdLoadFailEvent(
                            adExpected = TypeAds.BANNER,
                            adType = adError.message,
                            adUnit = adView.adUnitId
                        )
                    )
                    if (isShowToastWhenInit) {
                        showNotificationWaring(context, "banner load fail retry=$retryCounterBannerAds")
                    }
                    Log.d("AdmobBanner", "load Failed")
                    val currentIntervalTime = predictIntervalTimeFailBanner(adView) {
                        logEventTracking(
                            AdShowStats(
                                adExpected = TypeAds.BANNER,
                                adType = adView.getResponseInfo()?.mediationAdapterClassName.orEmpty(),
                                currentInterval = it
                            ),
                            bannerExtraTrackingInfo.impressionExtraTrackingInfo
                        )
                    }
                    resultInitAds.value?.banner = TypeLoadAds.LOAD_FAIL_RETRY
                    resultInitAds.setValue(resultInitAds.value)
                    // At counter 1, a notice is posted before the retry is scheduled. The counter
                    // grows only inside taskExecutionRetryPolicy.
                    if (retryCounterBannerAds.get() == 1) {
                        if (isShowToastWhenInit) {
                            showNotificationWaring(context, "banner retry=$retryCounterBannerAds, time=$currentIntervalTime")
                        }
                    }

                    // With maxBannerAdsRetry 2, the first failure waits 2 × baseDelayMillis and
                    // moves the counter to 2. A second failure then reports LOAD_FAIL, resets the
                    // counter and, when retryWhenFail is false, stops.
                    if (retryCounterBannerAds.get() >= maxBannerAdsRetry) {
                        retryCounterBannerAds.set(1)
                        resultInitAds.value?.banner = TypeLoadAds.LOAD_FAIL
                        resultInitAds.setValue(resultInitAds.value)
                        if (isShowToastWhenInit) {
                            showNotificationWaring(context, "banner retry=$retryCounterBannerAds Done by fail")
                        }
                        onAdsLoaded?.invoke(false)
                        bannerAdCallback?.onBannerAdLoaded(false)
                        if (!retryWhenFail) {
                            return
                        }
                    }

                    // No retry is scheduled once consent no longer allows requests, even when
                    // retryWhenFail is true.
                    if (!canRequestAds()) {
                        return
                    }
                    taskExecutionRetryPolicy(retryCounterBannerAds) {
                        // The policy has already raised the counter, so after the first failure
                        // onAdsRetrying receives 3 (counter 2 plus 1).
                        onAdsRetrying?.invoke(retryCounterBannerAds.get() + 1)
                        initBannerAds(
                            pageName,
                            adView.adUnitId,
                            adViewContainer,
                            onAdsLoaded,
                            bannerAdCallback,
                            bannerExtraTrackingInfo,
                            retryWhenFail,
                            maxBannerAdsRetry,
                            onAdsRetrying
                        )
                    }
                }
            }
        adView?.onPaidEventListener =
            OnPaidEventListener { adValue -> adValue.logEventTrackingRevenue(null, TypeAds.BANNER) }
    }

    /**
     * Pushes the container and stores the callback on every call. The first call while no timer
     * exists also fixes pageName, unit, tracking info and retry settings for all later ticks. Each
     * tick resets the banner backoff, shows the previously loaded banner, then loads the next one
     * detached.
     */
    private fun autoRefreshBannerSetup(pageName: String,
                                       bannerIDNew: String,
                                       refreshTime: Long,
                                       bannerAdCallback: BannerAdCallback?,
                                       bannerExtraTrackingInfo: BannerExtraTrackingInfo,
                                       adContainer: ViewGroup,
                                       retryWhenFail: Boolean,
                                       maxBannerAdsRetry: Int,
                                       onAdsRetrying: ((Int) -> Unit)?) {
        this.savedBannerAdCallback = bannerAdCallback
        this.savedAdsContainerStack.push(adContainer)
        if (timer == null) {
            this.timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        retryCounterBannerAds.set(1)
                        setupBannerAdsRefresh(savedBannerAdCallback)
                        initBannerAds(
                            pageName, bannerIDNew, null, null, savedBannerAdCallback,
                            bannerExtraTrackingInfo, retryWhenFail, maxBannerAdsRetry,
                            onAdsRetrying
                        )
                    }
                }, 0, refreshTime) // 0 delay
            }
        }
    }

    /**
     * Pops the top container and clears it. Later refreshes go to the container below, and with an
     * empty stack refresh only reports false.
     */
    fun popAdsContainer() {
        if (savedAdsContainerStack.isNotEmpty()) {
            savedAdsContainerStack.pop().removeAllViews()
        }
    }

    /**
     * Returns the first child when it is an AdView. A failed cast or an index-0 lookup on an empty
     * container yields null.
     */
    private fun getCurrentAdsView(adContainer: ViewGroup): View? {
        return try {
            adContainer[0] as AdView
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stops the refresh ticks. A banner load already started still completes. The next
     * autoRefreshBannerSetup creates a new timer with its own arguments.
     */
    fun clearTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Computes an anchored adaptive banner size from the container width in dp. A container not
     * yet laid out has width 0, so the screen width is used instead: for example, 1080 px at
     * density 2.75 gives 392 dp.
     */
    private fun calculateAdSize(adContainer: ViewGroup): AdSize {
        if (customAdSize != null) return customAdSize!!
        val displayMetrics = Resources.getSystem().displayMetrics
        val density = displayMetrics.density
        var adWidthPixels = adContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * Same waiting pattern as the rewarded variant, keyed on the open state: show now if cached,
     * otherwise observe until LOAD_SUCCESS or LOAD_FAIL. The show may still decline if another
     * open ad is on screen or the cached one is older than four hours.
     */
    fun showOpenAppAdsWaitLoadAds(
        activity: Activity,
        onAdsShowing: ((Boolean) -> Unit)? = null,
        onAdsDismiss: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ) {
        if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
            onAdsLoaded?.invoke(false)
        }
        if (isShowToastWhenInit) {
            showNotificationWaring(context, "show OpenAds Waiting")
        }
        if (appOpenAd == null && !this.continueWhenCountIsMaxRetry) {
            if (resultInitAds.value?.open == TypeLoadAds.LOAD_FAIL && retryCounterOpenAds.get() == 1) {
                resultInitAds.value?.open = TypeLoadAds.START
                initOpenAppAds(onAdsLoaded)
            }
        }
        if (activity is ComponentActivity) {
            if (appOpenAd != null) {
                showOpenAppAds(activity, onAdsShowing, onAdsDismiss, onAdsLoaded)
            } else {
                resultInitAds.observe(activity, object : Observer<ResultLoadAds> {
                    override fun onChanged(t: ResultLoadAds) {
                        if (t.open == TypeLoadAds.LOAD_SUCCESS) {
                            showOpenAppAds(
                                activity,
                                onAdsShowing,
                                onAdsDismiss,
                                onAdsLoaded
                            )
                            resultInitAds.removeObserver(this)
                        } else if (t.open == TypeLoadAds.LOAD_FAIL) {
                            onAdsLoaded?.invoke(false)
                            resultInitAds.removeObserver(this)
                        }
                    }
                })
            }
        } else {
            onAdsLoaded?.invoke(false)
        }
    }

    /**
     * Shows the cached app-open ad when ads are on, no open ad is showing and the cache is under
     * four hours old, and returns true once show() is called. onAdsShowing(true) reports the
     * actual display. Dismissal clears the cache and reloads with the same onAdsLoaded. When the
     * ad cannot be shown, it may restart a failed round and returns false.
     */
    fun showOpenAppAds(
        activity: Activity,
        onAdsShowing: ((Boolean) -> Unit)? = null,
        onAdsDismiss: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ): Boolean {
        try {
            if (activity is AdActivity) {
                onAdsLoaded?.invoke(false)
                return false
            }
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }
        if (isShowToastWhenInit) {
            showNotificationWaring(context, "show OpenAds")
        }
        // An ad older than four hours is not shown here. It stays cached, so initOpenAppAds keeps
        // reporting success without reloading.
        if (isShowAds && !this.isShowingAd && this.isAdAvailable()) {
            showLog("Open app ads: Will show ad.")
            appOpenAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        showLog("Open app ads: onAdDismissedFullScreenContent.")
                        appOpenAd = null
                        isShowingAd = false
                        initOpenAppAds(onAdsLoaded)
                        onAdsDismiss?.invoke()
                    }

                    // On a show failure, appOpenAd is dropped and isShowingAd stays false.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        showLog("Open app ads: onAdFailedToShowFullScreenContent.")
                        appOpenAd = null
                        initOpenAppAds(onAdsLoaded)
                        onAdsLoaded?.invoke(false)
                        onAdsShowing?.invoke(false)
                    }

                    override fun onAdShowedFullScreenContent() {
                        showLog("Open app ads: onAdShowedFullScreenContent.")
                        isShowingAd = true
                        onAdsShowing?.invoke(true)
                    }
                }

            appOpenAd?.show(activity)
            return true
        }

        if (!this@AdsManager.continueWhenCountIsMaxRetry) {
            if (resultInitAds.value?.open == TypeLoadAds.LOAD_FAIL && retryCounterOpenAds.get() == 1) {
                resultInitAds.value?.open = TypeLoadAds.START
                initOpenAppAds(onAdsLoaded)
            }
        }
        onAdsLoaded?.invoke(false)
        return false
    }


    /**
     * Loads one app-open ad into appOpenAd, recording loadTime for the four-hour freshness check.
     * It follows the same guard order, LOADING lock and backoff as the other loaders, but posts
     * some state with setValue, so it expects the main thread.
     */
    internal fun initOpenAppAds(onAdsLoaded: ((Boolean) -> Unit)? = null) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (this.isShowAds && this.canRequestAds()) {
            if (openAppAdsId.isNullOrEmpty()) {
                onAdsLoaded?.invoke(false)
                return
            }
            if (appOpenAd != null) {
                onAdsLoaded?.invoke(true)
                return
            }
            if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
                onAdsLoaded?.invoke(false)
                return
            }
            if (resultInitAds.value?.open == TypeLoadAds.LOADING) {
                return
            } else {
                resultInitAds.value?.open = TypeLoadAds.LOADING
                resultInitAds.postValue(resultInitAds.value)
            }
            if (retryCounterOpenAds.get() > countReturnLoadFail) {
                onAdsLoaded?.invoke(false)
                resultInitAds.value?.open = TypeLoadAds.LOAD_FAIL
                resultInitAds.setValue(resultInitAds.value)
            }
            showLog("Open app ads: initOpenAppAds")
            if (isShowToastWhenInit) {
                showNotificationWaring(context, "Init OpenAppAds retry=" + retryCounterOpenAds.get())
            }

            val testAdsId = TEST_OPEN_ADS_ID
            if (this.isTesting) {
                // In testing mode openAppAdsId is overwritten and stays on the test unit.
                openAppAdsId = testAdsId
            }
            this.loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    if (isShowToastWhenInit) {
                        showNotificationWaring(
                            context,
                            "Init OpenAppAds Success retry=" + retryCounterOpenAds.get()
                        )
                    }
                    showLog("Open app ads: onAdLoaded")
                    retryCounterOpenAds.set(1)
                    ad.onPaidEventListener =
                        OnPaidEventListener { adValue ->
                            adValue.logEventTrackingRevenue(
                                null,
                                TypeAds.OPEN
                            )
                        }
                    appOpenAd = ad
                    loadTime = Date().time
                    resultInitAds.value?.open = TypeLoadAds.LOAD_SUCCESS
                    resultInitAds.setValue(resultInitAds.value)
                    onAdsLoaded?.invoke(true)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    appOpenAd = null
                    logEventTracking(
                        VulcanAdLoadFailEvent(
                            adExpected = TypeAds.OPEN,
                            adType = loadAdError.message,
                            adUnit = openAppAdsId.toString()
                        )
                    )
                    if (isShowToastWhenInit) {
                        showNotificationWaring(context, "Init OpenAppAds Fail retry=" + retryCounterOpenAds.get() + " - " + (2.0.pow(
                            retryCounterOpenAds.get().toDouble()).toFloat() * baseDelayMillis).toLong() + "s"
                        )
                    }
                    resultInitAds.value?.open = TypeLoadAds.LOAD_FAIL_RETRY
                    resultInitAds.postValue(resultInitAds.value)
                    if (retryCounterOpenAds.get() >= maxRetry) {
                        resultInitAds.value?.open = TypeLoadAds.LOAD_FAIL
                        resultInitAds.postValue(resultInitAds.value)
                        onAdsLoaded?.invoke(false)
                        retryCounterOpenAds.set(1)
                        if (!this@AdsManager.continueWhenCountIsMaxRetry) {
                            if (isShowToastWhenInit) {
                                // On this path the message is a Toast rather than a notification,
                                // which needs a thread with a Looper.
                                Toast.makeText(context, "Init OpenAppAds Done by Fail", Toast.LENGTH_SHORT).show()
                            }
                            return
                        }
                    }
                    taskExecutionRetryPolicy(retryCounterOpenAds) {
                        this@AdsManager.initOpenAppAds(onAdsLoaded)
                    }
                    showLog("Open app ads: loadAdError = " + loadAdError.responseInfo)
                }
            }

            // The id was checked non-empty above, so the elvis return does not trigger.
            AppOpenAd.load(context, openAppAdsId ?: return, getOpenAppAdRequest(), loadCallback)
        } else {
            onAdsLoaded?.invoke(false)
        }
    }

    private fun getOpenAppAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private fun isAdAvailable(): Boolean {
        // Fixed four-hour window: 4 × 3,600,000 = 14,400,000 ms since loadTime.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < (numMilliSecondsPerHour * numHours)
    }

    /**
     * Requests native ads and hands each one to nativeAdLoadedCallback.onSuccess. Failures call
     * onError with the error code, set native to LOAD_FAIL and are not retried. The shared native
     * state means a second request while one is LOADING returns without any callback.
     */
    fun loadNativeAd(
        pageName: String,
        adBehaviorCallback: NativeAdBehaviorCallback? = null,
        extraTrackingInfo: NativeExtraTrackingInfo = NativeExtraTrackingInfo(),
        nativeAdOptions: NativeAdOptions = NativeAdOptions.Builder().build(),
        nativeAdLoadedCallback: NativeAdLoadedCallback,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        numberOfAds: Int = 1
    ) {
        if (!(isShowAds && canRequestAds())) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (nativeAdsId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            nativeAdLoadedCallback.onError(IllegalStateException("Native ad id is null!"))
            return
        }
        // In testing mode the TEST_ id is used only for this request, and nativeAdsId is left as
        // it is.
        val adsId = if (isTesting) TEST_NATIVE_ADS_ID else nativeAdsId
        if (resultInitAds.value?.native == TypeLoadAds.LOADING) {
            return
        } else {
            resultInitAds.value?.native = TypeLoadAds.LOADING
            resultInitAds.postValue(resultInitAds.value)
        }
        if (adsId == null) {
            onAdsLoaded?.invoke(false)
            nativeAdLoadedCallback.onError(IllegalStateException("Native ad id is null!"))
            return
        }
        try {
            AdLoader.Builder(context, adsId)
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        resultInitAds.value?.native = TypeLoadAds.LOAD_FAIL
                        resultInitAds.postValue(resultInitAds.value)
                        onAdsLoaded?.invoke(false)
                        logEventTracking(
                            VulcanAdLoadFailEvent(
                                adExpected = TypeAds.NATIVE,
                                adType = loadAdError.message,
                                adUnit = nativeAdsId.toString()
                            )
                        )
                        nativeAdLoadedCallback.onError(IllegalStateException("Ad failed to load, errorCode=" + loadAdError.code))
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        resultInitAds.value?.native = TypeLoadAds.LOAD_SUCCESS
                        resultInitAds.postValue(resultInitAds.value)
                    }
                    override fun onAdImpression() {
                        // Impressions log the page name with the impression map from
                        // extraTrackingInfo; clicks go to counterAdsCallback and the behavior
                        // callback.
                        logEventTracking(AdNativeImpression(pageName, extraTrackingInfo.impressionExtraTrackingInfo))
                        adBehaviorCallback?.onImpression()
                    }
                    override fun onAdClicked() {
                        counterAdsCallback?.onAdsClick()
                        adBehaviorCallback?.onClicked()
                    }
                })
                .withNativeAdOptions(nativeAdOptions)
                .forNativeAd { ad ->
                    nativeAdLoadedCallback.onSuccess(ad)
                    // The revenue listener is attached after onSuccess has returned, for each
                    // native ad loaded.
                    ad.setOnPaidEventListener {
                        it.logEventTrackingRevenue(null, TypeAds.NATIVE)
                    }
                }
                .build()
                .loadAd(AdRequest.Builder().build())
        } catch (throwable: Throwable) {
            throwable.fillInStackTrace()
        }
    }


    /**
     * Receives each loaded native ad or the load error; both methods must be implemented.
     */
    interface NativeAdLoadedCallback {
        fun onSuccess(nativeAd: NativeAd)
        fun onError(exception: Exception)
    }


    /**
     * Runs the same start-up as init, with the flags last given to init, but skips its consent and
     * test-device steps.
     */
    override fun preloadAds() {
        initPrivate(null)
    }

    // Posts a silent debug notification with the given text
    fun showNotificationWaring(context: Context, content: String) {
        // Every notice uses request code 0 with FLAG_CANCEL_CURRENT, so each new notice replaces
        // the pending intent of earlier ones. Android 12 and later require an explicit mutability
        // flag, which is why FLAG_IMMUTABLE is added there.
        val intent = Intent(context, NotificationReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            } else PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
        )
        // Create a builder to construct the notification
        val notificationBuilder = NotificationCompat.Builder(
            context,
            "notification"
        )
            .setSmallIcon(android.R.drawable.ic_dialog_alert)
            .setContentIntent(pendingIntent)
            .setContentTitle("Test Ads")
            .setContentText(content)
            .setAutoCancel(true)
            .setSilent(true)
        // BigTextStyle lets long retry messages show in full when the notification is expanded.
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle(notificationBuilder).bigText(content))
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8.0; on earlier versions the builder's channel id is
        // ignored. Sound and vibration are turned off to match the silent notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Create a NotificationChannel
            val notificationChannel = NotificationChannel(
                "notification",
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.setSound(null, null)
            notificationChannel.enableVibration(false)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // A random id from 0 to 999 keeps most notices side by side; an id that repeats replaces
        // the earlier notice.
        notificationManager.notify(Random().nextInt(1000), notificationBuilder.build())
    }



    /**
     * Tracking data for native ads; loadNativeAd sends impressionExtraTrackingInfo with each
     * impression event.
     */
    data class NativeExtraTrackingInfo(
        val impressionExtraTrackingInfo: Map<String, String> = mapOf(),
        val clickExtraTrackingInfo: Map<String, String> = mapOf()
    )

    /**
     * Both methods have empty defaults, so an implementer overrides only the events it needs.
     */
    interface NativeAdBehaviorCallback {
        fun onImpression(){

        }

        fun onClicked(){

        }
    }

    /**
     * Stamps the time-trigger clock by hand, for example after showing a full-screen ad by other
     * means, so the next trigger-time interstitial waits from now.
     */
    fun updateLastShowTime() {
        lastShowTime = System.currentTimeMillis()
    }

    /**
     * Fixes the banner size for all later AdViews; calculateAdSize returns it without measuring.
     */
    fun setAdSize(adSize: AdSize) {
        this.customAdSize = adSize
    }

    /**
     * Units used in place of the configured ids whenever isTesting is set or the device appears in
     * the remote-config test list.
     */
    companion object {
        private const val TEST_BANNER_ADS_ID = "ca-app-pub-3940256099942544/6300978111"
        private const val TEST_INTERSTITIAL_ADS_ID = "ca-app-pub-3940256099942544/1033173712"
        private const val TEST_REWARD_ADS_ID = "ca-app-pub-3940256099942544/5224354917"
        private const val TEST_OPEN_ADS_ID = "ca-app-pub-3940256099942544/9257395921"
        private const val TEST_REWARD_INTER_ADS_ID = "ca-app-pub-3940256099942544/5354046379"
        private const val TEST_NATIVE_ADS_ID = "ca-app-pub-3940256099942544/2247696110"
    }

}
