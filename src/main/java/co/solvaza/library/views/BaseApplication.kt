/*
 * Base application that runs app-wide startup, billing warnings, forced updates and security
 * handling for every activity. Activity lifecycle callbacks count created activities so that
 * onAppStart runs when the first one appears and onAppDestroyed when the last one goes. Each
 * started CommonBaseActivity gets observers that turn billing failures into notifications, check
 * for a forced update and pass security results to initFirst. reloadRemoteConfig fetches remote
 * config, then reconfigures billing, runs the security check, updates tracking and notifies the
 * subclass and RxBus. onAppStart must run before showUpdatePopup reaches the in-app update path,
 * because it assigns appUpdateManager.
 */
package co.solvaza.library.views

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDex
import co.solvaza.library.R
import co.solvaza.library.WARING_NOTIFICATION_ID
import co.solvaza.library.extension.InAppUpdate
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.firstSetup
import co.solvaza.library.extension.getPackageInfo
import co.solvaza.library.extension.isConnect
import co.solvaza.library.extension.isVersionForceUpdate
import co.solvaza.library.extension.jobReloadData
import co.solvaza.library.extension.showAppInPlayStore
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.AdjustEventTrackingManager
import co.solvaza.library.managers.BaseAdjustEventObject
import co.solvaza.library.managers.BaseAdsManager
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.DefaultRemoteConfigValues
import co.solvaza.library.managers.OnRemoteConfigLoaded
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.managers.ReferrerManager
import co.solvaza.library.managers.RemoteConfigManager
import co.solvaza.library.managers.RemoteConfigStatus
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.managers.userSegmentName
import co.solvaza.library.objects.DEFAULT_FORCE_UPDATE
import co.solvaza.library.objects.FirstInitResult
import co.solvaza.library.objects.ForceUpdateModel
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.PopupEnum
import co.solvaza.library.objects.SdkSignatureModel
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.objects.VulcanByMod
import co.solvaza.library.objects.VulcanFirstOpenTracking
import co.solvaza.library.objects.BillingStatus
import co.solvaza.library.objects.SubscriptionResult
import co.solvaza.library.objects.VerifyStatus
import co.solvaza.library.security.NotificationReceiver
import co.solvaza.library.security.SecurityResult
import co.solvaza.library.security.SecurityType
import co.solvaza.library.security.SecurityUtils
import co.solvaza.library.utils.IMEIUtils
import co.solvaza.library.views.base.CommonBaseActivity
import com.adjust.sdk.Adjust
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * Subclasses supply the billing manager, keys and JSON configs. They may override the open
 * defaults to change timeouts, icons, tracking keys and the ads manager.
 */
abstract class BaseApplication : Application() {

    // ================================================
    // Abstract
    // ================================================

    abstract val billingManager: BillingClientManager
    abstract val referrerManager: ReferrerManager
    abstract val remoteConfigDefault: Int?

    abstract val publicKeyOfGoogle: String
    /**
     * Passed with publicKeyOfGoogle to billingManager.start in restartBillingManager.
     */
    abstract val jsonVerifyPurchase: Int
    /**
     * Parsed by IAPItem.getConfigList in updateBillingConfig to collect product IDs.
     */
    abstract val iapItemJsonConfig: String
    /**
     * Parsed by StoreConfigItem.getStoreConfigList in updateBillingConfig; the items of all its
     * entries become product IDs.
     */
    abstract val directStoreJsonConfig: String
    /**
     * Subclass-specific remote config keys. reloadRemoteConfig appends the library's own
     * DefaultRemoteConfigValues pairs to these before fetching.
     */
    abstract val remoteConfigList: List<MyPair<String, Any>>
    /**
     * Called after every reload attempt. On the offline path with no Firebase app, all three flags
     * are false.
     */
    abstract fun remoteConfigFetched(loadFromPreviousVersion: Boolean, configUpdated: Boolean, fetchSuccess: Boolean)

    // ================================================
    // Default
    // ================================================

    open val tokenAdjust: String get() = ""
    open val eventAdjust: BaseAdjustEventObject? get() = null
    open val environmentAdjust: String get() = "production"
    open fun appsFlyerKey(): String? = null
    open val fireDatabaseId: String? get() = null
    open val sdkSignatureModel: SdkSignatureModel? get() = null
    /**
     * Assigned only in onAppStart. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Keys 0, 1 and 2 mark that the connect, purchase-load and product-load warnings were shown.
     * Each warning is posted at most once while this process lives.
     */
    private val warningBilling = HashMap<Int, Boolean>()

    /**
     * Every started CommonBaseActivity observes this, and each value is handed to initFirst for
     * that activity.
     */
    val liveDataResultSecurity: MutableLiveData<SecurityResult> = MutableLiveData()
    val liveDataRemoteConfig = MutableLiveData(RemoteConfigStatus.START)
    val baseSharePreference by lazy { BaseSharePreference(this) }
    /**
     * Replaced with a fresh instance in onAppStart and onAppDestroyed. Observers attached to the
     * old instance receive no later values, so code must read this property again after those
     * calls.
     */
    var liveDataFirstInit = MediatorLiveData<FirstInitResult>()
    /**
     * The update or security dialog currently shown. It is cleared on cancel, on dismiss and
     * whenever a new activity is created.
     */
    private var dialogUpdate: Dialog? = null
    val liveDataFirstInitTimeout = MutableLiveData(false)

    open fun getSubscriptionExtras(): ArrayList<String> {
        return arrayListOf()
    }

    abstract fun allowLoggingEventTracking(): Boolean

    abstract fun applyTestVersion(): Boolean

    open fun timeoutForFirstInt(): Int {
        return 10
    }

    /**
     * Passed as isEnableFreeTrial to billingManager.updateConfig each time billing is
     * reconfigured.
     */
    open fun isShowNotificationTrial(): Boolean {
        return false
    }

    open fun timeShowButtonClose(): Int {
        return 4
    }

    open fun timeoutDismissDS(): Int {
        return 10
    }

    // ================================================
    // Check Force update
    // ================================================

    private val forceUpdate: ForceUpdateModel
        get() {
            // Read on every access, so it reflects the latest FORCE_UPDATE value held after a
            // remote config fetch. An empty value falls back to DEFAULT_FORCE_UPDATE before
            // parsing.
            var s = DefaultRemoteConfigValues.FORCE_UPDATE.second.toString()
            if (s.isEmpty()) {
                s = DEFAULT_FORCE_UPDATE
            }
            return ForceUpdateModel.getForceUpdate(s)
        }


    /**
     * Builds and shows a warning dialog. When isRequire is true it cannot be cancelled and has no
     * negative button, so opening the store is the only action. The positive button's click
     * listener is replaced in the show listener, so tapping it opens the store without dismissing
     * the dialog.
     */
    private fun showPopup(
        context: Activity,
        isRequire: Boolean,
        btnListener: (() -> Unit)? = null,
        isShowPopupOnlyOne: Boolean = false,
        style: Int = R.style.AlertDialogCustom,
        title: String = context.getString(R.string.string_warning),
        content: String = context.getString(R.string.string_content_update),
        force: ForceUpdateModel? = null,
    ) {
        // With isShowPopupOnlyOne, a second call is ignored while an earlier dialog is still
        // referenced.
        if (isShowPopupOnlyOne && dialogUpdate != null) {
            return
        }

        val dialog = AlertDialog.Builder(context, style)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(R.string.string_btn_update, null)
            .setNegativeButton(R.string.string_btn_no_thank) { dialog, _ ->
                dialog.dismiss()
                // Runs after the dismiss, so the caller's action happens once the dialog is
                // closed.
                btnListener?.invoke()
            }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .create()

        kotlin.run {
            dialogUpdate = dialog
            dialog.apply {
                setCanceledOnTouchOutside(!isRequire)
                setCancelable(!isRequire)
                setOnShowListener {
                    (it as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).apply {
                        // The negative button is hidden for required updates and security popups,
                        // leaving the user with no way to skip.
                        visibility = if (isRequire) View.GONE else View.VISIBLE
                    }
                    it.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
                        // White text is applied only for the non-default style, such as
                        // AlertDialogCustomRed used by initFirst.
                        if (style != R.style.AlertDialogCustom) {
                            setTextColor(Color.WHITE)
                        }
                        setOnClickListener {
                            // Security popups pass no ForceUpdateModel, so an empty url is handed
                            // to showAppInPlayStore.
                            context.showAppInPlayStore(force?.url ?: "")
                        }
                    }
                }
                // Both listeners clear the reference, so a later isShowPopupOnlyOne call can show
                // a new dialog.
                setOnCancelListener {
                    dialogUpdate = null
                }
                setOnDismissListener {
                    dialogUpdate = null
                }
                show()
            }
        }
    }

    /**
     * Posts a silent warning notification. Tapping it, or its action button, broadcasts to
     * NotificationReceiver with the PopupEnum name in the "type" extra.
     */
    fun showNotificationWaring(
        context: Context,
        title: String = context.getString(R.string.string_error),
        content: String = context.getString(R.string.string_payment_failed),
        type: PopupEnum = PopupEnum.VERIFY
    ) {
        val intent = Intent(context, NotificationReceiver::class.java)
        intent.putExtra("type", type.name)

        // Request code 0 with FLAG_CANCEL_CURRENT means each call replaces the previous pending
        // intent. The receiver therefore always gets the latest type.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android S an explicit mutability flag is required, and FLAG_IMMUTABLE
                // provides it.
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
            }
        )

        val builder = NotificationCompat.Builder(
            context,
            "notification_waring"
        )
            .setSmallIcon(iconNotification())
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setContentText(content) // message for notification
            .setAutoCancel(true) // clear notification after click
            .setSilent(true)

        // The action reuses the content pending intent. VERIFY gets a "verify again" button;
        // PRODUCT, PURCHASE and CONNECT get "retry"; other types, such as VERIFY_FAIL, get no
        // button.
        when (type) {
            PopupEnum.VERIFY -> {
                builder.addAction(
                    com.applovin.sdk.R.drawable.applovin_ic_warning,
                    context.getString(R.string.string_btn_verify_again),
                    pendingIntent
                )
            }

            PopupEnum.PRODUCT -> {
                builder.addAction(
                    com.applovin.sdk.R.drawable.applovin_ic_warning,
                    context.getString(R.string.string_btn_retry),
                    pendingIntent
                )
            }

            PopupEnum.PURCHASE -> {
                builder.addAction(
                    com.applovin.sdk.R.drawable.applovin_ic_warning,
                    context.getString(R.string.string_btn_retry),
                    pendingIntent
                )
            }

            PopupEnum.CONNECT -> {
                builder.addAction(
                    com.applovin.sdk.R.drawable.applovin_ic_warning,
                    context.getString(R.string.string_btn_retry),
                    pendingIntent
                )
            }

            else -> {}
        }

        // Big text style lets long messages expand instead of being cut to one line.
        builder.setStyle(NotificationCompat.BigTextStyle(builder).bigText(content))

        // Create Notification Manager
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O. Creating the same channel ID again keeps the
        // existing channel, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If the notification channel is not already created, create it
            val channel = NotificationChannel(
                "notification_waring",
                "Channel human readable title",  // The user-visible name of the channel
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Sound and vibration are turned off to match setSilent on the builder.
            channel.setSound(null, null)
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }

        // Show the notification
        notificationManager.notify(WARING_NOTIFICATION_ID, builder.build())
    }

    /**
     * Default small icon for warning notifications; subclasses may override it.
     */
    open fun iconNotification(): Int {
        return com.applovin.sdk.R.drawable.applovin_ic_warning
    }

    // ================================================
    // Show Popup Update
    // ================================================
    fun showUpdatePopup(
        context: Activity,
        version: Int,
        btnListener: (() -> Unit)? = null
    ): Boolean {
        // Returns true when no update action was taken. Returns false when an optional update was
        // already handled in this process, or when a dialog or in-app update was started.
        if (isShowUpdate) {
            return false
        }
        val force = forceUpdate
        // Acts only when remote config enables forcing and isVersionForceUpdate accepts the
        // installed version code.
        if (force.isForceUpdate && isVersionForceUpdate(force, version)) {
            // Only optional updates set the flag. Required updates are checked and shown again on
            // every activity start until the version changes.
            if (!force.isRequire) {
                isShowUpdate = true
            }
            return if (force.isShowPopup) {
                showPopup(
                    context,
                    isRequire = force.isRequire,
                    btnListener = btnListener,
                    force = force
                )
                false
            } else {
                // Without a popup, required updates use the immediate in-app flow and optional
                // ones the flexible flow; both need appUpdateManager from onAppStart.
                if (force.isRequire) {
                    InAppUpdate.setImmediateUpdateV2(appUpdateManager, context)
                } else {
                    InAppUpdate.setFlexibleUpdateV2(appUpdateManager, context)
                }
                false
            }
        }
        return true
    }

    /**
     * Created minus destroyed activities. The change from 0 to 1 starts the app, and from 1 to 0
     * ends it.
     */
    private var counterActivityCreate = 0
    var isShowUpdate = false

    private val activityCallback = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            counterActivityCreate++
            if (counterActivityCreate == 1) {
                //first activity
                Log.d(BaseApplication::class.java.name, "onActivityCreated: first acitvity")
                onAppStart(activity)
            }

            // A new activity forgets the previous dialog, so the only-once guard does not block a
            // popup on the new screen.
            dialogUpdate = null

        }

        override fun onActivityStarted(activity: Activity) {
            if (activity is CommonBaseActivity<*>) {
                // Observers are tied to the activity's lifecycle, so they stop when it is
                // destroyed.
                billingManager.serviceBillingStatus.observe(activity) { result ->
                    if ((result.connect == BillingStatus.CONNECT_FAIL || result.connect == BillingStatus.STOP_CONNECT) && warningBilling[0] != true) {
                        val content = getString(R.string.string_payment_connect_failed)
                        showNotificationWaring(
                            activity,
                            content = content,
                            type = PopupEnum.CONNECT
                        )
                        warningBilling[0] = true
                    } else if (result.purchase == BillingStatus.LOAD_PURCHASE_FAIL && warningBilling[1] != true) {
                        val content = getString(R.string.string_load_payment_fail)
                        showNotificationWaring(
                            activity,
                            content = content,
                            type = PopupEnum.PURCHASE
                        )
                        warningBilling[1] = true
                    } else if (result.product == BillingStatus.LOAD_PRODUCT_FAIL && warningBilling[2] != true) {
                        val content = getString(R.string.string_load_product_fail)
                        showNotificationWaring(
                            activity,
                            content = content,
                            type = PopupEnum.PRODUCT
                        )
                        warningBilling[2] = true
                    }
                }
                billingManager.resultPurchaseProcess.observe(activity) {
                    // An empty result means there is nothing to report, including the reset value
                    // posted below.
                    if (it.result.isEmpty()) {
                        return@observe
                    }
                    when (it.verifyStatus) {
                        // For VERIFY_FAIL the message becomes the notification title, and the
                        // default payment-failed text is the body.
                        VerifyStatus.VERIFY_FAIL -> {
                            showNotificationWaring(
                                activity,
                                title = it.result,
                                type = PopupEnum.VERIFY_FAIL
                            )
                            // Resetting to an empty result stops the same outcome from being
                            // reported again when another activity starts observing.
                            billingManager.resultPurchaseProcess.postValue(SubscriptionResult())
                        }

                        // For VERIFY_SKIP_RETRY the message becomes the body, and the VERIFY type
                        // adds the "verify again" action.
                        VerifyStatus.VERIFY_SKIP_RETRY -> {
                            showNotificationWaring(
                                activity,
                                content = it.result,
                                type = PopupEnum.VERIFY
                            )
                            billingManager.resultPurchaseProcess.postValue(SubscriptionResult())
                        }

                        else -> {}
                    }
                }

            }
            if (activity is CommonBaseActivity<*>) {
                // The installed version code is compared against the force-update config on every
                // start of a CommonBaseActivity.
                val versionCode =
                    packageManager.getPackageInfo(packageName, 0).versionCode
                showUpdatePopup(activity, versionCode)
                liveDataResultSecurity.observe(activity) {
                    initFirst(activity, it)
                }
            }

        }

        override fun onActivityResumed(activity: Activity) {
            // Adjust's session tracking is driven by these resume and pause calls for every
            // activity.
            Adjust.onResume()

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivityDestroyed(activity: Activity) {
            // Balances the increment in onActivityCreated.
            counterActivityCreate--
            if (counterActivityCreate == 0) {
                Log.d(BaseApplication::class.java.name, "onActivityDestroyed: all activity destroyed")
                onAppDestroyed(activity)

            }
        }
    }

    /**
     * Runs for the first created activity. Overrides should call super, or appUpdateManager stays
     * uninitialized.
     */
    open fun onAppStart(activity: Activity) {
        liveDataFirstInit = MediatorLiveData()
        appUpdateManager = AppUpdateManagerFactory.create(this)
        firstSetup(this)

        // Posts a permission request on RxBus for a subscriber to handle. The empty callback
        // ignores the outcome.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RxBus.post(
                PermissionRequest(
                    mutableListOf(Manifest.permission.POST_NOTIFICATIONS)
                ) {
                }
            )
        }
    }

    /**
     * Runs when the last activity is destroyed. It stops billing, drops first-init data and
     * cancels jobReloadData, and any exception is only printed.
     */
    open fun onAppDestroyed(activity: Activity) {
        try {
            billingManager.stop()
            liveDataFirstInit = MediatorLiveData()
            jobReloadData?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initLifecycle() {
        registerActivityLifecycleCallbacks(activityCallback)
    }

    private fun unregister() {
        unregisterActivityLifecycleCallbacks(activityCallback)
    }

    // ================================================
    // Override function
    // ================================================

    override fun onCreate() {
        // Registered before super.onCreate, so the callbacks are in place before any activity is
        // created.
        initLifecycle()
        instance = this
        super.onCreate()
        try {
            // WebView data directory has to differ per process
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Only secondary processes get a suffix; the main process, whose name equals the
                // package name, keeps the default directory.
                val processName = getProcessName()
                if (packageName != processName) WebView.setDataDirectorySuffix(processName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Done in attachBaseContext so classes from secondary dex files can load before onCreate.
        MultiDex.install(this)
    }

    companion object {
        /**
         * Set in onCreate; reading it before that throws.
         */
        lateinit var instance: BaseApplication
        /**
         * Reflects the outcome of the latest AppsFlyer start callback.
         */
        var isInitAppsFlyer = false
    }

    fun initAppsFlyer(appsFlyerKey: String) {
        AppsFlyerLib.getInstance().init(appsFlyerKey, null, this)
        // A minimum of 0 lets every start count as a new session.
        AppsFlyerLib.getInstance().setMinTimeBetweenSessions(0)
        AppsFlyerLib.getInstance().start(this, appsFlyerKey, object : AppsFlyerRequestListener {
            override fun onSuccess() {
                isInitAppsFlyer = true
                Log.d(javaClass.simpleName, "Integration success")
            }

            override fun onError(errorCode: Int, message: String) {
                isInitAppsFlyer = false
                Log.d(javaClass.simpleName, "Integration onError $message")
            }
        })
    }

    fun reloadRemoteConfig(
        retry: Boolean = true,
        listener: ((Boolean) -> Unit)? = null
    ) {
        // Bails out only when offline and no Firebase app exists. Both the listener and the
        // subclass then get a failure, and billing and RxBus are not touched.
        if (!isConnect(this) && FirebaseApp.getApps(this).isEmpty()) {
            listener?.invoke(false)
            remoteConfigFetched(false, false, false)
            return
        }

        // The library keys are appended after the subclass keys. The code below reads each pair's
        // second value once the callback fires.
        RemoteConfigManager.reloadConfig(
            Firebase.remoteConfig, remoteConfigList.asSequence()
                .plus(DefaultRemoteConfigValues.USER_SEGMENT_NAME)
                .plus(DefaultRemoteConfigValues.FORCE_UPDATE)
                .plus(DefaultRemoteConfigValues.LIST_DEVICE_TEST)
                .plus(DefaultRemoteConfigValues.ADJUST_JSON)
                .plus(DefaultRemoteConfigValues.IS_TRACKING_ADV_ID)
                .plus(DefaultRemoteConfigValues.VULCAN_THRESHOLD)
                .plus(DefaultRemoteConfigValues.IS_TRACKING_ORDER_ID)
                .plus(DefaultRemoteConfigValues.VERIFY_PARAM)
                .plus(DefaultRemoteConfigValues.LIST_SUBS_EXTRA)
                .toList()
            , remoteConfigDefault, retry
        ) { loadFromPrevious, configUpdated, fetchSuccess ->
            showLog("reloadRemoteConfig $fetchSuccess")
            // Runs on every callback, even a failed fetch, so billing always gets whatever values
            // the pairs hold.
            updateBillingConfig()
            if (fetchSuccess) {
                // The security check, stored flag, segment name, first-open log, advertising ID
                // and threshold updates run only after a successful fetch.
                SecurityUtils(this, publicKeyOfGoogle)
                    .checkSecurity(DefaultRemoteConfigValues.VERIFY_PARAM.second.toString())
                baseSharePreference.setRemoteConfigLoaded(true)
                userSegmentName =
                    DefaultRemoteConfigValues.USER_SEGMENT_NAME.second.convert<String>()

                // The stored flag makes first_open log once per stored preferences, even across
                // later successful fetches.
                val isLogFirstOpen = baseSharePreference
                    .getData("LOG_FIRST_OPEN", false)
                if (!isLogFirstOpen) {
                    showLog("Logging first_open")
                    logEventTracking(VulcanFirstOpenTracking())
                    baseSharePreference.storeData("LOG_FIRST_OPEN", true)
                }

                // update adv id
                if (DefaultRemoteConfigValues.IS_TRACKING_ADV_ID.second.convert<Boolean>() == true) {
                    IMEIUtils.getDeviceId(this)
                        .subscribe(
                            { deviceId ->
                                if (deviceId.isNotEmpty()) {
                                    CoroutineScope(Dispatchers.IO).launch {
                                        launchDeviceIdTask(this@BaseApplication, deviceId)
                                    }
                                }
                            },
                            { error ->
                                onDeviceIdError(error)
                            })
                }
                // The threshold value is converted to a Float; if no tracking manager instance
                // exists, nothing happens.
                BaseEventTrackingManager.getInstance()?.updateThreshold(
                    DefaultRemoteConfigValues.VULCAN_THRESHOLD.second.convert<Number>().toFloat()
                )
            }

            // The subclass hears about success and failure alike, after billing is updated, and
            // before the RxBus event is posted.
            this@BaseApplication.remoteConfigFetched(loadFromPrevious, configUpdated, fetchSuccess)
            RxBus.post(
                OnRemoteConfigLoaded(
                    loadFromPreviousVersion = loadFromPrevious,
                    configSuccess = fetchSuccess
                )
            )

            // crashlytic setUserId
            val device = IMEIUtils.getDeviceIMEI(this)
            if(device!=null) {
                FirebaseCrashlytics.getInstance().setUserId(device)
            }

            try {
                // An empty Adjust value becomes "{}", which parses to an empty map. Malformed JSON
                // is caught, so the listener below still runs.
                val jsonAdjust = DefaultRemoteConfigValues.ADJUST_JSON.second.convert<String>().ifEmpty { "{}" }
                val events: HashMap<String, String> =
                    Gson().fromJson(jsonAdjust, object : TypeToken<HashMap<String, String>>() {}.type)
                AdjustEventTrackingManager.addEventMore(events)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Called last, after all updates above, with the fetch outcome.
            listener?.invoke(fetchSuccess)
        }
    }

    /**
     * Acts on a security result for the given activity. The popup types log an event and show a
     * required red dialog, and CHECK_EVENT_CRASH logs the event and ends the process with status
     * 0. Other types do nothing.
     */
    internal fun initFirst(context: Activity, data: SecurityResult) {
        when (data.type) {
            SecurityType.CHECK_EVENT_POPUP_SECURITY -> {
                BaseEventTrackingManager.getInstance()
                    ?.logEvent(VulcanByMod(getPackageInfo()?.versionName ?: ""))
                // This popup uses the title and content from the result; the CHECK_EVENT_POPUP
                // branch uses the default warning text.
                showPopup(
                    context,
                    isRequire = true,
                    btnListener = ::initFirstPopupAction1,
                    title = data.title,
                    content = data.content,
                    style = R.style.AlertDialogCustomRed
                )
            }

            SecurityType.CHECK_EVENT_CRASH -> {
                BaseEventTrackingManager.getInstance()?.logEvent(VulcanByMod(getPackageInfo()?.versionName ?: ""))
                exitProcess(0)
            }

            SecurityType.CHECK_EVENT_POPUP -> {
                BaseEventTrackingManager.getInstance()?.logEvent(VulcanByMod(getPackageInfo()?.versionName ?: ""))
                showPopup(
                    context,
                    isRequire = true,
                    btnListener = ::initFirstPopupAction2,
                    style = R.style.AlertDialogCustomRed
                )
            }

            else -> {}
        }
    }

    /**
     * Pushes current remote values into billing before it starts. For example, direct IDs
     * ["a","b"] and IAP IDs ["b","c"] give the SKU list ["a","b","c"].
     */
    private fun updateBillingConfig() {
        billingManager.trackingOrderID =
            DefaultRemoteConfigValues.IS_TRACKING_ORDER_ID.second.convert()
        var listExtras =
            DefaultRemoteConfigValues.SubsExtrasReader.readJson(DefaultRemoteConfigValues.LIST_SUBS_EXTRA.second.convert<String>())
        // An empty or unreadable remote extras list falls back to getSubscriptionExtras.
        if (listExtras.isNullOrEmpty()) {
            listExtras = getSubscriptionExtras()
        }
        billingManager.updateConfig(isEnableFreeTrial = isShowNotificationTrial(), listExtras)
        // update sku list
        val listProductDirect =
            StoreConfigItem.getStoreConfigList(directStoreJsonConfig).map { it.items }.flatten()
        val iapProductList =
            IAPItem.getConfigList(iapItemJsonConfig).map { it.item }
        billingManager.updateSkuList((listProductDirect + iapProductList).distinct())
    }

    /**
     * Stops billing, reconfigures it, then starts it, so the new SKU list and extras are set
     * before the connection begins.
     */
    fun restartBillingManager() {
        println("BaseApplication restartBillingManager")
        billingManager.stop()
        updateBillingConfig()
        billingManager.start(publicKeyOfGoogle, jsonVerifyPurchase)
    }

    /**
     * Default is no ads manager; subclasses may override it.
     */
    open fun baseAdsManager(): BaseAdsManager? = null
}
