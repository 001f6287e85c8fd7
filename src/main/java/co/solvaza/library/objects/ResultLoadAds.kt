package co.solvaza.library.objects

import java.util.concurrent.atomic.AtomicBoolean

/** The loading state of each full-screen ad kind. */
data class ResultLoadAds(
    var inter: TypeLoadAds = TypeLoadAds.START,
    var reward: TypeLoadAds = TypeLoadAds.START,
    var rewardInter: TypeLoadAds = TypeLoadAds.START,
    var open: TypeLoadAds = TypeLoadAds.START,
    var banner: TypeLoadAds = TypeLoadAds.START,
    var native: TypeLoadAds = TypeLoadAds.START,
    // Set once MobileAds.initialize was called for this round; the loaders check it first.
    val isMobileAdsInitializeCalled: AtomicBoolean = AtomicBoolean(false)
)
