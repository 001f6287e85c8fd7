/*
 * A plain value holder: every field defaults to null or an empty message, so callers name only
 * what they know.
 */
package co.solvaza.library.objects

/**
 * The result of a purchase check: its status, a message for the user when it failed, and the states
 * the store reported when it passed.
 */
data class SubscriptionResult(
    val verifyStatus: VerifyStatus? = null,
    val result: String = "",
    val paymentState: PaymentState? = null,
    val purchaseState: PurchaseState? = null,
    val purchaseType: PurchaseType? = null
) {
    /**
     * Requires all four states non-null and leaves the message empty.
     */
    constructor(
        verifyStatus: VerifyStatus,
        paymentState: PaymentState,
        purchaseState: PurchaseState,
        purchaseType: PurchaseType
    ) : this(verifyStatus, "", paymentState, purchaseState, purchaseType)
}
