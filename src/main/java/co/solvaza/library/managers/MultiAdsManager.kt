/*
 * The app's single ads facade over AdsManager. setupManager builds the AdsManager from
 * remote-config unit ids and keeps the app's switch, and initAdsManager or initAds loads it.
 * Either order works, because a load asked for before setup is remembered and run by setupManager.
 * Every show call checks showAd first, and the AdsManager's isShowAds is set to showAd and the app
 * switch together. Consent calls work even without an AdsManager, and the consent time is stored
 * in preferences to space out the form.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.google.android.gms.ads.rewarded.RewardItem
import java.util.concurrent.TimeUnit

/**
 * The app's one entry to ads: set up from remote config (which network's unit ids), it drives
 * AdsManager, and keeps every ad off while showAd is false (premium users, refused consent).
 */
class MultiAdsManager(private val app: Application) {

    enum class AdsType { ADMOB, ADMAX }

    var adsType: AdsType = AdsType.ADMOB
        private set

    /** Whether ads may show now; set as a property or through setShowAd. */
    @JvmField
    var showAd: Boolean = true

    /**
     * Null until setupManager runs; until then the show calls report that nothing was shown.
     */
    private var adsManager: AdsManager? = null
    /**
     * True only when the last load ran with ads on, so a later setShowAd(true) or initAds loads
     * again.
     */
    private var isInitialized = false
    // Set once the app asks for ads: remote config (and so setupManager) may come after that ask.
    private var loadRequested = false
    // The app's own switch (BuildOption.SHOW_ADS), given to setupManager.
    private var showAdsConfig = true
    private val preference by lazy { BaseSharePreference(app) }

    /**
     * Turning ads on after the app has asked for them loads them, if the last load ran with ads
     * off.
     */
    fun setShowAd(show: Boolean) {
        showAd = show
        adsManager?.isShowAds = show && showAdsConfig
        if (show && loadRequested) initAds()
    }

    /** Builds the ads implementation for the network's unit ids; ads load on initAds/initAdsManager. */
    fun setupManager(
        _adsType: AdsType,
        mapIntegerInterstitialAdsThreshold: MutableMap<String, Int>,
        showAds: Boolean,
        testingMode: Boolean,
        interstitialAdsId: String,
        bannerAdsId: String,
        rewardAdsId: String,
        openAppId: String?,
        needShowConsent: Boolean
    ) {
        adsType = _adsType
        showAdsConfig = showAds
        // A new AdsManager has loaded nothing yet, so the next initAds must load it.
        isInitialized = false
        adsManager = AdsManager(
            context = app,
            adsInterstitialAdThreshold = mapIntegerInterstitialAdsThreshold,
            isShowAds = showAds && showAd,
            isTesting = testingMode,
            interstitialUnitId = interstitialAdsId,
            bannerId = bannerAdsId,
            rewardAdsId = rewardAdsId,
            openAppAdsId = openAppId
        )
        // The app asked for ads before the config arrived, so that request is served now.
        if (loadRequested) initAdsManager()
    }

    /** Loads the ads (again). */
    fun initAdsManager() {
        // Recorded even without a manager, so setupManager loads as soon as it runs.
        loadRequested = true
        val manager = adsManager ?: return
        manager.isShowAds = showAd && showAdsConfig
        isInitialized = manager.isShowAds
        manager.init()
    }

    /** Loads the ads once, if setupManager ran and they are not loaded yet. */
    fun initAds() {
        if (!isInitialized) initAdsManager()
    }

    fun setupBannerAds(tag: String, container: ViewGroup, onCallback: BannerAdCallback? = null) {
        val manager = adsManager
        // The callback still hears false, so the caller learns that no banner is coming.
        if (manager == null || !showAd) {
            onCallback?.onBannerAdLoaded(false)
            return
        }
        manager.setupBannerAds(pageName = tag, adContainer = container, bannerAdCallback = onCallback)
    }

    /** Returns whether an interstitial was shown. */
    fun showInterstitialAd(activity: Activity, tag: String, forceToShow: Boolean = false): Boolean {
        if (!showAd) return false
        // forceToShow is passed as showNow; with no manager the result is false.
        return adsManager?.showInterstitialAd(activity, eventType = tag, showNow = forceToShow) ?: false
    }

    /** Returns whether an app-open ad was shown. */
    fun showOpenAppAds(
        activity: Activity,
        onAdsShowing: ((Boolean) -> Unit)? = null,
        onAdsDismiss: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ): Boolean {
        if (!showAd) {
            onAdsLoaded?.invoke(false)
            return false
        }
        return adsManager?.showOpenAppAds(activity, onAdsShowing, onAdsDismiss, onAdsLoaded) ?: false
    }

    /**
     * Shows a rewarded ad; when none can show, a rewarded interstitial. Each reports its reward to
     * its own callback, so a reward is granted once.
     */
    fun showAdsRewards(
        activity: Activity,
        onRewardEarned: (RewardItem, Boolean) -> Unit,
        onRewardInterstitialEarned: (RewardItem, Boolean) -> Unit
    ) {
        val manager = adsManager ?: return
        if (!showAd) return
        // The third callback carries whether the rewarded ad showed; false falls back to the
        // rewarded interstitial.
        manager.showAdsRewards(activity, onRewardEarned) { shown ->
            if (!shown) manager.showAdsRewardedInterstitial(activity, onRewardInterstitialEarned)
        }
    }

    /**
     * The consent form, when consent is needed and was not asked in the last daysUntilNextShow days;
     * onFormSuccess when ads may be requested, onFormFailure otherwise.
     */
    fun showConsentForm(
        activity: Activity,
        needShowConsent: Boolean,
        showAds: Boolean,
        testingAds: Boolean,
        admobTestingId: String,
        daysUntilNextShow: Int,
        onFormFailure: () -> Unit,
        onFormSuccess: () -> Unit
    ) {
        val lastShown = preference.getData(KEY_CONSENT_TIME, 0L)
        // With daysUntilNextShow 2 the window is 172,800,000 ms, so a form accepted one day ago is
        // skipped and onFormSuccess runs at once. A value of zero or less always shows the form,
        // and a stored time of 0 (never shown) lies outside any window.
        val askedRecently = daysUntilNextShow > 0 &&
                System.currentTimeMillis() - lastShown < TimeUnit.DAYS.toMillis(daysUntilNextShow.toLong())
        if (askedRecently) {
            onFormSuccess()
            return
        }
        // Only success stores the time, so after a failure the form is asked for again on the next
        // call.
        consentManager().showConsentForm(
            activity, needShowConsent, showAds, testingAds, admobTestingId,
            onFailure = onFormFailure,
            onSuccess = {
                preference.storeData(KEY_CONSENT_TIME, System.currentTimeMillis())
                onFormSuccess()
            }
        )
    }

    fun isPrivacyOptionsRequired(): Boolean = consentManager().isPrivacyOptionsRequired()

    fun showPrivacyOptionsForm(activity: Activity) {
        consentManager().showPrivacyOptionsForm(activity)
    }

    /** Runs the callback of the network in use. */
    fun fetchCurrentAds(onAdmob: () -> Unit, onAdmax: (AdsType) -> Unit) {
        when (adsType) {
            AdsType.ADMOB -> onAdmob()
            AdsType.ADMAX -> onAdmax(adsType)
        }
    }

    // Consent does not depend on the unit ids, so it works before setupManager too.
    private fun consentManager(): AdsManager = adsManager ?: AdsManager(
        context = app, isShowAds = false, isTesting = false, interstitialUnitId = "", bannerId = null
    )

    companion object {
        // Holds the System.currentTimeMillis value of the last successful consent form.
        private const val KEY_CONSENT_TIME = "CONSENT_FORM_TIME"
    }
}
