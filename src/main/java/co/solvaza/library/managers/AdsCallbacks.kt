/*
 * Callback interfaces for banner, interstitial and counted full-screen ad events, a tracking data
 * holder, and the contract the ads implementation fulfils. The empty default bodies let an
 * implementer override only the events it needs.
 */
package co.solvaza.library.managers

/** What the app hears of one banner; every call has an empty default. */
interface BannerAdCallback {
    fun onBannerAdLoaded(isLoaded: Boolean) {}
    fun onRequestBannerAd() {}
    fun onBannerAdImpression() {}
    fun onBannerAdOpen() {}
    fun onImpressionBannerAd() {}
    fun onClickBannerAd() {}
}

/**
 * Reports when a full-screen interstitial is shown and when it is dismissed.
 */
interface InterstitialAdCallback {
    fun onInterstitialDismiss() {}
    fun onInterstitialShow() {}
}

/** Counts the app's full-screen ad shows, dismissals and clicks. */
interface CounterAdCallback {
    fun onAdsDismiss() {}
    fun onAdsClick() {}
    fun onAdsShow() {}
}

/** Extra parameters logged with a banner's impressions. */
data class BannerExtraTrackingInfo(
    val impressionExtraTrackingInfo: Map<String, String> = mapOf()
)

/** What the library asks of the ads implementation (AdsManager). */
interface BaseAdsManager {
    fun isPrivacyOptionsRequired(): Boolean
    fun canRequestAds(): Boolean
    fun preloadAds()
}
