/*
 * Builds a status snapshot by reading the current values held by the billing and ads managers.
 * Every argument may be omitted, which yields empty lists, null skus and appOpenAds, and false
 * flags.
 */
package co.solvaza.library.objects

import co.solvaza.library.extension.checkNull
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager

fun initSupportData(
    billing: BillingClientManager? = null,
    adsManager: AdsManager? = null,
    remoteConfig: Boolean? = false
): SupportData {
    val inapps = mutableListOf<String>()

    // Collects product ids, skipping entries for which checkNull is true on the entry or on its
    // details.
    billing?.skusWithSkuDetails
        ?.value
        ?.filter { !checkNull(it) && !checkNull(it.skuDetails) }
        ?.forEach { augmentedSkuDetails ->
            inapps.add(augmentedSkuDetails.skuDetails.productId)
        }

    val purchaseIds = mutableListOf<String>()
    val purchaseOrderIds = mutableListOf<String>()
    val purchaseTokens = mutableListOf<String>()

    billing?.purchases
        ?.value
        ?.forEach { purchase ->
            purchaseIds.add(purchase.products.first())
            // A purchase without an order id gets NOT_FOUND, so index alignment is kept.
            purchaseOrderIds.add(purchase.orderId ?: "NOT_FOUND")
            purchaseTokens.add(purchase.purchaseToken)
        }

    // Each flag is true only when a status value exists and matches, so a null manager or status
    // gives false.
    return SupportData(
        connected = billing?.serviceBillingStatus?.value?.connect == BillingStatus.CONNECTED,
        loadPurchase = billing?.serviceBillingStatus?.value?.purchase == BillingStatus.LOAD_PURCHASE_SUCCESS,
        skus = billing?.skusList,
        inapps = inapps,
        purchaseIds = purchaseIds,
        purchaseOrderIds = purchaseOrderIds,
        purchaseTokens = purchaseTokens,
        appOpenAds = adsManager?.isShowAds,
        remoteConfig = remoteConfig
    )
}
