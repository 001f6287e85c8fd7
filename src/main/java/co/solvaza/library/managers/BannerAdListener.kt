/*
 * Handles AdMob banner load events by recording the outcome in the manager's shared banner state,
 * updating the container and callbacks, logging tracking events and scheduling retries. A failed
 * load removes the container's first child and reports false. When retrying is enabled, it reloads
 * the same AdView with the same request after one second on the main thread, until the manager's
 * shared retry counter passes maxBannerAdsRetry. A successful load resets that counter to 1, so
 * each new run of failures starts over.
 */
package co.solvaza.library.managers

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import co.solvaza.library.extension.format
import co.solvaza.library.objects.AdBannerImpression
import co.solvaza.library.objects.TypeAds
import co.solvaza.library.objects.TypeLoadAds
import co.solvaza.library.objects.VulcanAdLoadFailEvent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import java.util.Date
import kotlin.jvm.internal.Ref

class BannerAdListener(
    private val adsManager: AdsManager,
    private val adViewContainer: ViewGroup?,
    private val retryWhenFail: Boolean,
    private val maxBannerAdsRetry: Int,
    private val onAdsRetrying: ((Int) -> Unit)?,
    private val onAdsLoaded: ((Boolean) -> Unit)?,
    private val bannerAdCallback: BannerAdCallback?,
    private val adView: Ref.ObjectRef<AdView?>,
    private val adRequest: AdRequest,
    private val pageName: String,
    private val bannerExtraTrackingInfo: BannerExtraTrackingInfo
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Sets the banner status on the current value and posts that same object again so
        // observers are notified, and nothing changes if the value is null.
        adsManager.resultInitAds.apply {
            value?.banner = TypeLoadAds.LOAD_FAIL
            postValue(value)
        }

        adViewContainer?.run {
            val loadListener = onAdsLoaded
            val callback = bannerAdCallback
            // Index 0 is treated as the banner shown before, and an empty container is left as it
            // is.
            if (childCount > 0)
                removeViewAt(0)
            loadListener?.invoke(false)
            callback?.onBannerAdLoaded(false)
        }

        // log event
        logEventTracking(
            VulcanAdLoadFailEvent(
                type = TypeAds.BANNER,
                error = loadAdError.message,
                adUnitId = adsManager.getBannerId().orEmpty()
            )
        )

        if (adsManager.isShowToastWhenInit) {
            adsManager.showNotificationWaring(
                adsManager.getContext(),
                "Ads ${TypeAds.BANNER.name}, status: ${loadAdError.message}, time: ${
                    Date().format(
                        "hh-mm-ss"
                    )
                }"
            )
        }
        // After a success the counter starts at 1, and getAndIncrement checks the old value: with
        // maxBannerAdsRetry 3, failures see 1, 2 and 3 and retry, while the fourth sees 4 and
        // stops, though it still increments the counter.
        if (!retryWhenFail || adsManager.retryCounterBannerAds.getAndIncrement() > maxBannerAdsRetry)
            return
        try {

            onAdsRetrying?.let {
                if (adsManager.isShowToastWhenInit) {
                    adsManager.showNotificationWaring(
                        adsManager.getContext(),
                        "Ads ${TypeAds.BANNER.name}, status: Retrying ${adsManager.retryCounterBannerAds.get() - 1}, time: ${
                            Date().format(
                                "hh-mm-ss"
                            )
                        }"
                    )
                }
                // After the increment, get() - 1 equals the value just checked, so the callback
                // receives 1 on the first retry.
                it.invoke(adsManager.retryCounterBannerAds.get() - 1)
            }

            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // The AdView is read from the ref only when the delay ends, so if the view was
                    // replaced or cleared in the meantime, the replacement is reloaded or nothing
                    // happens.
                    adView.element?.loadAd(adRequest)
                },
                1000L
            )
        } catch (ex: Throwable) {
            ex.fillInStackTrace()
        }
    }

    override fun onAdLoaded() {
        adsManager.retryCounterBannerAds.set(1)
        adsManager.resultInitAds.apply {
            value?.banner = TypeLoadAds.LOAD_SUCCESS
            postValue(value)
        }
        onAdsLoaded?.invoke(true)
        // Unless there is both a container and a callback, the loaded view is stored on the
        // manager as savedAdsView instead of being reported through the callback.
        if (adViewContainer != null && bannerAdCallback != null) {
            bannerAdCallback.onBannerAdLoaded(true)
        } else {
            adView.element?.let {
                adsManager.savedAdsView = it
            }
        }
        if (adsManager.isShowToastWhenInit) {
            adsManager.showNotificationWaring(
                adsManager.getContext(),
                "Ads ${TypeAds.BANNER.name}, status: Success, time: ${Date().format("hh-mm-ss")}"
            )
        }
    }

    override fun onAdImpression() {
        // Each impression logs the page name and the impression part of the extra tracking info
        // before notifying the callback.
        logEventTracking(
            AdBannerImpression(
                adScreenName = pageName,
                extraTracking = bannerExtraTrackingInfo.impressionExtraTrackingInfo
            )
        )
        bannerAdCallback?.onBannerAdImpression()
    }

    override fun onAdOpened() {
        bannerAdCallback?.onBannerAdOpen()
    }

    override fun onAdClicked() {
        // Clicks are reported to the manager's counter callback, if there is one, before the base
        // listener's handler runs.
        val callback = adsManager.counterAdsCallback
        callback?.onAdsClick()
        super.onAdClicked()
    }
}
