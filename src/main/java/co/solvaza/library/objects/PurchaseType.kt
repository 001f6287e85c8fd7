/*
 * Maps integer purchase codes to named types; valueOf returns DEFAULT for any unmatched code.
 */
package co.solvaza.library.objects

enum class PurchaseType(val value: Int) {
    DEFAULT(-1),
    Test(0),
    Promo(1),
    Rewarded(2);

    companion object {
        fun valueOf(value: Int): PurchaseType {
            return values().firstOrNull { it.value == value } ?: DEFAULT
        }
    }
}
