/*
 * Wraps an augmented product entry and its optional configuration item, deriving display fields
 * such as price, trial, name, description, promotion and icon once at construction; only the
 * subscription period is recomputed on each call.
 */
package co.solvaza.library.objects

import co.solvaza.library.R
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.parsePeriod
import co.solvaza.library.utils.isTrial
import co.solvaza.library.utils.getSubscriptionPeriod
import co.solvaza.library.utils.getFreeTrialPeriod
import co.solvaza.library.utils.getFormattedPrice
import com.android.billingclient.api.BillingClient

class SkuInfo(val sku: AugmentedSkuDetails, val iapItem: IAPItem?) {
    val formattedPrice: String = sku.skuDetails.getFormattedPrice()
    var isTrial: Boolean = sku.skuDetails.isTrial()
    var trialPeriod = ""
    var displayName = ""
    var isConsumable: Boolean
    var moreDescription: String? = ""
    var isPromoted: Boolean = false
    var icon = R.drawable.ic_lifetime

    init {
        if (iapItem == null) {
            // A missing configuration item is passed to handleExecption rather than thrown, so
            // construction continues with an empty name, a null description and no promotion.
            RuntimeException("Missing IAP_ITEM_CONFIG: ${sku.skuDetails.productId}").handleExecption()
        }

        trialPeriod = sku.skuDetails.getFreeTrialPeriod()
        displayName = iapItem?.title ?: ""
        // True only for one-time in-app products, so subscriptions are never consumable.
        isConsumable = sku.skuDetails.productType == BillingClient.ProductType.INAPP
        moreDescription = iapItem?.parseFormat(sku.skuDetails.getFormattedPrice())

        isPromoted = iapItem?.isPromoted ?: false

        // Only weekly and monthly get their own icons; every other product id, known or not, falls
        // back to ic_lifetime.
        icon = when (sku.skuDetails.productId) {
            "00_test_subscription" -> R.drawable.ic_lifetime
            "weekly" -> R.drawable.ic_weekend
            "monthly" -> R.drawable.ic_monthly
            "lifetime" -> R.drawable.ic_lifetime
            else -> R.drawable.ic_lifetime
        }
    }

    fun getSubscriptionPeriod() = parsePeriod(sku.skuDetails.getSubscriptionPeriod())
}
