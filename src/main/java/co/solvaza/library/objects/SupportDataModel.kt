package co.solvaza.library.objects

/** The billing, ads and config state sent with a support mail (built by initSupportData). */
data class SupportData(
    val connected: Boolean,
    val loadPurchase: Boolean,
    val skus: List<String>?,
    val inapps: List<String>,
    val purchaseIds: List<String>,
    val purchaseOrderIds: List<String>,
    val purchaseTokens: List<String>,
    val appOpenAds: Boolean?,
    val remoteConfig: Boolean?
)
