package co.solvaza.library.objects

/**
 * Purchase state for subscription
 */
enum class PurchaseState(val value: Int) {
    DEFAULT(-1), // Default state of purchase
    UNSPECIFIED_STATE(0), // Unspecified state
    PURCHASED(1), // The user purchase completed
    PENDING(2); // The user confirmed purchase on Google Play, but wait verification of purchase

    companion object {
        /**
         * Any number outside 0 to 2 maps to DEFAULT rather than throwing, so unknown states are
         * never treated as PURCHASED.
         */
        fun valueOf(value: Int): PurchaseState = values().firstOrNull {
            it.value == value
        } ?: DEFAULT
    }
}
