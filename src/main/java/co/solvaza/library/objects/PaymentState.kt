package co.solvaza.library.objects

/**
 * Payment state:
 * [DEFAULT] : the default payment state
 * [PENDING] : Transaction is pending.
 * [RECEIVED] : Transaction is received.
 * [FREE_TRIAL] : The free trial is valid.
 * [PENDING_DEFERRED] : The payment is deferred time.
 */
enum class PaymentState(val value: Int) {
    /**
     * The value -1 is kept for DEFAULT so it never collides with a real payment state code.
     */
    DEFAULT(-1),
    PENDING(0),
    RECEIVED(1),
    FREE_TRIAL(2),
    PENDING_DEFERRED(3);

    companion object {
        /**
         * An unknown number maps to DEFAULT rather than throwing, unlike the enum's built-in
         * valueOf(String).
         */
        fun valueOf(value: Int): PaymentState = values().firstOrNull {
            it.value == value
        } ?: DEFAULT
    }
}
