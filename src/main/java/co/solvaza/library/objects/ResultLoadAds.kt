package co.solvaza.library.objects

/** The loading state of each full-screen ad kind. */
data class ResultLoadAds(
    var inter: TypeLoadAds = TypeLoadAds.START,
    var reward: TypeLoadAds = TypeLoadAds.START,
    var rewardInter: TypeLoadAds = TypeLoadAds.START,
    var open: TypeLoadAds = TypeLoadAds.START
)
