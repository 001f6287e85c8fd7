package co.solvaza.library.objects

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/** A store product with the purchases of it that the billing manager accepted. */
class AugmentedSkuDetails(
    val skuDetails: ProductDetails,
    var purchases: MutableList<Purchase>? = null
) {
    /** The product is the one that made the app premium at the last purchase check. */
    var localPremium: Boolean = false
}
