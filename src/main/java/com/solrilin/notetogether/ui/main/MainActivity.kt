/*
 * Hosts the navigation graph and runs the work that spans screens: premium state and ads, rating
 * prompts, notification and widget deep links, cached account-deletion data, logout, and the
 * system-bar mode. A fresh setupView wires the NavController, the billing observer, ads, the
 * Google sign-in client and the LiveData observers. Each updatePremium emission then decides
 * whether banners show and whether the store screen opens. Notification intents go through
 * navigateNotification, which waits out the splash screen. Widget taps are parked on
 * UserViewModel.contentFromWidget until onResume can act on them. Premium state is shared through
 * IStorage keys (USER_PURCHASED, HAS_PREMIUM) and through isPurchaseActive, which matches billing
 * purchases against a stored order id.
 */
package com.solrilin.notetogether.ui.main

import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.database.CursorWindow
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.findNavController

import co.solvaza.library.extension.gsonInstance
import co.solvaza.library.extension.liveDataReloadAds
import co.solvaza.library.managers.BannerAdCallback
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.ClientRatingManager
import co.solvaza.library.managers.MultiAdsManager

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.App
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.NotificationPermissionAction
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.Action
import com.solrilin.notetogether.base_lib.data.local.entry.DeletionItem
import com.solrilin.notetogether.base_lib.data.local.entry.Notification
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.AppOpenAdsBehavior
import com.solrilin.notetogether.base_lib.data.model.RatingConfig
import com.solrilin.notetogether.base_lib.data.model.StateRunning
import com.solrilin.notetogether.base_lib.management.BottomCardImp
import com.solrilin.notetogether.base_lib.management.PopUpRating
import com.solrilin.notetogether.base_lib.management.ReceiveActionEvent
import com.solrilin.notetogether.base_lib.management.ReceiveActionEventValue
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.ReplyActionEvent
import com.solrilin.notetogether.base_lib.management.SystemRating
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.databinding.ActivityMainBinding
import com.solrilin.notetogether.extension.navigateSafe
import com.solrilin.notetogether.extension.postDelayedSafe
import com.solrilin.notetogether.extension.showToastDebug
import com.solrilin.notetogether.ui.action.ActionFragment
import com.solrilin.notetogether.ui.action.ListUnreadActionDialog
import com.solrilin.notetogether.ui.action.ListUnreadActionDialogBehavior
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.misses.ReceivedMissesDialog
import com.solrilin.notetogether.ui.notification.AppNotificationBehavior
import com.solrilin.notetogether.ui.notification.AppNotificationFactory
import com.solrilin.notetogether.ui.notification.AppShareNavigation
import com.solrilin.notetogether.ui.onboard.OnboardFragment
import com.solrilin.notetogether.ui.profile.ActiveGroupListener
import com.solrilin.notetogether.ui.setting.LogoutListener
import com.solrilin.notetogether.ui.setting.ManageSubscriptionsBehavior
import com.solrilin.notetogether.ui.splash.SplashFragment
import com.solrilin.notetogether.ui.survey.AccountDeletionBehavior
import com.solrilin.notetogether.viewmodel.ActionViewModel
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.MainViewModel
import com.solrilin.notetogether.viewmodel.MissViewModel
import com.solrilin.notetogether.viewmodel.SurveyDeleteAccountViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import com.solrilin.notetogether.widget.LoveItWidget
import com.solrilin.notetogether.widget.MissWidget
import com.solrilin.notetogether.widget.WidgetData
import com.solrilin.notetogether.widget.WidgetIntentStarter
import com.solrilin.notetogether.widget.WidgetType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

import timber.log.Timber

import unnamed.BuildOption

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The overrides below are the callback interfaces this activity implements, so those calls end up
 * in its navigation, preference and ads logic.
 */
class MainActivity : CounterActivity<ActivityMainBinding>(ActivityMainBinding::class.java),
    SharedMultiAdsManager, AppShareNavigation, AccountDeletionBehavior,
    ManageSubscriptionsBehavior, ActiveGroupListener, LogoutListener, AppOpenAdsBehavior {
    private val mainViewModel by viewModels<MainViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    private val groupViewModel by viewModels<GroupViewModel>()
    /**
     * Activity-scoped, so navigationToScreen passes action notifications to it with
     * setCurrentNotification instead of navigating, and its actionDetail LiveData feeds
     * showListUnreadActionDialog.
     */
    internal val actionViewModel by viewModels<ActionViewModel>()
    private val missViewModel by viewModels<MissViewModel>()
    private val surveyDeleteViewModel by viewModels<SurveyDeleteAccountViewModel>()
    private val pref by inject<IStorage>()
    private val billingClientManager by inject<BillingClientManager>()
    private val clientRatingManager by inject<ClientRatingManager>()
    /**
     * Holds the Boolean returned by showUpdatePopup in setupView. showDirectStore only proceeds
     * while this is true.
     */
    private var isNoUpdate = true
    private val multiAdsManager by inject<MultiAdsManager>()
    /**
     * Created in setupView. isPurchaseActive reads the verified order id from it and falls back to
     * an empty value while it is still null.
     */
    private var sharePreference: BaseSharePreference? = null
    /**
     * Assigned only in setupView on a fresh start (no saved state). Every use goes through a safe
     * call.
     */
    internal var navController: NavController? = null
    internal var navHostFragment: NavHostFragment? = null
    /**
     * True only while the onboarding destination is current. The banner callback checks it to hide
     * a banner that loads during onboarding.
     */
    private var isOnBoardingShowing = false
    /**
     * Set when onboarding is reached and never cleared. Once set, it blocks showDirectStore for
     * the rest of this activity's life.
     */
    private var hasOnBoarding = false
    /**
     * Both results start as null and are updated by the onAdsLoaded callback in displayAppOpenAds,
     * which uses them to decide on a single delayed retry.
     */
    private var onAdsLoadedResult: Boolean? = null
    private var showOpenAppAdsResul: Boolean? = null
    /**
     * Used only by resetData, to sign the Firebase user out.
     */
    private val auth by lazy { FirebaseAuth.getInstance() }

    /**
     * Gives the CounterActivity base class the same activity-scoped MainViewModel instance.
     */
    override val viewModel: MainViewModel get() {
        return mainViewModel
    }

    /**
     * Apart from the preference wrapper, everything here runs only when savedInstanceState is
     * null. A recreated activity therefore does not re-register observers, re-init ads or reset
     * IS_FIRST_LAUNCH.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        sharePreference = BaseSharePreference(this)
        if (savedInstanceState == null) {
            // Set to true on every fresh creation. showDirectStore flips it to false on its first
            // pass, so the store prompt runs at most once per fresh start.
            pref.setBoolean("IS_FIRST_LAUNCH", true)
            countTimeOpenApp()
            navController = findNavController(R.id.container)
            navHostFragment =
                supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment?
            billingClientManager.purchases.observe(this@MainActivity) {
                Timber.d("On premium at billing ${it.isNotEmpty()}")
                pref.setBoolean("USER_PURCHASED", it.isNotEmpty())
            }
            multiAdsManager.initAds()
            // The client asks for an ID token for the web client id plus the email. It is stored
            // on userViewModel so the sign-in flow can reuse it.
            val googleSignInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()
            userViewModel.googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
            isNoUpdate = App.instance.showUpdatePopup(this, 442)
            // Must run after navController is assigned, because several of these observers
            // navigate.
            setupDataObserver()
            try {
                // Uses reflection to set the static sCursorWindowSize of CursorWindow to 100 *
                // 1024 * 1024 = 104,857,600 bytes. If the field cannot be found or written, the
                // exception is printed and the default size stays.
                val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
                field.isAccessible = true
                field.set(null, 100 * 1024 * 1024) // the 100MB is the new size
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A widget tap arrives as a serializable extra. Storing it on userViewModel lets the
            // onResume that follows creation perform the navigation.
            val widgetData =
                intent?.getSerializableExtra("SELECTED_NOTE_WIDGET") as WidgetData?
            widgetData?.let { userViewModel.contentFromWidget = it }
            // Routes a notification carried by the launch intent.
            navigateNotification(intent)

            // Splash and onboarding both hide the banner container, and onboarding also goes
            // edge-to-edge. Every other destination clears isOnBoardingShowing and restores the
            // default window mode.
            navController?.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    R.id.splash -> {
                        viewbinding.adsContainer.gone()
                    }

                    R.id.onboarding -> {
                        isOnBoardingShowing = true
                        hasOnBoarding = true
                        setFullscreen()
                        viewbinding.adsContainer.gone()
                    }

                    else -> {
                        isOnBoardingShowing = false
                        setDefaultMode()
                    }
                }
            }
            WidgetIntentStarter.onUpdateAll(this)
        }
    }

    /**
     * Handles an intent delivered to a running instance. setIntent is not called here, so
     * isSkipDirectStoreWhenOpenNotification and onResume still read the intent the activity was
     * started with.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        navigateNotification(intent)
        val widgetData = intent?.getSerializableExtra("SELECTED_NOTE_WIDGET") as WidgetData?
        widgetData?.let { userViewModel.contentFromWidget = it }
    }

    /**
     * Registers a one-shot observer. It ignores true values; on the first false value it shows the
     * consent form and removes itself.
     */
    override fun onStart() {
        liveDataReloadAds.observe(
            this,
            object : Observer<Boolean> {
                override fun onChanged(value: Boolean) {
                    if (value) return

                    showConsentForm()
                    liveDataReloadAds.removeObserver(this)
                }
            }
        )
        super.onStart()
    }

    /**
     * Consumes a pending widget tap. On onboarding it navigates straight to the note. On splash it
     * leaves the data for a later resume. On any other screen it first pops back to home. Data
     * whose type is not NOTE is cleared without navigating.
     */
    override fun onResume() {
        super.onResume()
        userViewModel.contentFromWidget?.let { data ->
            navHostFragment?.let { host ->
                if (host.childFragmentManager.fragments.isNotEmpty()) {
                    // The first child of the NavHostFragment's fragment manager is treated as the
                    // current destination.
                    val ft = host.childFragmentManager.fragments[0]
                    if (ft is OnboardFragment) {
                        if (data.type == WidgetType.NOTE.value) {
                            val bundle = Bundle()
                            bundle.putString("NOTE_ID", data.id)
                            navController?.navigateSafe(
                                R.id.action_onboarding_to_view_note,
                                bundle
                            )
                        }
                        userViewModel.contentFromWidget = null
                    } else if (ft !is SplashFragment) {
                        // Pops one entry at a time until home is current or the host has no
                        // fragments left.
                        while (navController?.currentDestination?.id != R.id.home && host.childFragmentManager.fragments.isNotEmpty()) {
                            navController?.popBackStack()
                        }
                        // The data is cleared only once home is reached. If popping never lands on
                        // home, the tap stays pending.
                        if (navController?.currentDestination?.id == R.id.home) {
                            if (data.type == WidgetType.NOTE.value) {
                                val bundle = Bundle()
                                bundle.putString("NOTE_ID", data.id)
                                navController?.navigateSafe(R.id.action_home_to_view_note, bundle)
                            }
                            userViewModel.contentFromWidget = null
                        }
                    }
                }
            }
        }
        // Runs on every resume but only fetches when nothing is cached and a senderID exists.
        reloadAccountDeletion()
        // Re-routes the current intent through navigateNotification whenever it carries a
        // notification that AppNotificationFactory does not skip.
        if (isSkipDirectStoreWhenOpenNotification()) {
            (this as? AppShareNavigation)?.navigateNotification(intent)
        }
    }

    /**
     * Persists HAS_PREMIUM and turns ads on or off to match. A verified purchase also hides the
     * banner even when isPremium is false. Example: isPremium false, no active purchase, and the
     * banner loads while onboarding is showing: isVisible becomes true and is then immediately set
     * to gone.
     */
    private fun initTypeUser(isPremium: Boolean) {
        pref.setBoolean("HAS_PREMIUM", isPremium)
        multiAdsManager.setShowAd(!isPremium)
        val hasPurchase = isPremium || isPurchaseActive()
        Timber.d("On premium at init $hasPurchase")
        if (hasPurchase) {
            viewbinding.adsContainer.isVisible = false
        } else {
            // If setupBannerAds throws, the exception is printed and the container keeps its
            // current visibility.
            try {
                multiAdsManager.setupBannerAds(
                    tag = "MainActivity",
                    container = viewbinding.adsContainer,
                    onCallback = object : BannerAdCallback {
                        // These three overrides only forward to the interface defaults.
                        override fun onBannerAdImpression() {
                            super.onBannerAdImpression()
                        }

                        override fun onBannerAdOpen() {
                            super.onBannerAdOpen()
                        }

                        override fun onRequestBannerAd() {
                            super.onRequestBannerAd()
                        }

                        // Shows the container only when the ad actually loaded and neither a
                        // premium flag nor a verified purchase applies.
                        override fun onBannerAdLoaded(isLoaded: Boolean) {
                            super.onBannerAdLoaded(isLoaded)
                            viewbinding.adsContainer.isVisible =
                                !(isPurchaseActive() || isPremium) && isLoaded
                            if (isOnBoardingShowing) {
                                viewbinding.adsContainer.gone()
                            }
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupDataObserver() {
        // When the group turns inactive, the whole graph is cleared (popUpTo app_graph, inclusive)
        // and the link screen opens.
        groupViewModel.isGroupActive.observe(this) {
            if (!it) {
                val navOption = NavOptions.Builder().setPopUpTo(R.id.app_graph, true).build()
                navController?.navigateSafe(R.id.link, null, navOption)
            }
        }
        // A local purchase (USER_PURCHASED) wins and marks this sender premium. Otherwise the
        // sender is written as not premium, but the UI still counts as premium when the emitted
        // value has isPremium set. Only the fully non-premium branch enables banners and may open
        // the store.
        userViewModel.updatePremium.observe(this) {
            // An empty senderID is passed through unchanged when no user is stored.
            val linkedId = pref.getString("senderID", "")
            val isPurchase = pref.getBoolean("USER_PURCHASED", false)
            Timber.d("On premium at livedata $isPurchase")
            if (isPurchase) {
                userViewModel.updatePremium(linkedId, true)
                initTypeUser(true)
                showDsBottom(false)
                showNotificationPermissionForUpdateUser()
            } else {
                userViewModel.updatePremium(linkedId, false)
                if (it.isPremium) {
                    Timber.d("On premium at partner purchased")
                    initTypeUser(true)
                    showDsBottom(false)
                    showNotificationPermissionForUpdateUser()
                } else {
                    Timber.d("On premium at partner no purchase")
                    initTypeUser(false)
                    showDsBottom(true)
                    showDirectStore()
                }
            }
        }
        userViewModel.showRating.observe(this) {
            showRatingAlertDialog(it)
        }
        // A true value completes logout once the device token has been removed (see logout).
        userViewModel.updateDeviceTokenEvent.observe(this) {
            if (it) resetData()
        }
        // Caches fetched deletion info as JSON so that isAccountDeletion and reloadAccountDeletion
        // can see it.
        surveyDeleteViewModel.fetchUserInfo.observe(this) {
            storedDeletionItem(it)
        }
        // A single fetched action is shown through the same dialog as a one-element list.
        actionViewModel.actionDetail.observe(this) {
            it?.let { it1 -> showListUnreadActionDialog(arrayListOf(it1)) }
        }
        // Only list[0].createdTime is compared with the stored time, but the values of every entry
        // are summed. Example: stored 1000, createdTimes [1500, 1200], values [2, 3]: 1500 is
        // stored and the dialog gets 5.
        missViewModel.receivedMissesResponse.observe(this) { list ->
            val lastTime = pref.getLong("RECEIVED_MISS_LAST_TIME", 0L)
            if (!list.isNullOrEmpty() && lastTime < list[0].createdTime) {
                pref.setLong("RECEIVED_MISS_LAST_TIME", list[0].createdTime)
                var countMiss = 0
                list.forEach {
                    countMiss += it.value
                }
                val receivedMissesDialog = ReceivedMissesDialog.newInstance(countMiss)
                receivedMissesDialog.onInteract = { }
                // The tag check keeps a second copy of the dialog from stacking on top of one
                // already showing.
                if (supportFragmentManager.findFragmentByTag("ReceivedMissesDialog") == null) {
                    receivedMissesDialog.show(supportFragmentManager, "ReceivedMissesDialog")
                }
            }
        }
    }

    /**
     * Shows the prompt when a senderID exists and either dailyLimit days have passed or the
     * counter has reached sendMessageThreshold. Example: dailyLimit 3, timestamp 4 days old: 4 >=
     * 3, so the stored time advances by 3 days to 1 day ago, and the next date-based prompt comes
     * 2 days later.
     */
    private fun showRatingAlertDialog(event: String) {
        val ratingConfig =
            RatingConfig.getRatingLimitConfig(RemoteConfigValues.RATING_LIMIT.second.toString())
        // With no stored timestamp the default is now, which gives a difference of 0 days. The
        // else-if below then persists that value, starting the clock.
        val lastShowTime =
            pref.getLong("SHOW_RATING_TIME_STAMP", System.currentTimeMillis())
        val differenceFromLastTimeShow = System.currentTimeMillis() - lastShowTime
        val senderId =
            pref.getString("senderID", "")
        val threadHold = pref.getInt("RATING_SHOW_THREAD_HOLD", 0)
        if (!isFinishing &&
            (TimeUnit.DAYS.convert(
                differenceFromLastTimeShow,
                TimeUnit.MILLISECONDS
            ) >= ratingConfig.dailyLimit ||
                    (threadHold >= ratingConfig.sendMessageThreshold)) &&
            senderId.isNotEmpty()
        ) {
            try {
                // Advances the timestamp from the last show time rather than from now, so prompt
                // dates stay on a fixed cadence.
                if (TimeUnit.DAYS.convert(
                        differenceFromLastTimeShow,
                        TimeUnit.MILLISECONDS
                    ) >= ratingConfig.dailyLimit
                ) {
                    val newDate = Calendar.getInstance()
                    newDate.timeInMillis = lastShowTime
                    newDate.add(
                        Calendar.DATE,
                        ratingConfig.dailyLimit
                    )
                    pref.setLong(
                        "SHOW_RATING_TIME_STAMP",
                        newDate.timeInMillis
                    )
                }
                // The counter is reset only when it was the threshold that triggered the prompt.
                if (threadHold >= ratingConfig.sendMessageThreshold) {
                    pref.setInt("RATING_SHOW_THREAD_HOLD", 0)
                }
                // Both the rating-manager event and the dialog below run for the same trigger.
                showRatingInApp(event)
                MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                    .setTitle("Rate and Review Loveit?")
                    .setMessage("Spare a moment to rate Loveit to help us improve. Go to Google Play now!")
                    .setPositiveButton("Continue") { _, _ ->
                        openRatingApp()
                    }
                    .setNegativeButton("Cancel") { dialog, _ ->
                        BaseEventTrackingManager.instance?.logEvent(PopUpRating("later"))
                        dialog.dismiss()
                    }
                    .show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (TimeUnit.DAYS.convert(
                differenceFromLastTimeShow,
                TimeUnit.MILLISECONDS
            ) < ratingConfig.dailyLimit
        ) {
            pref.setLong("SHOW_RATING_TIME_STAMP", lastShowTime)
        }
    }

    /**
     * Logs a SystemRating event and passes the first element of SEE_ALL_RATING_THRESHOLD, cast to
     * String, together with the event to the rating manager.
     */
    private fun showRatingInApp(event: String) {
        BaseEventTrackingManager.instance?.logEvent(SystemRating())
        clientRatingManager.onEvent(
            RemoteConfigValues.SEE_ALL_RATING_THRESHOLD.first as String,
            this,
            event,
            ""
        )
    }

    /**
     * Opens the store app through a market URI. The flags keep it out of this task's history and
     * in its own document task. If no app handles market URIs, it falls back to the web store
     * page.
     */
    private fun openRatingApp() {
        BaseEventTrackingManager.instance?.logEvent(PopUpRating("yes"))
        val packageName = application.packageName
        val uri: Uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * True when the activity's intent carries a notification that AppNotificationFactory does not
     * skip. Both onResume and showDirectStore consult it.
     */
    private fun isSkipDirectStoreWhenOpenNotification(): Boolean {
        val notification = AppNotificationFactory.getNotificationFromIntent(this.intent)
        return notification != null && !AppNotificationFactory.skipNotification(notification)
    }

    /**
     * Requires all of: the update popup returned true, onboarding never shown, no routable
     * notification, HAS_PREMIUM false, and IS_FIRST_LAUNCH still true. It then either schedules an
     * app-open ad after 2500 ms or launches the store screen, and a permission request follows
     * either path.
     */
    private fun showDirectStore() {
        if (isNoUpdate && !hasOnBoarding && !isSkipDirectStoreWhenOpenNotification() && !pref.getBoolean(
                "HAS_PREMIUM", false
            ) && pref.getBoolean("IS_FIRST_LAUNCH", true)
        ) {
            BaseEventTrackingManager.instance?.logEvent(BottomCardImp())
            // Cleared before anything is shown, so a later updatePremium emission cannot repeat
            // this prompt.
            pref.setBoolean("IS_FIRST_LAUNCH", false)
            if (canOpenAppIfNeeded(StateRunning.FOREGROUND)) {
                viewbinding.rootView.postDelayedSafe(2500) {
                    displayAppOpenAds(StateRunning.FOREGROUND)
                }
                showNotificationPermissionForUpdateUser()
            } else {
                startDirectStoreActivity(
                    activity = this,
                    condition = "launchapp",
                    extraInfo = hashMapOf("page_name" to "dsfrom_launchapp"),
                    launcher = resultDirectStoreLauncher
                )
            }
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Whatever result comes back, the notification-permission check
     * follows.
     */
    private val resultDirectStoreLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showNotificationPermissionForUpdateUser()
        }

    /**
     * Returns early when the current fragment's simple class name matches. Otherwise it pops until
     * home is current.
     */
    private fun popFragmentUntil(simpleNameFragment: String) {
        navHostFragment?.let { host ->
            val currentDestination = host.childFragmentManager.fragments.firstOrNull() ?: return
            if (currentDestination.javaClass.simpleName == simpleNameFragment) {
                return
            }
            while (navController?.currentDestination?.id != R.id.home) {
                navController?.popBackStack()
            }
        }
    }

    /**
     * Returns null while the host is not yet assigned or has no child fragments.
     */
    private fun getCurrentFragment(): Fragment? {
        return navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
    }

    /**
     * Resets TIME_TO_SHOW_DIRECT_STORE and clears the notifications held by
     * AppNotificationFactory. Any exception from these steps, including one from super.onDestroy,
     * is caught.
     */
    override fun onDestroy() {
        try {
            pref.setInt("TIME_TO_SHOW_DIRECT_STORE", 0)
            AppNotificationFactory.clearNotifications()
            super.onDestroy()
        } catch (e: Exception) {
        }
    }

    override fun showInterstitialAd(eventType: String) {
        // The default is true, so no interstitial appears until initTypeUser has written
        // HAS_PREMIUM as false.
        val hasPremium = pref.getBoolean("HAS_PREMIUM", true)
        if (hasPremium) {
            return
        }
        if (!canShowNextInterstitialAds()) {
            return
        }
        try {
            // forceToShow is true here because throttling is handled by
            // canShowNextInterstitialAds, and markLastTimeInterstitial records this attempt after
            // the call.
            multiAdsManager.showInterstitialAd(
                activity = this@MainActivity,
                tag = eventType,
                forceToShow = true
            )
            markLastTimeInterstitial()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * New-note and reaction notifications open the note viewer, reminders open the new-note
     * screen, and actions go to ActionViewModel. Link and reminder-trial notifications trigger no
     * navigation here.
     */
    private val notificationBehavior = object : AppNotificationBehavior {
        override fun onNewNote(notification: Notification) {
            super.onNewNote(notification)
            navigationToScreen(notification = notification, R.id.action_home_to_view_note)
        }

        override fun onReaction(notification: Notification) {
            super.onReaction(notification)
            navigationToScreen(notification = notification, R.id.action_home_to_view_note)
        }

        override fun onReminder(notification: Notification) {
            super.onReminder(notification)
            navigationToScreen(notification = notification, R.id.action_home_to_new_note)
        }

        override fun onAction(notification: Notification) {
            super.onAction(notification)
            navigationToScreen(notification = notification, R.id.action_home_to_action_detail)
        }

        override fun onLink(notification: Notification) {}

        override fun onReminderTrial(notification: Notification) {
            super.onReminderTrial(notification)
        }
    }

    /**
     * Calls super first, then lets AppNotificationFactory parse the intent and dispatch to
     * notificationBehavior.
     */
    override fun navigateNotification(intent: Intent?) {
        super.navigateNotification(intent)
        AppNotificationFactory.handleNotificationFromIntent(
            intent = intent,
            notificationBehavior = notificationBehavior
        )
    }

    /**
     * Does nothing when deletion data is already cached or no senderID exists. A fetched result
     * arrives through the fetchUserInfo observer and is stored by storedDeletionItem.
     */
    override fun reloadAccountDeletion() {
        val deletionItem = pref.getString("JSON_DELETION_ITEM", "")
        if (deletionItem.isNotEmpty()) return
        val senderId = pref.getString("senderID", "")
        if (senderId.isEmpty()) return
        surveyDeleteViewModel.fetchDeletionUser(senderId)
    }

    /**
     * JSON that fails to parse also yields null, so corrupt cached data counts as no pending
     * deletion.
     */
    override fun fetchDeletionItem(): DeletionItem? {
        val json = pref.getString("JSON_DELETION_ITEM", "")
        if (json.isEmpty()) return null
        try {
            return gsonInstance.fromJson(json, DeletionItem::class.java)
        } catch (e: Exception) {
        }
        return null
    }

    override fun isAccountDeletion(): Boolean {
        return fetchDeletionItem() != null
    }

    /**
     * A null item is ignored. If serialization fails, the previously cached JSON stays.
     */
    override fun storedDeletionItem(data: DeletionItem?) {
        if (data == null) {
            return
        }
        var json: String? = null
        try {
            json = gsonInstance.toJson(data)
        } catch (e: Exception) {
        }
        if (json == null) return
        pref.setString("JSON_DELETION_ITEM", json)
    }

    /**
     * Emptying the key lets reloadAccountDeletion fetch again on the next resume.
     */
    override fun clearStoredDeletionItem() {
        pref.setString("JSON_DELETION_ITEM", "")
    }

    /**
     * The dialog is hosted in the NavHostFragment's child manager. An empty list or an existing
     * dialog with the same tag means nothing is shown.
     */
    private fun showListUnreadActionDialog(listUnreadAction: ArrayList<Action>) {
        navHostFragment?.let {
            it.childFragmentManager.apply {
                if (listUnreadAction.isEmpty()) return
                if (findFragmentByTag("ListUnreadActionDialog") != null) return
                val listUnreadActionDialog = ListUnreadActionDialog.newInstance(listUnreadAction)
                listUnreadActionDialog.setBehavior(object : ListUnreadActionDialogBehavior {
                    override fun onRespond(toUser: UserInfo, action: Action) {
                        BaseEventTrackingManager.instance?.logEvent(ReplyActionEvent())
                        // The bundle carries a fresh Action holding only the type, plus the
                        // responding user's ID.
                        navController?.navigateSafe(
                            R.id.action_home_to_action_detail,
                            ActionFragment.makeBundle(arrayListOf(Action(type = action.type)), toUser.userID)
                        )
                    }

                    override fun onNext() {
                        BaseEventTrackingManager.instance?.logEvent(ReceiveActionEvent(ReceiveActionEventValue.NEXT))
                    }

                    override fun onClose() {}
                })
                listUnreadActionDialog.show(this, "ListUnreadActionDialog")
            }
        }
    }

    /**
     * The container's current measured height, which is 0 before the first layout pass.
     */
    val adsViewHeight: Int
        get() = viewbinding.adsContainer.height

    /**
     * A null sku is replaced by an empty string before the billing manager builds the intent.
     */
    override fun openPlayStoreAccount(sku: String?) {
        startActivity(billingClientManager.getOpenPlayStoreIntent(sku ?: ""))
    }

    /**
     * Finds MainFragment among the host's children and toggles its gift box and Ds bottom
     * together. Nothing happens if MainFragment is not present.
     */
    private fun showDsBottom(isShow: Boolean) {
        navHostFragment?.apply {
            if (childFragmentManager.fragments.isNotEmpty()) {
                val mainFragment =
                    childFragmentManager.fragments.find { it is MainFragment } as? MainFragment
                mainFragment?.hideShowGiftBox(isShow)
                mainFragment?.hideShowDsBottom(isShow)
            }
        }
    }

    /**
     * On R and later, the decor stops fitting system windows. The insets listener then applies
     * only the left, right and bottom insets as root margins, so content draws under the status
     * bar. Example: a bottom inset of 48 px gives bottomMargin 48 and no top margin.
     */
    private fun setFullscreen() {
        // Transparent status bar with the content laid out behind the system bars.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window?.apply {
                statusBarColor = Color.TRANSPARENT
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.apply {
                window.statusBarColor = Color.TRANSPARENT

                WindowCompat.setDecorFitsSystemWindows(window, false)
                ViewCompat.setOnApplyWindowInsetsListener(viewbinding.rootView) { v, insets ->
                    val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    v.updateLayoutParams<FrameLayout.LayoutParams> {
                        leftMargin = systemBarsInsets.left
                        bottomMargin = systemBarsInsets.bottom
                        rightMargin = systemBarsInsets.right
                    }
                    // Consuming the insets stops them from reaching child views, which would
                    // otherwise pad for them again.
                    WindowInsetsCompat.CONSUMED
                }
            }
        }
    }

    /**
     * Below R, LAYOUT_FULLSCREEN is dropped and LIGHT_STATUS_BAR is set. On R and later, decor
     * fitting comes back and the margins set by setFullscreen are zeroed.
     */
    private fun setDefaultMode() {
        // Restore the status bar colour and the normal window layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window?.apply {
                statusBarColor = ContextCompat.getColor(this@MainActivity, R.color.status_bar_color)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.apply {
                statusBarColor = ContextCompat.getColor(this@MainActivity, R.color.status_bar_color)

                WindowCompat.setDecorFitsSystemWindows(window, true)
                viewbinding.rootView.updateLayoutParams<FrameLayout.LayoutParams> {
                    leftMargin = 0
                    bottomMargin = 0
                    rightMargin = 0
                }
            }
        }
    }

    /**
     * Clears the whole back stack up to and including app_graph and opens the link screen.
     */
    override fun unlinkAllFriends() {
        super.unlinkAllFriends()
        val navOption = NavOptions.Builder().setPopUpTo(R.id.app_graph, true).build()
        navController?.navigateSafe(R.id.link, null, navOption)
    }

    /**
     * Drops the request when there is no current fragment. While splash is showing, it polls every
     * 500 ms and then retries on the main thread. Otherwise it returns to home first and navigates
     * with screenId. Only the view-note route gets NOTE_ID, taken from messageID.
     */
    private fun navigationToScreen(
        notification: Notification,
        screenId: Int = 0
    ) {
        val currentFragment = getCurrentFragment() ?: return
        if (currentFragment is SplashFragment) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Wait for the splash screen to finish before navigating
                while (getCurrentFragment() is SplashFragment) {
                    delay(500L)
                }
                withContext(Dispatchers.Main) {
                    navigationToScreen(notification, screenId)
                }
            }
        } else {
            popFragmentUntil(MainFragment::class.java.simpleName)
            val bundle = Bundle()
            if (screenId == R.id.action_home_to_view_note) {
                bundle.putString("NOTE_ID", notification.messageID)
            }
            if (screenId == R.id.action_home_to_action_detail) {
                actionViewModel.setCurrentNotification(notification)
            } else {
                navController?.navigateSafe(screenId, bundle)
            }
        }
    }

    /**
     * When a user and token list exist, only this device's token is removed, and resetData runs
     * later through updateDeviceTokenEvent. Example: tokens [A, B] with DEVICE_TOKEN B leaves [A].
     * Without user info or tokens, resetData runs immediately.
     */
    override fun logout() {
        super.logout()
        val senderId = pref.getString("senderID", "")
        val gson = Gson()
        val userInfo = gson.fromJson(pref.getString("userInfo"), UserInfo::class.java)
        if (senderId.isNotEmpty() && userInfo != null && !userInfo.tokens.isNullOrEmpty()) {
            val deviceToken = pref.getString("DEVICE_TOKEN", "")
            // Remove this device's token from the remaining list
            val listRemainTokens = userInfo.tokens?.filter { token ->
                token.token != deviceToken
            }
            userViewModel.updateDeviceToken(senderId, listRemainTokens, true)
        } else {
            resetData()
        }
    }

    /**
     * IS_FIRST_LAUNCH, WIDGET_MAP and widgetEnable are read before clearSavedData and written back
     * afterwards, so they survive logout. ACTIVE_USER_LIST is reset to an empty JSON list.
     */
    private fun resetData() {
        val isFirstLaunch = pref.getBoolean("IS_FIRST_LAUNCH", false)
        val typeToken = object : TypeToken<HashMap<Int, String>>() {}
        val map: HashMap<Int, String> =
            Gson().fromJson(pref.getString("WIDGET_MAP", Gson().toJson(HashMap<Any, Any>())), typeToken.type)
        val isEnableWidget = pref.getBoolean("widgetEnable", false)
        pref.clearSavedData()
        val listGson = Gson().toJson(arrayListOf<Any>())
        pref.setString("ACTIVE_USER_LIST", listGson)
        val mapGson = Gson().toJson(map)
        pref.setString("WIDGET_MAP", mapGson)
        pref.setBoolean("widgetEnable", isEnableWidget)
        pref.setBoolean("IS_FIRST_LAUNCH", isFirstLaunch)
        // LoveItWidget is refreshed only when widgets are enabled, but MissWidget always gets the
        // update broadcast.
        if (isEnableWidget) {
            val intent = Intent(this, LoveItWidget::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val ids = AppWidgetManager.getInstance(application)
                .getAppWidgetIds(
                    ComponentName(application, LoveItWidget::class.java)
                )
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            sendBroadcast(intent)
        }
        val intent = Intent(this, MissWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val ids = AppWidgetManager.getInstance(this)
            .getAppWidgetIds(
                ComponentName(this, MissWidget::class.java)
            )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        sendBroadcast(intent)
        // Navigates to login with the whole graph cleared before the view model and Firebase
        // sign-out run.
        val navOption = NavOptions.Builder().setPopUpTo(R.id.app_graph, true).build()
        navController?.navigateSafe(R.id.login, null, navOption)
        userViewModel.logout()
        auth.signOut()
    }

    /**
     * Returns early when the open-app gate refuses or a verified purchase exists. The onAdsLoaded
     * callback retries once after 250 ms when it reports loaded after an earlier not-loaded report
     * and the last show call did not return true.
     */
    override fun displayAppOpenAds(from: StateRunning) {
        super.displayAppOpenAds(from)
        if (!canOpenAppIfNeeded(from)) return
        if (isPurchaseActive()) return
        resetTimeOpenAppIfNeeded()
        showOpenAppAdsResul =
            showOpenAppAds(onAdsLoaded = { isLoaded ->
                showToastDebug("onAdsLoaded $isLoaded")
                if (onAdsLoadedResult == false && isLoaded && showOpenAppAdsResul != true) {
                    showOpenAppAdsResul = false
                    viewbinding.root.postDelayedSafe(250) {
                        showOpenAppAds()
                    }
                } else {
                    onAdsLoadedResult = isLoaded
                }
            })
    }

    /**
     * Returns false for USER_PURCHASED or a verified purchase. Otherwise it returns the ads
     * manager's result; an exception or a null result also gives false.
     */
    internal fun showOpenAppAds(
        onAdsShowing: ((Boolean?) -> Unit)? = null,
        onAdsDismiss: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ): Boolean {
        val hasPremium: Boolean = pref.getBoolean("USER_PURCHASED", false)
        return if (hasPremium) {
            false
        } else if (isPurchaseActive() == true) {
            false
        } else {
            try {
                multiAdsManager.showOpenAppAds(
                    this@MainActivity,
                    onAdsShowing,
                    onAdsDismiss,
                    onAdsLoaded
                )
            } catch (e: Exception) {
                Timber.v("showOpenAppAds Exception $e")
                false
            }
        } ?: false
    }

    /**
     * Asks only when IS_NEW_USER is false (the default). The safe cast skips the request if this
     * activity is not a NotificationPermissionAction.
     */
    private fun showNotificationPermissionForUpdateUser() {
        val isNewUser = pref.getBoolean("IS_NEW_USER", false)
        if (!isNewUser) {
            (this as? NotificationPermissionAction?)?.askNotificationPermission()
        }
    }

    /**
     * True when any current billing purchase has a purchaseToken or orderId equal to the stored
     * VERIFY_SUCCESS_ORDER_ID. A null purchase list gives false.
     */
    fun isPurchaseActive(): Boolean {
        val prefKey = sharePreference?.getPrefValue("VERIFY_SUCCESS_ORDER_ID", "") ?: ""
        val purchases = billingClientManager.purchases.value
        val requestOrderId = prefKey
        return purchases?.any {
            TextUtils.equals(
                it.purchaseToken,
                requestOrderId
            ) || TextUtils.equals(
                it.orderId,
                requestOrderId
            )
        } == true
    }

    /**
     * A failed form turns ads off. A successful one turns them on and re-inits the app's ads
     * manager, but only for a non-premium account.
     */
    private fun showConsentForm() {
        multiAdsManager.showConsentForm(
            activity = this@MainActivity,
            needShowConsent = RemoteConfigValues.needShowConsent(),
            showAds = BuildOption.SHOW_ADS,
            testingAds = BuildOption.TESTING_ADS,
            admobTestingId = "",
            daysUntilNextShow = 0,
            onFormFailure = {
                multiAdsManager.setShowAd(false)
            },
            onFormSuccess = {
                if (!App.instance.isPremiumAccount()) {
                    multiAdsManager.setShowAd(true)
                    App.instance.initAdsManager()
                }
            }
        )
    }
}
