/*
 * Sets up the application process and supplies the configuration that BaseApplication asks for
 * through overridden members. onCreate runs a fixed start sequence: it stores the singleton
 * instance, starts Firebase and Koin, touches the injected billing manager, then hands over to the
 * base class and adds logging, support chat, lifecycle callbacks, notifications and emoji. When
 * remoteConfigFetched runs, it turns the store and ads values into the SKU list for the billing
 * manager and the ad unit ids for the ads manager. The store JSON getters fall back to built-in
 * JSON whenever the remote value is an empty string.
 */
package com.solrilin.notetogether

import android.app.Activity
import android.content.Context
import android.os.StrictMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.jsonToMap
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BaseAdjustEventObject
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.MultiAdsManager
import co.solvaza.library.managers.NotificationManger
import co.solvaza.library.managers.ReferrerManager
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.SdkSignatureModel
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.BaseApplication
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.google.firebase.FirebaseApp
import com.solrilin.notetogether.base_lib.data.model.OpenAdsAppConfigHelper
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.BadgeUtils
import com.solrilin.notetogether.di.databaseModule
import com.solrilin.notetogether.di.repositoryModule
import com.solrilin.notetogether.di.viewModelModule
import com.solrilin.notetogether.model.AppActivityLifecycleCallbacks
import com.solrilin.notetogether.service.PushActivity
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import rxdogtag2.RxDogTag
import timber.log.Timber
import unnamed.BuildOption
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Resolves T from the global Koin container for code that is not itself a KoinComponent. An
 * anonymous component holds a lazy inject() delegate, and reading value right away triggers the
 * lookup during this call. Needs startKoin to have run, as in App.initKoin; reified T lets the
 * delegate know the requested type at runtime.
 */
inline fun <reified T : Any> getKoinInstance(): T {
    return object : KoinComponent {
        val value: T by inject()
    }.value
}

/**
 * The injected properties use Koin's lazy delegate, so each is resolved on first read and must not
 * be read before initKoin in onCreate.
 */
class App : BaseApplication(), LifecycleObserver {
    private val billingClientManager: BillingClientManager by inject()
    /**
     * Backs getCurrentActivity in the companion and is registered in onCreate.
     */
    private val activityLifecycleCallbacks = ActivityLifecycleCallbacks()
    private val backgroundAppActivityLifecycleCallbacks = AppActivityLifecycleCallbacks()
    private val referrer: ReferrerManager by inject()
    private val multiAdsManager: MultiAdsManager by inject()
    var showGiftBoxDs = false

    override fun allowLoggingEventTracking(): Boolean {
        return BuildOption.LOG_EVENT_TRACKING
    }

    override val billingManager: BillingClientManager get() {
        return billingClientManager
    }

    override val jsonVerifyPurchase: Int get() {
        return R.raw.smartwidget_adjust
    }

    /**
     * Several of these pairs are read back below through their second value: the two store
     * configs, the interstitial threshold, and the banner, interstitial and reward ids.
     */
    override val remoteConfigList: List<MyPair<String, Any>> = listOf(
        RemoteConfigValues.ITEM_STORE_CONFIG,
        RemoteConfigValues.STORE_CONFIG,
        RemoteConfigValues.DS_VERSION,
        RemoteConfigValues.STICKER_CATEGORIES_LOCKED,
        RemoteConfigValues.SHOW_DIRECT_STORE_THRESHOLD,
        RemoteConfigValues.SHOULD_PRESENT_HD_PHOTO_POPUP,
        RemoteConfigValues.RATING_LIMIT,
        RemoteConfigValues.NOTE_TOOL_LOCKED,
        RemoteConfigValues.FRAME_LOCKED,
        RemoteConfigValues.FEATURES_LOCKED,
        RemoteConfigValues.ADS_TYPE,
        RemoteConfigValues.ADS_TYPE_VER_2,
        RemoteConfigValues.ADS_BANNER_ID,
        RemoteConfigValues.ADS_INTERSTITIAL_ID,
        RemoteConfigValues.ADS_NATIVE_ID,
        RemoteConfigValues.ADS_REWARD_ID,
        RemoteConfigValues.ADS_MAX_BANNER_ID,
        RemoteConfigValues.ADS_MAX_INTERSTITIAL_ID,
        RemoteConfigValues.INTERSTITIAL_ADS_THRESHOLD,
        RemoteConfigValues.NEW_VERSION_APP,
        RemoteConfigValues.IS_NEW_VERSION_ACTION,
        RemoteConfigValues.FREE_ACTIONS,
        RemoteConfigValues.DS_BOTTOM_DESCRIPTION,
        RemoteConfigValues.INDEXED_FEATURES,
        RemoteConfigValues.NUMBER_OF_REWARDED_ADS,
        RemoteConfigValues.ONBOARDING_TYPE,
        RemoteConfigValues.QUOTE_THEME_CONFIG,
        RemoteConfigValues.QUOTE_TOPIC_CONFIG,
        RemoteConfigValues.PROMOTED_ITEM_CONFIGS,
        RemoteConfigValues.SHOW_HIDE_DS_FROM_OB,
        RemoteConfigValues.NEW_STICKER_CATEGORIES,
        RemoteConfigValues.MISS_TAP_CONFIGS,
        RemoteConfigValues.SHOW_INTERSTITIAL_AT_LAUNCH,
        RemoteConfigValues.CHRISTMAS_EVENT,
        RemoteConfigValues.DIRECT_ADAPTER_ITEM_CONFIGS,
        RemoteConfigValues.GIFT_BOX_COUNTDOWN,
        RemoteConfigValues.OPEN_APP_ADS_CONFIG,
        RemoteConfigValues.DURATION_INTERSTITIAL_ADS,
        RemoteConfigValues.ADS_MAX_REWARD_ID,
        RemoteConfigValues.ADS_MAX_NATIVE_ID,
        RemoteConfigValues.NEED_SHOW_CONSENT,
    )

    override val referrerManager: ReferrerManager get() = referrer

    override fun applyTestVersion(): Boolean {
        return BuildOption.APPLY_TEST_VERSION
    }

    /**
     * Returns the remote item list unless its string form is empty, and returns any non-empty
     * string unchanged, including invalid JSON. The built-in list has nine entries: six of type
     * subs and three of type inapp, and only the first weekly one has isPromoted set to true.
     */
    override val iapItemJsonConfig: String get() {
        return if (RemoteConfigValues.ITEM_STORE_CONFIG.second.toString() == "") {
            "[\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.weeklytrial\",\n" +
                "    \"title\": \"WEEKLY\",\n" +
                "    \"format\": \"Get premium for 1 week\",\n" +
                "    \"type\": \"subs\",\n" +
                "    \"isPromoted\": true\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.weeklytrial1\",\n" +
                "    \"title\": \"WEEKLY\",\n" +
                "    \"format\": \"Get premium for 1 week\",\n" +
                "    \"type\": \"subs\",\n" +
                "    \"isPromoted\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.monthly\",\n" +
                "    \"title\": \"MONTHLY\",\n" +
                "    \"format\": \"Get premium for 1 month\",\n" +
                "    \"type\": \"subs\",\n" +
                "    \"isPromoted\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.monthly1\",\n" +
                "    \"title\": \"MONTHLY\",\n" +
                "    \"format\": \"Get premium for 1 month\",\n" +
                "    \"type\": \"subs\",\n" +
                "    \"isPromoted\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.mthlytl\",\n" +
                "    \"title\": \"MONTHLY\",\n" +
                "    \"format\": \"Get premium for 1 month\",\n" +
                "    \"type\": \"subs\",\n" +
                "    \"isPromoted\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.yearly\",\n" +
                "    \"title\": \"YEARLY\",\n" +
                "    \"format\": \"Get premium for 1 year\",\n" +
                "    \"type\": \"subs\",\n" +
                "    \"isPromoted\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.lifetime\",\n" +
                "    \"title\": \"LIFETIME\",\n" +
                "    \"format\": \"Get premium for whole life\",\n" +
                "    \"type\": \"inapp\",\n" +
                "    \"isPromoted\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"com.solrilin.notetogether.lifetime1\",\n" +
                "    \"title\": \"LIFETIME\",\n" +
                "    \"format\": \"Get premium for whole life\",\n" +
                "    \"type\": \"inapp\",\n" +
                "    \"isPromoted\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"item\": \"loveit.lifetime2\",\n" +
                "    \"title\": \"LIFETIME\",\n" +
                "    \"format\": \"Get premium for whole life\",\n" +
                "    \"type\": \"inapp\",\n" +
                "    \"isPromoted\": false\n" +
                "  }\n" +
                "]"
        } else {
            RemoteConfigValues.ITEM_STORE_CONFIG.second.toString()
        }
    }

    /**
     * Uses the same empty-string fallback as iapItemJsonConfig. Each built-in entry names a store
     * layout, the item ids it offers and its type, and every item id here also appears in the
     * built-in item list.
     */
    override val directStoreJsonConfig: String get() {
        return if (RemoteConfigValues.STORE_CONFIG.second.toString() == "") {
            "[\n" +
                "  {\n" +
                "    \"name\": \"DirectStoreFour\",\n" +
                "    \"items\": [\n" +
                "      \"com.solrilin.notetogether.weeklytrial\",\n" +
                "      \"com.solrilin.notetogether.monthly\",\n" +
                "      \"com.solrilin.notetogether.lifetime\"\n" +
                "    ],\n" +
                "    \"promoted\": \"yearly\",\n" +
                "    \"trial_items\": [],\n" +
                "    \"type\": \"direct\",\n" +
                "    \"enabled\": true\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"DSSingleFeature\",\n" +
                "    \"items\": [\n" +
                "      \"com.solrilin.notetogether.weeklytrial1\",\n" +
                "      \"com.solrilin.notetogether.monthly1\",\n" +
                "      \"com.solrilin.notetogether.lifetime1\"\n" +
                "    ],\n" +
                "    \"promoted\": \"lifetime\",\n" +
                "    \"trial_items\": [],\n" +
                "    \"type\": \"action\",\n" +
                "    \"enabled\": true\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"DSGiftbox\",\n" +
                "    \"items\": [\n" +
                "      \"loveit.lifetime2\"\n" +
                "    ],\n" +
                "    \"promoted\": \"lifetime2\",\n" +
                "    \"trial_items\": [],\n" +
                "    \"type\": \"gift_box\",\n" +
                "    \"enabled\": true\n" +
                "  }\n" +
                "]"
        } else RemoteConfigValues.STORE_CONFIG.second.toString()
    }

    /**
     * Builds the billing and ads setup from the current remote values; none of the three flags
     * changes what it does.
     */
    override fun remoteConfigFetched(loadFromPreviousVersion: Boolean, configUpdated: Boolean, fetchSuccess: Boolean) {
        // Uses the same fallback literal as directStoreJsonConfig, but the two copies are
        // separate, so editing one does not change the other.
        val storeConfigJson: String = if (RemoteConfigValues.STORE_CONFIG.second.toString() == "") {
            "[\n" +
                "  {\n" +
                "    \"name\": \"DirectStoreFour\",\n" +
                "    \"items\": [\n" +
                "      \"com.solrilin.notetogether.weeklytrial\",\n" +
                "      \"com.solrilin.notetogether.monthly\",\n" +
                "      \"com.solrilin.notetogether.lifetime\"\n" +
                "    ],\n" +
                "    \"promoted\": \"yearly\",\n" +
                "    \"trial_items\": [],\n" +
                "    \"type\": \"direct\",\n" +
                "    \"enabled\": true\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"DSSingleFeature\",\n" +
                "    \"items\": [\n" +
                "      \"com.solrilin.notetogether.weeklytrial1\",\n" +
                "      \"com.solrilin.notetogether.monthly1\",\n" +
                "      \"com.solrilin.notetogether.lifetime1\"\n" +
                "    ],\n" +
                "    \"promoted\": \"lifetime\",\n" +
                "    \"trial_items\": [],\n" +
                "    \"type\": \"action\",\n" +
                "    \"enabled\": true\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"DSGiftbox\",\n" +
                "    \"items\": [\n" +
                "      \"loveit.lifetime2\"\n" +
                "    ],\n" +
                "    \"promoted\": \"lifetime2\",\n" +
                "    \"trial_items\": [],\n" +
                "    \"type\": \"gift_box\",\n" +
                "    \"enabled\": true\n" +
                "  }\n" +
                "]"
        } else RemoteConfigValues.STORE_CONFIG.second.toString()

        // Collects every item id from every store entry, then removes duplicates before handing
        // them on. With the built-in JSON that is 3 + 3 + 1 = 7 ids, all different, so seven SKUs
        // reach the billing manager. Ids that appear only in iapItemJsonConfig, such as the yearly
        // one, are not in this list.
        val storeConfig = StoreConfigItem.getStoreConfigList(storeConfigJson)
        val itemsList = mutableListOf<String>()
        storeConfig.forEach {
            itemsList.addAll(it.items)
        }
        billingClientManager.updateSkuList(itemsList.distinct())


        // The remote value must be a String after convert(), otherwise the cast throws
        // ClassCastException. Each JSON value is read with asInt, so {"a": 3} becomes the entry
        // "a" to 3, and {} gives an empty map.
        val thresholdMap: Map<String, Int> = (RemoteConfigValues.INTERSTITIAL_ADS_THRESHOLD.second.convert() as String).jsonToMap()
            .map { it.key to it.value.asInt }.toMap()

        thresholdMap.forEach {
            showLog("interstitial threshold: ${it.key}: ${it.value}")
        }

        // Reads the ads type chosen by remote config and the saved open-app ads config;
        // openAppAdsId stays null when read() returns no config.
        val adsType = RemoteConfigValues.adsType
        val config = OpenAdsAppConfigHelper.read()
        val openAppAdsId = config?.openAppAdsId

        val bannerAdsId: String
        val interstitialAdsId: String
        val rewardAdsId: String

        // Each branch assigns all three ids, which Kotlin requires so the vals declared above are
        // definitely assigned. The else branch gives every other ads type empty ids. Native ad ids
        // are fetched but not passed on here.
        @Suppress("KotlinConstantConditions")
        when (adsType) {
            MultiAdsManager.AdsType.ADMOB -> {
                bannerAdsId = RemoteConfigValues.ADS_BANNER_ID.second.convert() as String
                interstitialAdsId = RemoteConfigValues.ADS_INTERSTITIAL_ID.second.convert() as String
                rewardAdsId = RemoteConfigValues.ADS_REWARD_ID.second.convert() as String
            }
            // Reads the ADS_MAX_* pairs instead of the plain ones.
            MultiAdsManager.AdsType.ADMAX -> {

                bannerAdsId = RemoteConfigValues.ADS_MAX_BANNER_ID.second.convert() as String
                interstitialAdsId = RemoteConfigValues.ADS_MAX_INTERSTITIAL_ID.second.convert() as String
                rewardAdsId = RemoteConfigValues.ADS_MAX_REWARD_ID.second.convert() as String

            }
            else -> {
                bannerAdsId = ""
                interstitialAdsId = ""
                rewardAdsId = ""
            }
        }

        // The threshold map is copied into a mutable map for the manager. Whether ads show and
        // whether test mode is on come from build options, not from remote config.
        multiAdsManager.setupManager(
            _adsType = adsType,
            mapIntegerInterstitialAdsThreshold = thresholdMap.toMutableMap(),
            showAds = BuildOption.SHOW_ADS,
            testingMode = BuildOption.TESTING_ADS,
            interstitialAdsId = interstitialAdsId,
            bannerAdsId = bannerAdsId,
            rewardAdsId = rewardAdsId,
            openAppId = openAppAdsId,
            needShowConsent = RemoteConfigValues.needShowConsent()
        )
    }

    /**
     * The order matters here: instance must be set first so the companion accessors work from
     * anything started below, and startKoin must come before the first read of an injected
     * property.
     */
    override fun onCreate() {
        instance = this

        // Firebase is started explicitly before super.onCreate, so it is already set up when the
        // base class start-up runs.
        FirebaseApp.initializeApp(this)
        initKoin()
        // First read here, on the main thread: the start work that BaseApplication runs in the
        // background must not create a second BillingClientManager through the delegate.
        billingClientManager

        resetBadgeCounterOfPushMessages()
        super.onCreate()
        // Timber is planted after super.onCreate, so Timber calls made before this point,
        // including those from the base class, are not printed by the debug tree.
        initTimber()

        initFreshDeskSdk()
        // Catches RxJava errors and logs them.
        handleRxError()
        // An empty builder sets a VM policy with no checks enabled, and it replaces any VM policy
        // set earlier in the process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Both callback objects receive every activity event, but only the first one feeds
        // getCurrentActivity.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        registerActivityLifecycleCallbacks(backgroundAppActivityLifecycleCallbacks)

        NotificationManger.initInstance(this, PushActivity::class.java, R.drawable.ic_stat_name)
        // The emoji provider has to be installed before any emoji view is inflated, and that holds
        // here because Application.onCreate runs before any activity is created.
        EmojiManager.install(GoogleEmojiProvider())
    }

    override val sdkSignatureModel: SdkSignatureModel get() =
        SdkSignatureModel(1L, 0L, 0L, 0L, 0L)

    override val remoteConfigDefault: Int get() = R.xml.remote_config_defaults

    override val eventAdjust: BaseAdjustEventObject get() {
        return BaseAdjustEventObject(R.raw.event_adjust)
    }

    /**
     * modules() loads the repository, view-model and database definitions into the global
     * container that by inject() and getKoinInstance read from.
     */
    private fun initKoin() {
        startKoin {
            androidContext(applicationContext)
            modules(
                repositoryModule, viewModelModule, databaseModule
            )
        }
    }

    /**
     * RxDogTag adds the subscribe site to errors that reach subscribers without an onError
     * handler. The global handler logs undeliverable errors through Timber instead of letting
     * RxJava pass them to the thread's uncaught-exception handler, which would crash the app.
     */
    private fun handleRxError() {
        RxDogTag.install()
        RxJavaPlugins.setErrorHandler { throwable -> Timber.e(throwable) }
    }

    private fun initTimber() {
        Timber.plant(Timber.DebugTree())
    }

    companion object {
        /**
         * Set at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        fun applicationContext(): Context {
            return instance.applicationContext
        }

        /**
         * Returns the most recently resumed activity, or null before the first resume and after
         * that activity is destroyed. A paused or stopped activity is still returned.
         */
        fun getCurrentActivity(): Activity? {
            return instance.activityLifecycleCallbacks.currentActivity
        }
    }

    /**
     * MultiDex.install runs right after the base context is attached and before onCreate, so
     * classes in secondary dex files can be loaded from then on.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun appInPauseState() {
        billingClientManager.stop()
    }

    /**
     * Reads the support chat id, key and domain from string resources and starts the SDK with the
     * application context.
     */
    private fun initFreshDeskSdk() {
        val config = FreshchatConfig(
            resources.getString(R.string.freshchat_app_id),
            resources.getString(R.string.freshchat_app_key)
        )
        config.domain = resources.getString(R.string.freshchat_app_domain)
        config.isResponseExpectationEnabled = true
        Freshchat.getInstance(applicationContext).init(config)
    }

    /**
     * Any exception from clearing the launcher badge is swallowed, so a failure there does not
     * stop the rest of onCreate.
     */
    private fun resetBadgeCounterOfPushMessages() {
        try {
            BadgeUtils.clearBadge(this)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Kept apart from onCreate, so the ads manager is set up only when some caller invokes this
     * method.
     */
    fun initAdsManager() {
        multiAdsManager.initAdsManager()
    }

    override val publicKeyOfGoogle: String get() {
        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkU9kdXnKrH0C8J3ef1q9pURkPGBaDXkG7HAaePZYv/pqypiTmsv+aEpXsEXfblrx4hGWhbhNLRYy+V22OUJG/xFfDgoXO5dswMrbIsFkx2KAbb202NYpkCRsubHNi80ceEH409l9/pXR/aKan8eXKXJDZJBf75rP5+W9KGR2F3H4KpbaO7EouHuCWCro8RmzrLwURUzSubsocevuCjZOe5IU+CfvxFcMG1+wYnoSWlspl3DstkBOqBdRGmCSetA54FH0Wh1iScs5vgr+C/D4BjMf8GHF40bFdQx0Qa9G93KKxOYA1+wMzaw2KhL9Ozs7Ja7GDebyXWYSlMlnpgefDwIDAQAB"
    }

    override val tokenAdjust: String get() {
        return "YOUR_ADJUST_APP_TOKEN"
    }

    /**
     * Goes through the billingManager getter, which returns the injected billingClientManager.
     */
    fun isPremiumAccount(): Boolean {
        return billingManager.isAppPurchased()
    }
}
