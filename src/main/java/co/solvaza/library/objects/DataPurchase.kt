package co.solvaza.library.objects

import co.solvaza.library.utils.getSubscriptionPeriod
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * A data object for all purchase data from User.
 * @property orderId The unique id of user purchase.
 * @property purchaseToken The token of purchase.
 * @property products The products of purchase.
 * @property purchaseState The state of purchase.
 * @property purchaseTime The time when purchase.
 * @property purchasePeriod The period of purchase product.
 */
class DataPurchase(
    var orderId: String? = "",
    var purchaseToken: String? = "",
    var products: List<String>? = ArrayList(),
    var purchaseState: Int? = 0,
    var purchaseTime: Long? = 0L,
    var purchasePeriod: String? = ""
) {

    /**
     * Fields are copied at map time, so later changes to the Purchase object do not reach this
     * DataPurchase.
     */
    companion object {

        /**
         * Map purchase object to [DataPurchase] object.
         * @param purchase The data that user purchase
         * @param product The product detail
         */
        fun map(purchase: Purchase?, product: ProductDetails?): DataPurchase {
            // A null purchase gives null in every purchase field instead of the constructor
            // defaults, and a null product gives a null period.
            return DataPurchase(
                orderId = purchase?.orderId,
                purchaseToken = purchase?.purchaseToken,
                products = purchase?.products,
                purchaseState = purchase?.purchaseState,
                purchaseTime = purchase?.purchaseTime,
                purchasePeriod = product?.getSubscriptionPeriod()
            )
        }
    }
}
