package co.solvaza.library.objects

import java.util.concurrent.atomic.AtomicInteger

/**
 * A data for app load billing data state.
 * @property connect the status of connect to google play.
 * @property product the status of loading product.
 * @property purchase the status of loading purchase.
 */
class LoadDataResult(
    var connect: BillingStatus = BillingStatus.START,
    var product: BillingStatus = BillingStatus.START,
    var purchase: BillingStatus = BillingStatus.START
) {

    /**
     * Count all purchase for calculate state.
     */
    var countPurchase = AtomicInteger(0)
}
